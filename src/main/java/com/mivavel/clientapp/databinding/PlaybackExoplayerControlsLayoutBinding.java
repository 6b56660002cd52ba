/*
 * Wraps the playback_exoplayer_controls layout in one object with seventeen typed, final view
 * fields and a RelativeLayout root. Callers either use one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. bind looks up each child
 * by id in a fixed order and calls the private constructor only after every lookup succeeds. As a
 * result, a live instance never holds a null view, and any field can be used without a check.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class PlaybackExoplayerControlsLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot(); it is typed RelativeLayout because
   * bind casts the root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoJumpBackward;

  @NonNull
  public final ImageButton exoJumpForward;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout footerSubcontrols;

  @NonNull
  public final LinearLayout layoutSeekBar;

  @NonNull
  public final MaterialButton nextEpisodeButton;

  @NonNull
  public final ImageButton pbQuickSettings;

  @NonNull
  public final TextView pbStreamTitle;

  @NonNull
  public final FrameLayout playFrame;

  @NonNull
  public final TextView playerTimeText;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final MaterialButton skipOpeningButton;

  /**
   * Private, so instances come only from bind; it stores the views as given without checking them
   * and relies on bind having already rejected nulls.
   */
  private PlaybackExoplayerControlsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView exoDuration,
      @NonNull ImageButton exoJumpBackward, @NonNull ImageButton exoJumpForward,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull LinearLayout footerSubcontrols,
      @NonNull LinearLayout layoutSeekBar, @NonNull MaterialButton nextEpisodeButton,
      @NonNull ImageButton pbQuickSettings, @NonNull TextView pbStreamTitle,
      @NonNull FrameLayout playFrame, @NonNull TextView playerTimeText,
      @NonNull ImageView settingsButton, @NonNull MaterialButton skipOpeningButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.exoDuration = exoDuration;
    this.exoJumpBackward = exoJumpBackward;
    this.exoJumpForward = exoJumpForward;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.footerSubcontrols = footerSubcontrols;
    this.layoutSeekBar = layoutSeekBar;
    this.nextEpisodeButton = nextEpisodeButton;
    this.pbQuickSettings = pbQuickSettings;
    this.pbStreamTitle = pbStreamTitle;
    this.playFrame = playFrame;
    this.playerTimeText = playerTimeText;
    this.settingsButton = settingsButton;
    this.skipOpeningButton = skipOpeningButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams by the
   * inflater, and the caller must place the returned root in a hierarchy itself.
   */
  @NonNull
  public static PlaybackExoplayerControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackExoplayerControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, is used only so the inflater can
    // build matching LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.playback_exoplayer_controls_layout, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so a
    // caller passing true must also pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after addView, so if bind throws, the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its subtree holds all seventeen ids and
   * the view itself is a RelativeLayout; otherwise the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static PlaybackExoplayerControlsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if exo_play and exo_progress are both absent, the
      // exception names exo_play, the earlier one.
      id = R.id.back_arrow;
      // Each lookup searches beneath rootView, and the result is cast to the declared type on
      // assignment, so a view of the wrong class under a required id throws ClassCastException
      // instead of taking the missing-id path.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_jump_backward;
      ImageButton exoJumpBackward = ViewBindings.findChildViewById(rootView, id);
      if (exoJumpBackward == null) {
        break missingId;
      }

      id = R.id.exo_jump_forward;
      ImageButton exoJumpForward = ViewBindings.findChildViewById(rootView, id);
      if (exoJumpForward == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.footer_subcontrols;
      LinearLayout footerSubcontrols = ViewBindings.findChildViewById(rootView, id);
      if (footerSubcontrols == null) {
        break missingId;
      }

      id = R.id.layout_seekBar;
      LinearLayout layoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      id = R.id.next_episode_button;
      MaterialButton nextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.pb_quick_settings;
      ImageButton pbQuickSettings = ViewBindings.findChildViewById(rootView, id);
      if (pbQuickSettings == null) {
        break missingId;
      }

      id = R.id.pb_streamTitle;
      TextView pbStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (pbStreamTitle == null) {
        break missingId;
      }

      id = R.id.play_frame;
      FrameLayout playFrame = ViewBindings.findChildViewById(rootView, id);
      if (playFrame == null) {
        break missingId;
      }

      id = R.id.player_time_text;
      TextView playerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playerTimeText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.skip_opening_button;
      MaterialButton skipOpeningButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOpeningButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what makes every field
      // safe to mark NonNull.
      return new PlaybackExoplayerControlsLayoutBinding((RelativeLayout) rootView, backArrow,
          exoDuration, exoJumpBackward, exoJumpForward, exoPause, exoPlay, exoPosition, exoProgress,
          footerSubcontrols, layoutSeekBar, nextEpisodeButton, pbQuickSettings, pbStreamTitle,
          playFrame, playerTimeText, settingsButton, skipOpeningButton);
    }
    // Reached only through a break, so id holds the first missing id; getResourceName turns that
    // integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a checked exception, so callers that want to
    // recover from a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
