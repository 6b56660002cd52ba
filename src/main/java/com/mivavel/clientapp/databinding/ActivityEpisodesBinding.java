/*
 * Binds the activity_episodes layout, whose root is a ConstraintLayout, to typed fields for seven
 * descendants, including a ListView, a MaterialButton and a LinearProgressIndicator. The inflate
 * overloads inflate that layout and delegate to bind. bind looks up each descendant by id in a
 * fixed order and builds the binding only when all seven exist; otherwise it throws with the name
 * of the first missing id. The root is reachable only through getRoot().
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;

public final class ActivityEpisodesBinding implements ViewBinding {
  /**
   * The only reference to the root: no public field aliases it, so callers use getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView animeList;

  @NonNull
  public final LinearLayout includeLayout;

  @NonNull
  public final LinearLayout includeLayoutHeader;

  @NonNull
  public final LinearLayout listViewLayout;

  @NonNull
  public final MaterialButton loadMoreButton;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Private, reached only from bind once all seven views are found.
   */
  private ActivityEpisodesBinding(@NonNull ConstraintLayout rootView, @NonNull ListView animeList,
      @NonNull LinearLayout includeLayout, @NonNull LinearLayout includeLayoutHeader,
      @NonNull LinearLayout listViewLayout, @NonNull MaterialButton loadMoreButton,
      @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.animeList = animeList;
    this.includeLayout = includeLayout;
    this.includeLayoutHeader = includeLayoutHeader;
    this.listViewLayout = listViewLayout;
    this.loadMoreButton = loadMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error can name the view that
    // was missing.
    int id;
    missingId: {
      // No root cast comes before the lookups, so a root of the wrong type is caught only by the
      // cast in the return, after all seven ids were found.
      id = R.id.anime_list;
      // findChildViewById searches the root's descendants and returns null when none has this id,
      // which triggers the break.
      ListView animeList = ViewBindings.findChildViewById(rootView, id);
      if (animeList == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      LinearLayout includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }

      id = R.id.includeLayoutHeader;
      LinearLayout includeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.listViewLayout;
      LinearLayout listViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewLayout == null) {
        break missingId;
      }

      // Example: if load_more_button is absent but the first four views exist, the break leaves id
      // equal to R.id.load_more_button, and the thrown message ends with that name. The later
      // lookups are never tried.
      id = R.id.load_more_button;
      MaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // The declared type drives the cast. A view with this id that is not a
      // LinearProgressIndicator throws ClassCastException here.
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so getRoot() can return it with that type.
      return new ActivityEpisodesBinding((ConstraintLayout) rootView, animeList, includeLayout,
          includeLayoutHeader, listViewLayout, loadMoreButton, loadingIndicator, nestedScrollView);
    }
    // getResourceName gives the full name, such as package:id/anime_list, for the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
