/*
 * Wraps the views of the favorites screen layout in typed final fields so callers need no repeated
 * id lookups. Both inflate overloads end in bind, and bind is the only route to the private
 * constructor. It checks each required child in a fixed order and either returns an instance with
 * every field filled or throws. The root view is kept privately for getRoot and is also published
 * as fragmentFavorites, so both give the same ConstraintLayout. Instances hold no state beyond
 * these view references.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintFavorites;

  @NonNull
  public final TextView emptyBottom;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView favoritesHeader;

  @NonNull
  public final ListView favoritesList;

  @NonNull
  public final ConstraintLayout fragmentFavorites;

  @NonNull
  public final Space fragmentTop;

  @NonNull
  public final LinearLayout listViewLayout;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout nothingYetLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind after all required views were found; it only stores
   * the references it is given.
   */
  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintFavorites, @NonNull TextView emptyBottom,
      @NonNull TextView emptyHeader, @NonNull ImageView emptyImg,
      @NonNull TextView favoritesHeader, @NonNull ListView favoritesList,
      @NonNull ConstraintLayout fragmentFavorites, @NonNull Space fragmentTop,
      @NonNull LinearLayout listViewLayout, @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull ConstraintLayout nothingYetLayout, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.constraintFavorites = constraintFavorites;
    this.emptyBottom = emptyBottom;
    this.emptyHeader = emptyHeader;
    this.emptyImg = emptyImg;
    this.favoritesHeader = favoritesHeader;
    this.favoritesList = favoritesList;
    this.fragmentFavorites = fragmentFavorites;
    this.fragmentTop = fragmentTop;
    this.listViewLayout = listViewLayout;
    this.loadingIndicator = loadingIndicator;
    this.nothingYetLayout = nothingYetLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false on purpose: inflating with it set to true would return
    // parent instead of the new root, and bind needs the root. Attaching is done by hand just
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a check breaks out of the block it still holds the
    // id of the view that was not found.
    int id;
    missingId: {
      id = R.id.constraintFavorites;
      // The lookup's return type is taken from the variable, so a view with this id but a
      // different class throws ClassCastException here instead of reaching the null check.
      ConstraintLayout constraintFavorites = ViewBindings.findChildViewById(rootView, id);
      if (constraintFavorites == null) {
        break missingId;
      }

      id = R.id.empty_bottom;
      TextView emptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottom == null) {
        break missingId;
      }

      id = R.id.empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.favorites_header;
      TextView favoritesHeader = ViewBindings.findChildViewById(rootView, id);
      if (favoritesHeader == null) {
        break missingId;
      }

      id = R.id.favorites_list;
      ListView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast and exposed under this name, so no missing-id check
      // applies. A root of another class throws ClassCastException.
      ConstraintLayout fragmentFavorites = (ConstraintLayout) rootView;

      id = R.id.fragment_top;
      Space fragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = R.id.listViewLayout;
      LinearLayout listViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nothing_yet_layout;
      ConstraintLayout nothingYetLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingYetLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every @NonNull field is set. The root
      // is passed twice, as rootView and as fragmentFavorites.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, constraintFavorites,
          emptyBottom, emptyHeader, emptyImg, favoritesHeader, favoritesList, fragmentFavorites,
          fragmentTop, listViewLayout, loadingIndicator, nothingYetLayout, swipeRefresh);
    }
    // Only the first missing view in check order is reported. If both empty_header and
    // favorites_list are absent, id still holds R.id.empty_header, so the message is "Missing
    // required view with ID: " plus a name of the form package:id/empty_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
