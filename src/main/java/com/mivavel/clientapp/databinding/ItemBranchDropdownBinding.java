/*
 * Wraps the item_branch_dropdown layout, whose root is a single CheckedTextView, so callers get a
 * typed handle to it. Either inflate overload creates the view and passes it to bind, which casts
 * the root and stores it; getRoot then returns that same view.
 */
package com.mivavel.clientapp.databinding;

import com.mivavel.clientapp.R;

/**
 * Binding for item_branch_dropdown.xml
 */
public final class ItemBranchDropdownBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.CheckedTextView rootView;

  private ItemBranchDropdownBinding(@androidx.annotation.NonNull android.widget.CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.CheckedTextView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemBranchDropdownBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemBranchDropdownBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
                                                  @androidx.annotation.Nullable android.view.ViewGroup parent,
                                                  boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the view; attaching is
    // left to the next step, and attachToParent true with a null parent throws at addView.
    android.view.View root = inflater.inflate(R.layout.item_branch_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemBranchDropdownBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBranchDropdownBinding((android.widget.CheckedTextView) rootView);
  }
}
