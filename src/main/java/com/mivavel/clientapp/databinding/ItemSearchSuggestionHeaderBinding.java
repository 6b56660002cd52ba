/*
 * Gives typed access to the views of the item_search_suggestion_header layout: a LinearLayout root
 * holding an ImageButton and a SwitchMaterial. Both inflate overloads end in bind, which looks up
 * each required child by ID and builds the binding only when every one is found, so a caller gets
 * either a complete binding or an exception naming the missing view.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivavel.clientapp.R;

public final class ItemSearchSuggestionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonClear;

  @NonNull
  public final SwitchMaterial switchLocal;

  private ItemSearchSuggestionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonClear, @NonNull SwitchMaterial switchLocal) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.switchLocal = switchLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent without adding it; attaching happens separately below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_suggestion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so after a break the message names the first view not
    // found; button_clear is checked before switch_local.
    missingId: {
      id = R.id.button_clear;
      ImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.switch_local;
      SwitchMaterial switchLocal = ViewBindings.findChildViewById(rootView, id);
      if (switchLocal == null) {
        break missingId;
      }

      return new ItemSearchSuggestionHeaderBinding((LinearLayout) rootView, buttonClear,
          switchLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
