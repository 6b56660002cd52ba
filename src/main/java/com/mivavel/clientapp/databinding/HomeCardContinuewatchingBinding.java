/*
 * Binds the home_card_continuewatching layout: a CardView root containing image, text, button,
 * progress bar, frame, constraint layout and spacer views, each found by ID. Either inflate
 * overload hands the new root to bind. bind looks up the eleven children one by one and builds the
 * binding only when all exist. The root is kept twice, as rootView and homeCardContinuewatching,
 * and bind throws NullPointerException naming the first absent ID.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class HomeCardContinuewatchingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * fadeOut is the first lookup in bind, so a layout missing it reports that ID before anything
   * else is checked.
   */
  @NonNull
  public final ImageView fadeOut;

  @NonNull
  public final TextView homeCardContinueWatchingAnimeLength;

  @NonNull
  public final TextView homeCardContinueWatchingAnimeTitle;

  @NonNull
  public final MaterialButton homeCardContinueWatchingButton;

  @NonNull
  public final TextView homeCardContinueWatchingHyperTitle;

  @NonNull
  public final FrameLayout homeCardContinueWatchingImageFrame;

  @NonNull
  public final ImageView homeCardContinueWatchingImageview;

  /**
   * bind requires a ProgressBar, or a subclass, under home_card_continueWatching_progressbar.
   */
  @NonNull
  public final ProgressBar homeCardContinueWatchingProgressbar;

  /**
   * This is the same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final CardView homeCardContinuewatching;

  @NonNull
  public final ConstraintLayout keepWatchingCardConstraintLay;

  @NonNull
  public final Space keepWatchingCardEnd;

  @NonNull
  public final ImageButton keepWatchingCloseButton;

  /**
   * The constructor is private, so instances come only from bind, with every view already checked
   * for null.
   */
  private HomeCardContinuewatchingBinding(@NonNull CardView rootView, @NonNull ImageView fadeOut,
      @NonNull TextView homeCardContinueWatchingAnimeLength,
      @NonNull TextView homeCardContinueWatchingAnimeTitle,
      @NonNull MaterialButton homeCardContinueWatchingButton,
      @NonNull TextView homeCardContinueWatchingHyperTitle,
      @NonNull FrameLayout homeCardContinueWatchingImageFrame,
      @NonNull ImageView homeCardContinueWatchingImageview,
      @NonNull ProgressBar homeCardContinueWatchingProgressbar,
      @NonNull CardView homeCardContinuewatching,
      @NonNull ConstraintLayout keepWatchingCardConstraintLay, @NonNull Space keepWatchingCardEnd,
      @NonNull ImageButton keepWatchingCloseButton) {
    this.rootView = rootView;
    this.fadeOut = fadeOut;
    this.homeCardContinueWatchingAnimeLength = homeCardContinueWatchingAnimeLength;
    this.homeCardContinueWatchingAnimeTitle = homeCardContinueWatchingAnimeTitle;
    this.homeCardContinueWatchingButton = homeCardContinueWatchingButton;
    this.homeCardContinueWatchingHyperTitle = homeCardContinueWatchingHyperTitle;
    this.homeCardContinueWatchingImageFrame = homeCardContinueWatchingImageFrame;
    this.homeCardContinueWatchingImageview = homeCardContinueWatchingImageview;
    this.homeCardContinueWatchingProgressbar = homeCardContinueWatchingProgressbar;
    this.homeCardContinuewatching = homeCardContinuewatching;
    this.keepWatchingCardConstraintLay = keepWatchingCardConstraintLay;
    this.keepWatchingCardEnd = keepWatchingCardEnd;
    this.keepWatchingCloseButton = keepWatchingCloseButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardContinuewatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips parent-derived layout parameters and leaves the card unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardContinuewatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView. Parent supplies layout
    // parameters and must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_card_continuewatching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardContinuewatchingBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.fadeOut;
      // findChildViewById looks below the root, not at the root itself. A null result sends
      // control past the labelled block with id left at this lookup's ID.
      ImageView fadeOut = ViewBindings.findChildViewById(rootView, id);
      if (fadeOut == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_AnimeLength;
      // The generic return is assigned to TextView, so a view of another type under this ID throws
      // ClassCastException rather than returning null.
      TextView homeCardContinueWatchingAnimeLength = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingAnimeLength == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_AnimeTitle;
      TextView homeCardContinueWatchingAnimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingAnimeTitle == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_Button;
      // This needs a MaterialButton: a plain Button under this ID would fail the implicit cast
      // with ClassCastException.
      MaterialButton homeCardContinueWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingButton == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_hyperTitle;
      TextView homeCardContinueWatchingHyperTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingHyperTitle == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_imageFrame;
      FrameLayout homeCardContinueWatchingImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingImageFrame == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_imageview;
      ImageView homeCardContinueWatchingImageview = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingImageview == null) {
        break missingId;
      }

      id = R.id.home_card_continueWatching_progressbar;
      ProgressBar homeCardContinueWatchingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContinueWatchingProgressbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this throws ClassCastException if it is not a
      // CardView.
      CardView homeCardContinuewatching = (CardView) rootView;

      // Lookups resume after the root cast, so id still tracks the next child to be found.
      id = R.id.keepWatchingCardConstraintLay;
      ConstraintLayout keepWatchingCardConstraintLay = ViewBindings.findChildViewById(rootView, id);
      if (keepWatchingCardConstraintLay == null) {
        break missingId;
      }

      id = R.id.keepWatchingCardEnd;
      Space keepWatchingCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (keepWatchingCardEnd == null) {
        break missingId;
      }

      // This is the last lookup, so if it fails, the ten earlier views were found and the error
      // names the keepWatchingCloseButton ID.
      id = R.id.keepWatchingCloseButton;
      ImageButton keepWatchingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (keepWatchingCloseButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views. homeCardContinuewatching and rootView
      // are the same CardView.
      return new HomeCardContinuewatchingBinding((CardView) rootView, fadeOut,
          homeCardContinueWatchingAnimeLength, homeCardContinueWatchingAnimeTitle,
          homeCardContinueWatchingButton, homeCardContinueWatchingHyperTitle,
          homeCardContinueWatchingImageFrame, homeCardContinueWatchingImageview,
          homeCardContinueWatchingProgressbar, homeCardContinuewatching,
          keepWatchingCardConstraintLay, keepWatchingCardEnd, keepWatchingCloseButton);
    }
    // For example, if only home_card_continueWatching_progressbar is missing, seven lookups
    // succeed first and id is that ID. getResourceName then turns it into the package-qualified
    // name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
