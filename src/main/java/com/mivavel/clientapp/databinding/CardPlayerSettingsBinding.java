/*
 * Holds the eight views of the card_player_settings layout: seven MaterialButtons and a TextView
 * under a LinearLayout root. inflate creates the layout, adds it to a parent if asked, and hands
 * the root to bind. bind resolves the ids in declaration order and either builds the holder
 * through the private constructor or throws for the first id it cannot find. Nothing here attaches
 * listeners or changes the views, so the buttons' behavior is set up by the caller.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class CardPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backgroundButton;

  @NonNull
  public final MaterialButton castButton;

  @NonNull
  public final MaterialButton playerButton;

  @NonNull
  public final MaterialButton problemButton;

  @NonNull
  public final MaterialButton qualityButton;

  @NonNull
  public final MaterialButton speedButton;

  @NonNull
  public final MaterialButton subtitlesButton;

  @NonNull
  public final TextView textView;

  /**
   * Every parameter arrives non-null, because bind calls this only after its eight checks pass.
   */
  private CardPlayerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton backgroundButton, @NonNull MaterialButton castButton,
      @NonNull MaterialButton playerButton, @NonNull MaterialButton problemButton,
      @NonNull MaterialButton qualityButton, @NonNull MaterialButton speedButton,
      @NonNull MaterialButton subtitlesButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backgroundButton = backgroundButton;
    this.castButton = castButton;
    this.playerButton = playerButton;
    this.problemButton = problemButton;
    this.qualityButton = qualityButton;
    this.speedButton = speedButton;
    this.subtitlesButton = subtitlesButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and, lacking a
    // parent, without layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching through it would return parent, and bind would
    // then look for the ids on the wrong view; the manual addView below keeps the returned view as
    // the layout's own root.
    View root = inflater.inflate(R.layout.card_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.backgroundButton;
      MaterialButton backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.castButton;
      MaterialButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.playerButton;
      MaterialButton playerButton = ViewBindings.findChildViewById(rootView, id);
      if (playerButton == null) {
        break missingId;
      }

      id = R.id.problemButton;
      MaterialButton problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.qualityButton;
      MaterialButton qualityButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityButton == null) {
        break missingId;
      }

      id = R.id.speedButton;
      MaterialButton speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.subtitlesButton;
      MaterialButton subtitlesButton = ViewBindings.findChildViewById(rootView, id);
      if (subtitlesButton == null) {
        break missingId;
      }

      // R.id.textView is also used by the quality and speed bindings. The lookup is confined to
      // the views under rootView, so only this layout's TextView is bound.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The LinearLayout cast fails with
      // ClassCastException if bind was given a root of another type.
      return new CardPlayerSettingsBinding((LinearLayout) rootView, backgroundButton, castButton,
          playerButton, problemButton, qualityButton, speedButton, subtitlesButton, textView);
    }
    // The message carries the full resource name of the missing id, for example
    // com.mivavel.clientapp:id/castButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
