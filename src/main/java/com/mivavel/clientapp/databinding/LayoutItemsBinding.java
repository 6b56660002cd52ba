/*
 * Turns the layout_items layout into one object holding typed references to its image view and
 * card, with a RelativeLayout as root. The inflate methods build the view tree from the layout
 * resource and pass it to bind. bind can also be called on a tree the caller already has. It looks
 * up each child by ID and either builds the holder or throws, naming the first ID it could not
 * find. After the private constructor sets the final references, nothing in the holder changes.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class LayoutItemsBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final CardView recyclerCard1;

  private LayoutItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull CardView recyclerCard1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerCard1 = recyclerCard1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemsBinding bind(@NonNull View rootView) {
    // A missing child view records its ID and breaks out to the error below.
    int id;
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }

      CardView recyclerCard1 = ViewBindings.findChildViewById(rootView, R.id.recycler_card_1);
      if (recyclerCard1 == null) {
        id = R.id.recycler_card_1;
        break missingId;
      }

      return new LayoutItemsBinding((RelativeLayout) rootView, imageView, recyclerCard1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
