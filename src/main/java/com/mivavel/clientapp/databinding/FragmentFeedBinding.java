/*
 * Wraps a layout whose root is itself a RecyclerView and exposes that root as recyclerView.
 * inflate always ends in bind, and bind casts the root instead of searching for children, so no id
 * can be missing.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivavel.clientapp.R;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFeedBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this guard a null root would be stored in
    // both fields. It throws with the message "rootView" before anything is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Same object as the root, so recyclerView and getRoot() always match. A root of another class
    // throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentFeedBinding((RecyclerView) rootView, recyclerView);
  }
}
