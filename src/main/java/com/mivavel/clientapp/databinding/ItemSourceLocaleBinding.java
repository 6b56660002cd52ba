/*
 * Gives typed access to the item_source_locale layout, whose whole content is a single
 * CheckedTextView used as the root; there are no child views to look up.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivavel.clientapp.R;

public final class ItemSourceLocaleBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemSourceLocaleBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_locale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceLocaleBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, since a cast of null succeeds and no child
    // lookup would dereference it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than CheckedTextView throws ClassCastException here.
    return new ItemSourceLocaleBinding((CheckedTextView) rootView);
  }
}
