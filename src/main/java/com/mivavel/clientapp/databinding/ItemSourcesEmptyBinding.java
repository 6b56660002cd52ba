/*
 * Gives typed access to the item_sources_empty layout, which consists of one TextView acting as
 * the root, so bind has no children to resolve.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivavel.clientapp.R;

public final class ItemSourcesEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSourcesEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourcesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourcesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sources_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourcesEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView and throws ClassCastException for anything else.
    return new ItemSourcesEmptyBinding((TextView) rootView);
  }
}
