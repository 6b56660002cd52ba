/*
 * Binds the mangas screen layout, whose ConstraintLayout root contains a content layout, a feed
 * RecyclerView, a nested scroll view, an error text, a progress indicator and a swipe-refresh
 * container. Both inflate overloads build the tree and pass the root to bind. bind is the only
 * caller of the private constructor and returns an instance only when all six looked-up children
 * exist. On the first absent one it throws a NullPointerException carrying that view's resource
 * name. fragmentMangas is the root itself, shared with getRoot().
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;

public final class FragmentMangasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedContent;

  @NonNull
  public final RecyclerView feedRv;

  @NonNull
  public final NestedScrollView feedScrollViewContent;

  @NonNull
  public final ConstraintLayout fragmentMangas;

  @NonNull
  public final TextView internalError;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final SwipeRefreshLayout mangaSwipeRefresh;

  /**
   * Private; it only stores references, so the not-null guarantee on every field rests entirely on
   * the checks in bind.
   */
  private FragmentMangasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedContent, @NonNull RecyclerView feedRv,
      @NonNull NestedScrollView feedScrollViewContent, @NonNull ConstraintLayout fragmentMangas,
      @NonNull TextView internalError, @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull SwipeRefreshLayout mangaSwipeRefresh) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.feedRv = feedRv;
    this.feedScrollViewContent = feedScrollViewContent;
    this.fragmentMangas = fragmentMangas;
    this.internalError = internalError;
    this.loadingIndicator = loadingIndicator;
    this.mangaSwipeRefresh = mangaSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMangasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMangasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the new root, not parent. LayoutParams
    // can still come from parent; the root is added below only if requested.
    View root = inflater.inflate(R.layout.fragment_mangas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMangasBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.feed_content;
      // The lookup's result is cast to the variable's type, so a matching id on a view of another
      // class throws ClassCastException here.
      ConstraintLayout feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_rv;
      RecyclerView feedRv = ViewBindings.findChildViewById(rootView, id);
      if (feedRv == null) {
        break missingId;
      }

      id = R.id.feedScrollViewContent;
      NestedScrollView feedScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (feedScrollViewContent == null) {
        break missingId;
      }

      // No lookup for this entry: the root is cast and reused, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout fragmentMangas = (ConstraintLayout) rootView;

      id = R.id.internal_error;
      TextView internalError = ViewBindings.findChildViewById(rootView, id);
      if (internalError == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.manga_swipe_refresh;
      SwipeRefreshLayout mangaSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mangaSwipeRefresh == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root is passed both as rootView and
      // as fragmentMangas.
      return new FragmentMangasBinding((ConstraintLayout) rootView, feedContent, feedRv,
          feedScrollViewContent, fragmentMangas, internalError, loadingIndicator,
          mangaSwipeRefresh);
    }
    // The lookups run in a fixed order, so only the first absent id is named. If feed_rv and
    // manga_swipe_refresh are both missing, id still holds R.id.feed_rv, and the message is
    // "Missing required view with ID: " plus a name of the form package:id/feed_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
