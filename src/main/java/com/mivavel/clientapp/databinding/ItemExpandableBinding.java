/*
 * Wraps the item_expandable layout, a lone CheckedTextView used as root and returned by getRoot.
 * inflate builds that view, adds it to the parent if asked, and bind checks and casts it into a
 * binding.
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

/**
 * A view binding class for the layout file {@code item_expandable.xml}.
 */
public final class ItemExpandableBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemExpandableBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandableBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check fails early with the argument
    // named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so it must be a CheckedTextView or the cast throws.
    return new ItemExpandableBinding((CheckedTextView) rootView);
  }
}
