/*
 * Gives typed access to the layout_items_big layout: a RelativeLayout root with an ImageView and a
 * CardView. Both inflate overloads route through bind, which returns a binding only when both
 * children are found and otherwise throws a NullPointerException naming the first one missing.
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

public final class LayoutItemsBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView recyclerCard1;

  private LayoutItemsBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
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
  public static LayoutItemsBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // when attachToParent is true the view is added below, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_items_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemsBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view is checked before recycler_card_1; if neither exists the error names only
      // image_view, because the first break leaves the block at once.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_card_1;
      CardView recyclerCard1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCard1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException for
      // any other root type.
      return new LayoutItemsBigBinding((RelativeLayout) rootView, imageView, recyclerCard1);
    }
    // Reached only through a break; getResourceName maps the failing id to its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
