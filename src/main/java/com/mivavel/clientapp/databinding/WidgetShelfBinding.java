/*
 * Holds typed references to the grid view and the text view of the widget_shelf layout, rooted at
 * a FrameLayout. Both inflate overloads inflate without attaching, add the root to the parent only
 * when asked, then call bind. bind looks up gridView and then textView_holder, and throws a
 * NullPointerException naming the first one absent.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class WidgetShelfBinding implements ViewBinding {
  /**
   * bind gets this by casting its argument, so a root that is not a FrameLayout fails with
   * ClassCastException once both children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView textViewHolder;

  private WidgetShelfBinding(@NonNull FrameLayout rootView, @NonNull GridView gridView,
      @NonNull TextView textViewHolder) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.textViewHolder = textViewHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is inflated alone, with no container to generate its
    // XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShelfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.textView_holder;
      TextView textViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolder == null) {
        break missingId;
      }

      return new WidgetShelfBinding((FrameLayout) rootView, gridView, textViewHolder);
    }
    // id holds whichever of the two ids was assigned last, which is the id whose lookup just
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
