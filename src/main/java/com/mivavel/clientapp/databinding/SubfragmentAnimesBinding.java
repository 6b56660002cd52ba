/*
 * Wraps the subfragment_animes layout, a ConstraintLayout root, with three child views looked up
 * by id and seven nested bindings for included layouts. bind walks the ids in a fixed order. For
 * each include, it finds the included root as a plain View and immediately hands it to that
 * layout's own bind, so nested objects are built while outer lookups are still running. A missing
 * outer id leads to one NullPointerException naming it; an exception from a nested bind ends the
 * method before later ids are checked.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

/**
 * Binding for subfragment_animes. Seven fields are nested bindings for included layouts rather than
 * views; each included root is reachable through that binding's getRoot().
 */
public final class SubfragmentAnimesBinding implements ViewBinding {
  /**
   * Same object as subfragmentAnimes; both hold the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeContent;

  @NonNull
  public final HomeRecycler1Binding homeRecycler1Include;

  @NonNull
  public final HomeRecycler2Binding homeRecycler2Include;

  @NonNull
  public final HomeRecycler3Binding homeRecycler3Include;

  @NonNull
  public final HomeRecycler4Binding homeRecycler4Include;

  /**
   * Holds a HomeCardContinuewatchingBinding, bound from the view found under
   * home_recycler_continuewatching_include.
   */
  @NonNull
  public final HomeCardContinuewatchingBinding homeRecyclerContinuewatchingInclude;

  @NonNull
  public final HomeRecyclerFeaturedBinding homeRecyclerFeaturedInclude;

  @NonNull
  public final NestedScrollView homeScrollViewContent;

  @NonNull
  public final HomeCardSpotlightBinding homeSpotlightInclude;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefresh;

  /**
   * Set from the root itself rather than a lookup, so it is always the same view that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout subfragmentAnimes;

  /**
   * Private, so only bind creates instances; it receives nested bindings that are already built,
   * not their raw views.
   */
  private SubfragmentAnimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeContent, @NonNull HomeRecycler1Binding homeRecycler1Include,
      @NonNull HomeRecycler2Binding homeRecycler2Include,
      @NonNull HomeRecycler3Binding homeRecycler3Include,
      @NonNull HomeRecycler4Binding homeRecycler4Include,
      @NonNull HomeCardContinuewatchingBinding homeRecyclerContinuewatchingInclude,
      @NonNull HomeRecyclerFeaturedBinding homeRecyclerFeaturedInclude,
      @NonNull NestedScrollView homeScrollViewContent,
      @NonNull HomeCardSpotlightBinding homeSpotlightInclude,
      @NonNull SwipeRefreshLayout homeSwipeRefresh, @NonNull ConstraintLayout subfragmentAnimes) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.homeRecycler1Include = homeRecycler1Include;
    this.homeRecycler2Include = homeRecycler2Include;
    this.homeRecycler3Include = homeRecycler3Include;
    this.homeRecycler4Include = homeRecycler4Include;
    this.homeRecyclerContinuewatchingInclude = homeRecyclerContinuewatchingInclude;
    this.homeRecyclerFeaturedInclude = homeRecyclerFeaturedInclude;
    this.homeScrollViewContent = homeScrollViewContent;
    this.homeSpotlightInclude = homeSpotlightInclude;
    this.homeSwipeRefresh = homeSwipeRefresh;
    this.subfragmentAnimes = subfragmentAnimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubfragmentAnimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubfragmentAnimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams; attachToParent true adds
    // the root below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.subfragment_animes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubfragmentAnimesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // homeContent is checked before any include, so if it is missing, it is the id reported,
      // even when every include is missing too.
      id = R.id.home_content;
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.home_recycler_1_include;
      // Included roots are found as plain View, and typed access to their contents comes from the
      // nested binding built next.
      View homeRecycler1Include = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler1Include == null) {
        break missingId;
      }
      // Bound straight away, so anything HomeRecycler1Binding.bind throws leaves this method
      // before home_recycler_2_include and later ids are looked up.
      HomeRecycler1Binding binding_homeRecycler1Include = HomeRecycler1Binding.bind(homeRecycler1Include);

      id = R.id.home_recycler_2_include;
      View homeRecycler2Include = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler2Include == null) {
        break missingId;
      }
      HomeRecycler2Binding binding_homeRecycler2Include = HomeRecycler2Binding.bind(homeRecycler2Include);

      id = R.id.home_recycler_3_include;
      View homeRecycler3Include = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler3Include == null) {
        break missingId;
      }
      HomeRecycler3Binding binding_homeRecycler3Include = HomeRecycler3Binding.bind(homeRecycler3Include);

      id = R.id.home_recycler_4_include;
      View homeRecycler4Include = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler4Include == null) {
        break missingId;
      }
      HomeRecycler4Binding binding_homeRecycler4Include = HomeRecycler4Binding.bind(homeRecycler4Include);

      id = R.id.home_recycler_continuewatching_include;
      View homeRecyclerContinuewatchingInclude = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerContinuewatchingInclude == null) {
        break missingId;
      }
      // Follows the same find-then-bind step as the four recycler includes, feeding the
      // continue-watching field.
      HomeCardContinuewatchingBinding binding_homeRecyclerContinuewatchingInclude = HomeCardContinuewatchingBinding.bind(homeRecyclerContinuewatchingInclude);

      id = R.id.home_recycler_featured_include;
      View homeRecyclerFeaturedInclude = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerFeaturedInclude == null) {
        break missingId;
      }
      HomeRecyclerFeaturedBinding binding_homeRecyclerFeaturedInclude = HomeRecyclerFeaturedBinding.bind(homeRecyclerFeaturedInclude);

      // Checked after six includes, so if both homeScrollViewContent and home_spotlight_include
      // are missing, the message names homeScrollViewContent.
      id = R.id.homeScrollViewContent;
      NestedScrollView homeScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollViewContent == null) {
        break missingId;
      }

      id = R.id.home_spotlight_include;
      View homeSpotlightInclude = ViewBindings.findChildViewById(rootView, id);
      if (homeSpotlightInclude == null) {
        break missingId;
      }
      // The last nested bind; after it, only home_swipe_refresh remains to be checked.
      HomeCardSpotlightBinding binding_homeSpotlightInclude = HomeCardSpotlightBinding.bind(homeSpotlightInclude);

      id = R.id.home_swipe_refresh;
      SwipeRefreshLayout homeSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefresh == null) {
        break missingId;
      }

      // The root is reused here without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException at this point, after all seven nested bindings have been built.
      ConstraintLayout subfragmentAnimes = (ConstraintLayout) rootView;

      return new SubfragmentAnimesBinding((ConstraintLayout) rootView, homeContent,
          binding_homeRecycler1Include, binding_homeRecycler2Include, binding_homeRecycler3Include,
          binding_homeRecycler4Include, binding_homeRecyclerContinuewatchingInclude,
          binding_homeRecyclerFeaturedInclude, homeScrollViewContent, binding_homeSpotlightInclude,
          homeSwipeRefresh, subfragmentAnimes);
    }
    // Only outer lookups reach this line through a break; exceptions thrown inside a nested bind
    // pass out of the method without getting here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
