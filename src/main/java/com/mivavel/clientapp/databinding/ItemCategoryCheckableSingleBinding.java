/*
 * Binds the item_category_checkable_single layout, a lone CheckedTextView that serves as both the
 * root and the checkedTextView field. Callers inflate or bind, and bind wraps the view after a
 * null check and a cast.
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
 * A view binding class for the layout file {@code item_category_checkable_single.xml}.
 */
public final class ItemCategoryCheckableSingleBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  private ItemCategoryCheckableSingleBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCheckableSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryCheckableSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the view's layout params from the parent while
    // attachment stays under this method's control; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_category_checkable_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryCheckableSingleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same view, so setting the check state through either
    // field changes the one widget.
    CheckedTextView checkedTextView = (CheckedTextView) rootView;

    return new ItemCategoryCheckableSingleBinding((CheckedTextView) rootView, checkedTextView);
  }
}
