/*
 * Gives typed access to the root LinearLayout of the activity_episodes_header layout and
 * twenty-one of its descendants. These include Button and MaterialButton views, two Space views,
 * several TextViews and a CircularProgressIndicator. inflate inflates the layout and passes the
 * root to bind. bind checks descendants one at a time in a fixed order, stores the root into the
 * episodesHeader field part way through, and builds the binding only once every check has passed.
 * Any missing id stops the checks at once and becomes a NullPointerException naming that id.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mivavel.clientapp.R;

public final class ActivityEpisodesHeaderBinding implements ViewBinding {
  /**
   * The same object as episodesHeader. getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animeBanner;

  @NonNull
  public final RelativeLayout animeHeaderRootContainer;

  /**
   * One of three separate Button fields, next to button1Layout, a ConstraintLayout with its own
   * id. bind requires all four.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final ConstraintLayout button1Layout;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final MaterialButton continueWatchingButton;

  @NonNull
  public final CircularProgressIndicator episodeLoadingIndicator;

  @NonNull
  public final TextView episodesAnimeAbout;

  @NonNull
  public final TextView episodesAnimeInfo;

  @NonNull
  public final TextView episodesAnimeName;

  /**
   * Not looked up by id: bind assigns the root itself here, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout episodesHeader;

  @NonNull
  public final ImageView expandableIndicator;

  /**
   * Declared as Space, while fadeOut is an AppCompatImageView. A view with the right id but
   * another class fails with ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final Space fadeIn;

  @NonNull
  public final AppCompatImageView fadeOut;

  @NonNull
  public final RelativeLayout layoutButtons;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final MaterialButton seasonButton;

  @NonNull
  public final MaterialButton sortButton;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final TextView textViewSeasons;

  /**
   * Takes the root plus one argument per public field, in the order bind passes them. Many
   * arguments share a type, such as the three Button, two Space and three MaterialButton
   * parameters, so a swapped pair would still compile and silently bind the wrong view.
   */
  private ActivityEpisodesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animeBanner, @NonNull RelativeLayout animeHeaderRootContainer,
      @NonNull Button button1, @NonNull ConstraintLayout button1Layout, @NonNull Button button2,
      @NonNull Button button3, @NonNull TextView commentsCounter,
      @NonNull MaterialButton continueWatchingButton,
      @NonNull CircularProgressIndicator episodeLoadingIndicator,
      @NonNull TextView episodesAnimeAbout, @NonNull TextView episodesAnimeInfo,
      @NonNull TextView episodesAnimeName, @NonNull LinearLayout episodesHeader,
      @NonNull ImageView expandableIndicator, @NonNull Space fadeIn,
      @NonNull AppCompatImageView fadeOut, @NonNull RelativeLayout layoutButtons,
      @NonNull ConstraintLayout rootContainer, @NonNull MaterialButton seasonButton,
      @NonNull MaterialButton sortButton, @NonNull Space spacer2,
      @NonNull TextView textViewSeasons) {
    this.rootView = rootView;
    this.animeBanner = animeBanner;
    this.animeHeaderRootContainer = animeHeaderRootContainer;
    this.button1 = button1;
    this.button1Layout = button1Layout;
    this.button2 = button2;
    this.button3 = button3;
    this.commentsCounter = commentsCounter;
    this.continueWatchingButton = continueWatchingButton;
    this.episodeLoadingIndicator = episodeLoadingIndicator;
    this.episodesAnimeAbout = episodesAnimeAbout;
    this.episodesAnimeInfo = episodesAnimeInfo;
    this.episodesAnimeName = episodesAnimeName;
    this.episodesHeader = episodesHeader;
    this.expandableIndicator = expandableIndicator;
    this.fadeIn = fadeIn;
    this.fadeOut = fadeOut;
    this.layoutButtons = layoutButtons;
    this.rootContainer = rootContainer;
    this.seasonButton = seasonButton;
    this.sortButton = sortButton;
    this.spacer2 = spacer2;
    this.textViewSeasons = textViewSeasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root under the LinearLayout type that bind cast it to.
    return rootView;
  }

  @NonNull
  public static ActivityEpisodesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is manual, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_episodes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodesHeaderBinding bind(@NonNull View rootView) {
    // Set before each search so that a break leaves it naming the first missing view.
    int id;
    missingId: {
      // The first lookup runs before any cast of the root. The root's type is first checked at the
      // episodesHeader assignment further down.
      id = R.id.animeBanner;
      ImageView animeBanner = ViewBindings.findChildViewById(rootView, id);
      if (animeBanner == null) {
        break missingId;
      }

      id = R.id.anime_header_root_container;
      RelativeLayout animeHeaderRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (animeHeaderRootContainer == null) {
        break missingId;
      }

      id = R.id.button_1;
      // findChildViewById takes its type from this assignment. A view with id button_1 of an
      // unrelated class throws ClassCastException here instead of breaking.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_1_layout;
      ConstraintLayout button1Layout = ViewBindings.findChildViewById(rootView, id);
      if (button1Layout == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.comments_counter;
      TextView commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }

      id = R.id.continueWatchingButton;
      MaterialButton continueWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueWatchingButton == null) {
        break missingId;
      }

      id = R.id.episode_loading_indicator;
      // Returns null if no descendant has this id. The break skips all remaining lookups, so only
      // this id is reported.
      CircularProgressIndicator episodeLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (episodeLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.episodes_anime_about;
      TextView episodesAnimeAbout = ViewBindings.findChildViewById(rootView, id);
      if (episodesAnimeAbout == null) {
        break missingId;
      }

      id = R.id.episodes_anime_info;
      TextView episodesAnimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (episodesAnimeInfo == null) {
        break missingId;
      }

      id = R.id.episodes_anime_name;
      TextView episodesAnimeName = ViewBindings.findChildViewById(rootView, id);
      if (episodesAnimeName == null) {
        break missingId;
      }

      // The root is cast here, after twelve lookups. A root that is not a LinearLayout therefore
      // fails only once the first twelve ids have been found, and moving this line changes which
      // error a broken layout gives.
      LinearLayout episodesHeader = (LinearLayout) rootView;

      id = R.id.expandable_indicator;
      ImageView expandableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandableIndicator == null) {
        break missingId;
      }

      id = R.id.fadeIn;
      Space fadeIn = ViewBindings.findChildViewById(rootView, id);
      if (fadeIn == null) {
        break missingId;
      }

      id = R.id.fadeOut;
      AppCompatImageView fadeOut = ViewBindings.findChildViewById(rootView, id);
      if (fadeOut == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      RelativeLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.season_button;
      MaterialButton seasonButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonButton == null) {
        break missingId;
      }

      id = R.id.sort_button;
      MaterialButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // Last check. When several ids are absent, only the earliest in this sequence is reported;
      // for example, with both button_2 and spacer2 missing, the message names button_2.
      id = R.id.textView_seasons;
      TextView textViewSeasons = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeasons == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast again because the
      // constructor stores it as LinearLayout for getRoot().
      return new ActivityEpisodesHeaderBinding((LinearLayout) rootView, animeBanner,
          animeHeaderRootContainer, button1, button1Layout, button2, button3, commentsCounter,
          continueWatchingButton, episodeLoadingIndicator, episodesAnimeAbout, episodesAnimeInfo,
          episodesAnimeName, episodesHeader, expandableIndicator, fadeIn, fadeOut, layoutButtons,
          rootContainer, seasonButton, sortButton, spacer2, textViewSeasons);
    }
    // getResourceName maps the id left by the break to a name such as package:id/fadeIn, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
