/*
 * Binds the item_category layout: a LinearLayout root holding two ImageViews and a title TextView,
 * each exposed as a final field. Inflation goes through bind, which looks up every child by id and
 * fails fast, so a binding only exists when all three views were found.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

/**
 * A view binding class for the layout file {@code item_category.xml}.
 */
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHandle;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final TextView textViewTitle;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewHandle,
      @NonNull ImageView imageViewMore, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewHandle = imageViewHandle;
    this.imageViewMore = imageViewMore;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup runs in order, and the first id not found breaks out of the labelled block with
    // id left set to it. For example, if imageView_handle is found but imageView_more is not, the
    // exception names imageView_more and textView_title is never searched.
    missingId: {
      id = R.id.imageView_handle;
      ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
        break missingId;
      }

      id = R.id.imageView_more;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemCategoryBinding((LinearLayout) rootView, imageViewHandle, imageViewMore,
          textViewTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
