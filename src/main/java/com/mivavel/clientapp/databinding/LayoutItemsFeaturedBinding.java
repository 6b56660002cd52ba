/*
 * Turns the layout_items_featured layout into typed references to its image view and card, rooted
 * in a RelativeLayout. Both inflate overloads end in bind. bind searches the tree for each
 * required ID in turn. If every view is present, it returns an immutable holder. Otherwise it
 * throws NullPointerException carrying the resource name of the first ID that was not found.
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

public final class LayoutItemsFeaturedBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final CardView recyclerCard1;

  private LayoutItemsFeaturedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull CardView recyclerCard1) {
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
  public static LayoutItemsFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemsFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent only shapes the
    // layout parameters, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_items_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemsFeaturedBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups succeeded. The root must be a RelativeLayout or this cast
      // throws.
      return new LayoutItemsFeaturedBinding((RelativeLayout) rootView, imageView, recyclerCard1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
