/*
 * Holds typed access to the fragment_reader_webtoon layout, whose root is a WebtoonRecyclerView
 * that serves as both rootView and recyclerView. Either inflate overload passes the new root to
 * bind, which can also wrap a view inflated elsewhere.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.manga.reader.ui.pager.webtoon.WebtoonRecyclerView;

public final class FragmentReaderWebtoonBinding implements ViewBinding {
  @NonNull
  private final WebtoonRecyclerView rootView;

  @NonNull
  public final WebtoonRecyclerView recyclerView;

  private FragmentReaderWebtoonBinding(@NonNull WebtoonRecyclerView rootView,
      @NonNull WebtoonRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public WebtoonRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderWebtoonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no parent-derived layout parameters for the root,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderWebtoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reader_webtoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderWebtoonBinding bind(@NonNull View rootView) {
    // Null is rejected up front, since casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One cast fills both fields, and a root of another type throws ClassCastException here.
    WebtoonRecyclerView recyclerView = (WebtoonRecyclerView) rootView;

    return new FragmentReaderWebtoonBinding((WebtoonRecyclerView) rootView, recyclerView);
  }
}
