/*
 * Gives typed access to the item_search_suggestion_query layout: a LinearLayout root with an
 * ImageButton and a title TextView. Both inflate overloads hand the new view to bind, which either
 * returns a full binding or throws for the first child it cannot find.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ItemSearchSuggestionQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonComplete;

  @NonNull
  public final TextView textViewTitle;

  private ItemSearchSuggestionQueryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonComplete, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonComplete = buttonComplete;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_suggestion_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionQueryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; if both children are missing only button_complete is reported,
    // because the first break leaves the block before textView_title is tried.
    missingId: {
      id = R.id.button_complete;
      ImageButton buttonComplete = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplete == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ItemSearchSuggestionQueryBinding((LinearLayout) rootView, buttonComplete,
          textViewTitle);
    }
    // Only reached after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
