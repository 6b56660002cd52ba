/*
 * Wraps the item_branch layout and exposes only its root, a CheckedTextView, through getRoot; both
 * inflate overloads end in bind, which casts that root.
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
 * item_branch's root is a CheckedTextView with no child views, so there is nothing to look
 * up.
 */
public final class ItemBranchBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemBranchBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, so bind gets the CheckedTextView itself. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else would reject null, and casting null succeeds in Java, so
    // the check is explicit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ItemBranchBinding((CheckedTextView) rootView);
  }
}
