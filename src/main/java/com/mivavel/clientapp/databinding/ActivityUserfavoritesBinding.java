/*
 * Binds the user-favorites layout to typed fields: a back arrow, the favorites list inside its
 * linear layout, a loading indicator, a spacer, a text view and the constraint layouts that
 * contain them. inflate builds R.layout.activity_userfavorites and passes its root to bind. bind
 * looks up eight children by ID and throws on the first one absent. The root is not looked up; it
 * is taken directly as activityUserFavorites.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;

public final class ActivityUserfavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout activityUserFavorites;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout constraintFavorites;

  @NonNull
  public final TextView editUserFavorites;

  @NonNull
  public final ListView favoritesList;

  @NonNull
  public final Space fragmentTop;

  @NonNull
  public final LinearLayout listViewLayout;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout toolbarUserFavorites;

  private ActivityUserfavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityUserFavorites, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout constraintFavorites, @NonNull TextView editUserFavorites,
      @NonNull ListView favoritesList, @NonNull Space fragmentTop,
      @NonNull LinearLayout listViewLayout, @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull ConstraintLayout toolbarUserFavorites) {
    this.rootView = rootView;
    this.activityUserFavorites = activityUserFavorites;
    this.backArrow = backArrow;
    this.constraintFavorites = constraintFavorites;
    this.editUserFavorites = editUserFavorites;
    this.favoritesList = favoritesList;
    this.fragmentTop = fragmentTop;
    this.listViewLayout = listViewLayout;
    this.loadingIndicator = loadingIndicator;
    this.toolbarUserFavorites = toolbarUserFavorites;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserfavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-derived layout params; the caller must attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserfavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root for bind. When attaching, parent must not be null.
    View root = inflater.inflate(R.layout.activity_userfavorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserfavoritesBinding bind(@NonNull View rootView) {
    // Unassigned until the first lookup. Every break follows an assignment, so on failure id names
    // the last ID searched for.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched for.
      ConstraintLayout activityUserFavorites = (ConstraintLayout) rootView;

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.constraintFavorites;
      ConstraintLayout constraintFavorites = ViewBindings.findChildViewById(rootView, id);
      if (constraintFavorites == null) {
        break missingId;
      }

      id = R.id.editUserFavorites;
      TextView editUserFavorites = ViewBindings.findChildViewById(rootView, id);
      if (editUserFavorites == null) {
        break missingId;
      }

      id = R.id.favorites_list;
      ListView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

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

      id = R.id.toolbar_userFavorites;
      ConstraintLayout toolbarUserFavorites = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserFavorites == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and
      // activityUserFavorites are the same reference.
      return new ActivityUserfavoritesBinding((ConstraintLayout) rootView, activityUserFavorites,
          backArrow, constraintFavorites, editUserFavorites, favoritesList, fragmentTop,
          listViewLayout, loadingIndicator, toolbarUserFavorites);
    }
    // Only a break gets here. For example, a missing favorites_list leaves id at
    // R.id.favorites_list, and getResourceName turns it into a package:id/favorites_list style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
