/*
 * Binds the item_error_footer layout: a LinearLayout root holding an icon ImageView and a title
 * TextView. Callers inflate, which builds the view and optionally adds it to a parent, or bind an
 * existing view; either way both children must be found by id or an exception names the first
 * missing one.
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
 * A view binding class for the layout file {@code item_error_footer.xml}.
 */
public final class ItemErrorFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewTitle;

  private ItemErrorFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params while addView below does
    // the attaching once.
    View root = inflater.inflate(R.layout.item_error_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // imageView_icon is searched first, then textView_title; if the icon is missing, the title is
    // never looked up and id still names the icon.
    missingId: {
      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout.
      return new ItemErrorFooterBinding((LinearLayout) rootView, imageViewIcon, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
