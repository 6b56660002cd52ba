/*
 * Binds the home screen layout, whose ConstraintLayout root contains a feed RecyclerView, a
 * content layout, a nested scroll view, a swipe-refresh container, an error text and a linear
 * progress indicator. inflate builds the tree and hands the root to bind. bind checks six children
 * in a fixed order and creates an instance only if all of them exist; otherwise it throws a
 * NullPointerException naming the first absent id. fragmentHome is the root itself, so it and
 * getRoot() are always the same view.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedRv;

  @NonNull
  public final ConstraintLayout fragmentHome;

  @NonNull
  public final ConstraintLayout homeContent;

  @NonNull
  public final NestedScrollView homeScrollViewContent;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefresh;

  @NonNull
  public final TextView internalError;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  /**
   * Private, so instances only come from bind once every lookup has passed; it just stores the
   * references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView feedRv,
      @NonNull ConstraintLayout fragmentHome, @NonNull ConstraintLayout homeContent,
      @NonNull NestedScrollView homeScrollViewContent,
      @NonNull SwipeRefreshLayout homeSwipeRefresh, @NonNull TextView internalError,
      @NonNull LinearProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.feedRv = feedRv;
    this.fragmentHome = fragmentHome;
    this.homeContent = homeContent;
    this.homeScrollViewContent = homeScrollViewContent;
    this.homeSwipeRefresh = homeSwipeRefresh;
    this.internalError = internalError;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root rather than parent. The root is added
    // to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id under check, so the error path after the labeled block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.feed_rv;
      // A view with this id but of another class throws ClassCastException at this assignment
      // instead of triggering the break.
      RecyclerView feedRv = ViewBindings.findChildViewById(rootView, id);
      if (feedRv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this entry has no missing-id check. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout fragmentHome = (ConstraintLayout) rootView;

      id = R.id.home_content;
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.homeScrollViewContent;
      NestedScrollView homeScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollViewContent == null) {
        break missingId;
      }

      id = R.id.home_swipe_refresh;
      SwipeRefreshLayout homeSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefresh == null) {
        break missingId;
      }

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

      // Reached only after all six lookups succeed, so no @NonNull field can be null.
      return new FragmentHomeBinding((ConstraintLayout) rootView, feedRv, fragmentHome,
          homeContent, homeScrollViewContent, homeSwipeRefresh, internalError, loadingIndicator);
    }
    // If homeScrollViewContent and internal_error are both absent, the block breaks at
    // homeScrollViewContent, so the message names only that id. Restoring it would then surface
    // internal_error on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
