/*
 * Turns the listview_episodes_design layout, rooted in a ConstraintLayout, into typed references
 * to ten child views: layouts, a card, images, a progress bar, text views and one plain View. The
 * inflate overloads create the tree and pass it to bind. bind can also take a tree the caller
 * inflated elsewhere. bind checks each ID in the order the fields are declared and throws at the
 * first gap, naming that ID. The returned holder is immutable.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ListviewEpisodesDesignBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout arrowRight;

  @NonNull public final CardView epThumb;

  @NonNull public final TextView episodeDuration;

  @NonNull public final ProgressBar episodeProgressBar;

  @NonNull public final ImageView episodeThumbnail;

  /**
   * Declared as plain View, so any widget class under episode_watched_fade satisfies bind. Callers
   * get only View methods, such as visibility or alpha, unless they cast.
   */
  @NonNull public final View episodeWatchedFade;

  @NonNull public final TextView episodeWatchedText;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final ImageView listImage;

  @NonNull public final TextView title;

  private ListviewEpisodesDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrowRight, @NonNull CardView epThumb,
      @NonNull TextView episodeDuration, @NonNull ProgressBar episodeProgressBar,
      @NonNull ImageView episodeThumbnail, @NonNull View episodeWatchedFade,
      @NonNull TextView episodeWatchedText, @NonNull LinearLayout linearLayout,
      @NonNull ImageView listImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.epThumb = epThumb;
    this.episodeDuration = episodeDuration;
    this.episodeProgressBar = episodeProgressBar;
    this.episodeThumbnail = episodeThumbnail;
    this.episodeWatchedFade = episodeWatchedFade;
    this.episodeWatchedText = episodeWatchedText;
    this.linearLayout = linearLayout;
    this.listImage = listImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEpisodesDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEpisodesDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. parent then only supplies layout
    // parameters, and addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_episodes_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEpisodesDesignBinding bind(@NonNull View rootView) {
    // A missing child view records its ID and breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first absent ID. For example, if arrow_right and title are both
      // missing, the error names only arrow_right.
      LinearLayout arrowRight = ViewBindings.findChildViewById(rootView, R.id.arrow_right);
      if (arrowRight == null) {
        id = R.id.arrow_right;
        break missingId;
      }

      CardView epThumb = ViewBindings.findChildViewById(rootView, R.id.ep_thumb);
      if (epThumb == null) {
        id = R.id.ep_thumb;
        break missingId;
      }

      // Each lookup is cast to the type of the local it is assigned to. A view of a different
      // class under this ID throws ClassCastException here instead of the missing-view error.
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, R.id.episode_duration);
      if (episodeDuration == null) {
        id = R.id.episode_duration;
        break missingId;
      }

      ProgressBar episodeProgressBar = ViewBindings.findChildViewById(rootView, R.id.episode_progress_bar);
      if (episodeProgressBar == null) {
        id = R.id.episode_progress_bar;
        break missingId;
      }

      ImageView episodeThumbnail = ViewBindings.findChildViewById(rootView, R.id.episode_thumbnail);
      if (episodeThumbnail == null) {
        id = R.id.episode_thumbnail;
        break missingId;
      }

      View episodeWatchedFade = ViewBindings.findChildViewById(rootView, R.id.episode_watched_fade);
      if (episodeWatchedFade == null) {
        id = R.id.episode_watched_fade;
        break missingId;
      }

      TextView episodeWatchedText = ViewBindings.findChildViewById(rootView, R.id.episode_watched_text);
      if (episodeWatchedText == null) {
        id = R.id.episode_watched_text;
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      ImageView listImage = ViewBindings.findChildViewById(rootView, R.id.list_image);
      if (listImage == null) {
        id = R.id.list_image;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type makes bind fail here after
      // all ten lookups succeed.
      return new ListviewEpisodesDesignBinding((ConstraintLayout) rootView, arrowRight, epThumb,
          episodeDuration, episodeProgressBar, episodeThumbnail, episodeWatchedFade,
          episodeWatchedText, linearLayout, listImage, title);
    }
    // getResourceName converts the integer ID into its package:id/entry name, for example ending
    // in :id/episode_progress_bar, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
