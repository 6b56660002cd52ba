/*
 * Gives typed access to the child views of the listview_friends_design layout, so a list row can
 * set the picture, name and bio without repeated lookups. Both inflate overloads end in bind. bind
 * can also be called directly on a view already inflated from this layout. It resolves every
 * required child once, throws if any is absent, and hands them all to the private constructor.
 * getRoot returns the top ConstraintLayout, which is the view a caller places in a list or
 * container.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ListviewFriendsDesignBinding implements ViewBinding {
  /**
   * The view bind was given, as opposed to rootLayout, which is a separate child that bind finds
   * by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView userPicture;

  @NonNull
  public final CardView userPictureCard;

  @NonNull
  public final TextView userbio;

  @NonNull
  public final TextView username;

  private ListviewFriendsDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView userPicture,
      @NonNull CardView userPictureCard, @NonNull TextView userbio, @NonNull TextView username) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.userPicture = userPicture;
    this.userPictureCard = userPictureCard;
    this.userbio = userbio;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFriendsDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFriendsDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it. Attaching is
    // done by the explicit addView below, and that call requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listview_friends_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFriendsDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // id is updated before each lookup, so a break always carries the id that failed. For
      // example, if user_picture is absent, rootLayout has already been found and the message
      // names the entry ending in id/user_picture.
      id = R.id.user_picture;
      ImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      id = R.id.user_picture_card;
      CardView userPictureCard = ViewBindings.findChildViewById(rootView, id);
      if (userPictureCard == null) {
        break missingId;
      }

      id = R.id.userbio;
      TextView userbio = ViewBindings.findChildViewById(rootView, id);
      if (userbio == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast on the assumption that the layout's top element is a ConstraintLayout;
      // any other root type throws ClassCastException here instead of the missing-view error.
      return new ListviewFriendsDesignBinding((ConstraintLayout) rootView, rootLayout, userPicture,
          userPictureCard, userbio, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
