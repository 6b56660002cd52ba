/*
 * Wraps the playback_quick_settings_button layout, a LinearLayout root with one ImageView and one
 * TextView, in an object whose two view fields are always set. Both inflate methods load the
 * layout and pass its root to bind. bind finds the two children and throws NullPointerException,
 * naming the id, if either one is absent.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class PlaybackQuickSettingsButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView compQsButtonImg;

  @NonNull
  public final TextView compQsButtonText;

  private PlaybackQuickSettingsButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView compQsButtonImg, @NonNull TextView compQsButtonText) {
    this.rootView = rootView;
    this.compQsButtonImg = compQsButtonImg;
    this.compQsButtonText = compQsButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackQuickSettingsButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackQuickSettingsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams; attachToParent true then
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_quick_settings_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackQuickSettingsButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing, the message names
      // comp_qs_button_img.
      id = R.id.comp_qs_button_img;
      ImageView compQsButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (compQsButtonImg == null) {
        break missingId;
      }

      id = R.id.comp_qs_button_text;
      TextView compQsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (compQsButtonText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when both children
      // were found.
      return new PlaybackQuickSettingsButtonLayoutBinding((LinearLayout) rootView, compQsButtonImg,
          compQsButtonText);
    }
    // id still holds the failing lookup's id, because each break leaves before the next assignment
    // to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
