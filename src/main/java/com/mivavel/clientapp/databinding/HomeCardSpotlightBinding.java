/*
 * Wraps the home_card_spotlight layout, whose root is a CardView, and exposes its three text
 * views, two buttons and image as typed fields. Callers either use one of the inflate overloads or
 * pass an existing root to bind, and every path ends in bind. bind finds six children by id and
 * throws if any is absent, so a returned instance has all of its fields set. The root is held
 * twice: privately for getRoot and publicly as homeCardSpotlight.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class HomeCardSpotlightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView animeDescription;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnWatch;

  @NonNull
  public final CardView homeCardSpotlight;

  @NonNull
  public final ImageView imageHighlight;

  @NonNull
  public final TextView spotLightHyperTitle;

  private HomeCardSpotlightBinding(@NonNull CardView rootView, @NonNull TextView animeDescription,
      @NonNull TextView animeTitle, @NonNull MaterialButton btnMore,
      @NonNull MaterialButton btnWatch, @NonNull CardView homeCardSpotlight,
      @NonNull ImageView imageHighlight, @NonNull TextView spotLightHyperTitle) {
    this.rootView = rootView;
    this.animeDescription = animeDescription;
    this.animeTitle = animeTitle;
    this.btnMore = btnMore;
    this.btnWatch = btnWatch;
    this.homeCardSpotlight = homeCardSpotlight;
    this.imageHighlight = imageHighlight;
    this.spotLightHyperTitle = spotLightHyperTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so bind always receives the layout's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_card_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardSpotlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it holds the view that was not found. If
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.animeDescription;
      TextView animeDescription = ViewBindings.findChildViewById(rootView, id);
      if (animeDescription == null) {
        break missingId;
      }

      id = R.id.animeTitle;
      TextView animeTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeTitle == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnWatch;
      MaterialButton btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      // The root itself is this card, so no search is made. A root of any other type fails here
      // with ClassCastException.
      CardView homeCardSpotlight = (CardView) rootView;

      id = R.id.image_highlight;
      ImageView imageHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imageHighlight == null) {
        break missingId;
      }

      id = R.id.spotLight_hyperTitle;
      TextView spotLightHyperTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotLightHyperTitle == null) {
        break missingId;
      }

      return new HomeCardSpotlightBinding((CardView) rootView, animeDescription, animeTitle,
          btnMore, btnWatch, homeCardSpotlight, imageHighlight, spotLightHyperTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
