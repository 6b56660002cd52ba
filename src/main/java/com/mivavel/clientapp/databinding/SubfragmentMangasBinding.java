/*
 * Holds typed references to the views of the subfragment_mangas layout, so callers don't repeat id
 * lookups. Both inflate overloads inflate that layout and pass its root to bind. bind finds each
 * required child by id and wraps each included sub-layout in its own binding class through that
 * class's bind. It then builds the instance from the results. The first child not found stops the
 * lookups, and bind throws a NullPointerException naming that id, so an instance exists only when
 * every listed view was found. The root must be a ConstraintLayout, because bind casts it to one
 * for both rootView and subfragmentMangas.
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

public final class SubfragmentMangasBinding implements ViewBinding {
  /**
   * The inflated or bound root that getRoot returns; bind passes the same object for
   * subfragmentMangas.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeContent;

  /**
   * This field and every other field ending in Include hold nested bindings, not views; reach the
   * included view itself through the nested binding's getRoot.
   */
  @NonNull
  public final HomeRecycler1Binding homeRecycler1Include;

  @NonNull
  public final HomeRecycler2Binding homeRecycler2Include;

  @NonNull
  public final HomeRecycler3Binding homeRecycler3Include;

  @NonNull
  public final HomeRecycler4Binding homeRecycler4Include;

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
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout subfragmentMangas;

  /**
   * Private so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private SubfragmentMangasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeContent, @NonNull HomeRecycler1Binding homeRecycler1Include,
      @NonNull HomeRecycler2Binding homeRecycler2Include,
      @NonNull HomeRecycler3Binding homeRecycler3Include,
      @NonNull HomeRecycler4Binding homeRecycler4Include,
      @NonNull HomeCardContinuewatchingBinding homeRecyclerContinuewatchingInclude,
      @NonNull HomeRecyclerFeaturedBinding homeRecyclerFeaturedInclude,
      @NonNull NestedScrollView homeScrollViewContent,
      @NonNull HomeCardSpotlightBinding homeSpotlightInclude,
      @NonNull SwipeRefreshLayout homeSwipeRefresh, @NonNull ConstraintLayout subfragmentMangas) {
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
    this.subfragmentMangas = subfragmentMangas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubfragmentMangasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated alone, so its XML layout params are not resolved
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubfragmentMangasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root itself; attaching with true would return
    // parent, and bind would then search the wrong view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.subfragment_mangas, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call dereferences
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubfragmentMangasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.home_content;
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one in this sequence.
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.home_recycler_1_include;
      View homeRecycler1Include = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler1Include == null) {
        break missingId;
      }
      // The include's view goes to its own binding's bind, which can itself throw if that include
      // lacks one of its own required views.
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
      HomeCardContinuewatchingBinding binding_homeRecyclerContinuewatchingInclude = HomeCardContinuewatchingBinding.bind(homeRecyclerContinuewatchingInclude);

      id = R.id.home_recycler_featured_include;
      View homeRecyclerFeaturedInclude = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerFeaturedInclude == null) {
        break missingId;
      }
      HomeRecyclerFeaturedBinding binding_homeRecyclerFeaturedInclude = HomeRecyclerFeaturedBinding.bind(homeRecyclerFeaturedInclude);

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
      HomeCardSpotlightBinding binding_homeSpotlightInclude = HomeCardSpotlightBinding.bind(homeSpotlightInclude);

      id = R.id.home_swipe_refresh;
      SwipeRefreshLayout homeSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeRefresh == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view. The cast throws ClassCastException, not the
      // missing-view exception, if the root is some other type.
      ConstraintLayout subfragmentMangas = (ConstraintLayout) rootView;

      return new SubfragmentMangasBinding((ConstraintLayout) rootView, homeContent,
          binding_homeRecycler1Include, binding_homeRecycler2Include,
          binding_homeRecycler3Include, binding_homeRecycler4Include,
          binding_homeRecyclerContinuewatchingInclude, binding_homeRecyclerFeaturedInclude,
          homeScrollViewContent, binding_homeSpotlightInclude, homeSwipeRefresh,
          subfragmentMangas);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null. For
    // example, it is R.id.home_swipe_refresh when every view but the swipe refresh layout is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
