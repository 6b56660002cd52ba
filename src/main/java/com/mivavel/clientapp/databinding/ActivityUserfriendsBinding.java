/*
 * Binds the user-friends layout to typed fields: a back arrow, the friends list in its linear
 * layout, a loading indicator, a spacer, a text view and the surrounding constraint layouts.
 * inflate builds R.layout.activity_userfriends and passes the root to bind. bind takes the root as
 * activityUserfriends and then resolves eight children in a fixed order. Any missing child stops
 * binding with a NullPointerException that names it, so no partly bound instance is returned.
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

public final class ActivityUserfriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself, so it and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout activityUserfriends;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout constraintFriends;

  @NonNull
  public final Space fragmentTop;

  @NonNull
  public final ListView friendsList;

  @NonNull
  public final LinearLayout listViewLayout;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout toolbarUserFriends;

  @NonNull
  public final TextView userFriends;

  private ActivityUserfriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityUserfriends, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout constraintFriends, @NonNull Space fragmentTop,
      @NonNull ListView friendsList, @NonNull LinearLayout listViewLayout,
      @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull ConstraintLayout toolbarUserFriends, @NonNull TextView userFriends) {
    this.rootView = rootView;
    this.activityUserfriends = activityUserfriends;
    this.backArrow = backArrow;
    this.constraintFriends = constraintFriends;
    this.fragmentTop = fragmentTop;
    this.friendsList = friendsList;
    this.listViewLayout = listViewLayout;
    this.loadingIndicator = loadingIndicator;
    this.toolbarUserFriends = toolbarUserFriends;
    this.userFriends = userFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserfriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserfriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the explicit addView below does that, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_userfriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserfriendsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error can name it.
    int id;
    missingId: {
      // Needs no ID because it is the root itself. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown before any lookup.
      ConstraintLayout activityUserfriends = (ConstraintLayout) rootView;

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.constraintFriends;
      ConstraintLayout constraintFriends = ViewBindings.findChildViewById(rootView, id);
      if (constraintFriends == null) {
        break missingId;
      }

      id = R.id.fragment_top;
      Space fragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = R.id.friends_list;
      ListView friendsList = ViewBindings.findChildViewById(rootView, id);
      if (friendsList == null) {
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

      id = R.id.toolbar_userFriends;
      ConstraintLayout toolbarUserFriends = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUserFriends == null) {
        break missingId;
      }

      // Last check; only when it passes are all eight children known to be present.
      id = R.id.userFriends;
      TextView userFriends = ViewBindings.findChildViewById(rootView, id);
      if (userFriends == null) {
        break missingId;
      }

      return new ActivityUserfriendsBinding((ConstraintLayout) rootView, activityUserfriends,
          backArrow, constraintFriends, fragmentTop, friendsList, listViewLayout, loadingIndicator,
          toolbarUserFriends, userFriends);
    }
    // Reached by a break only. For example, with friends_list absent, id is R.id.friends_list and
    // the message reads "Missing required view with ID:" followed by its package:id/friends_list
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
