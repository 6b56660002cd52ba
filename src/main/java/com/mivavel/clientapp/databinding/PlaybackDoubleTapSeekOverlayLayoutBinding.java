/*
 * Gives typed access to the forward and rewind parts of the
 * playback_double_tap_seek_overlay_layout layout: two FrameLayout containers and the TextView
 * inside each. inflate creates the overlay, optionally attaches it, then calls bind. bind resolves
 * the four children in the order forward container, forward text, rewind container, rewind text. A
 * missing child ends construction with an exception naming its id. The ConstraintLayout root
 * returned by getRoot is the view that gets added over the player.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class PlaybackDoubleTapSeekOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dtsoSeekFfwContainer;

  @NonNull
  public final TextView dtsoSeekFfwText;

  @NonNull
  public final FrameLayout dtsoSeekFrwContainer;

  @NonNull
  public final TextView dtsoSeekFrwText;

  private PlaybackDoubleTapSeekOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dtsoSeekFfwContainer, @NonNull TextView dtsoSeekFfwText,
      @NonNull FrameLayout dtsoSeekFrwContainer, @NonNull TextView dtsoSeekFrwText) {
    this.rootView = rootView;
    this.dtsoSeekFfwContainer = dtsoSeekFfwContainer;
    this.dtsoSeekFfwText = dtsoSeekFfwText;
    this.dtsoSeekFrwContainer = dtsoSeekFrwContainer;
    this.dtsoSeekFrwText = dtsoSeekFrwText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackDoubleTapSeekOverlayLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the overlay gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackDoubleTapSeekOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params for the root. Attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.playback_double_tap_seek_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackDoubleTapSeekOverlayLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Because id is set before each lookup, the break leaves in it the id of the first missing
    // child. For example, if both rewind views are absent, id is R.id.dtso_seek_frw_container and
    // only that id is reported.
    missingId: {
      id = R.id.dtso_seek_ffw_container;
      FrameLayout dtsoSeekFfwContainer = ViewBindings.findChildViewById(rootView, id);
      if (dtsoSeekFfwContainer == null) {
        break missingId;
      }

      id = R.id.dtso_seek_ffw_text;
      TextView dtsoSeekFfwText = ViewBindings.findChildViewById(rootView, id);
      if (dtsoSeekFfwText == null) {
        break missingId;
      }

      // The rewind pair is looked up only after both forward views were found, so a missing
      // forward view hides any problem with the rewind views.
      id = R.id.dtso_seek_frw_container;
      FrameLayout dtsoSeekFrwContainer = ViewBindings.findChildViewById(rootView, id);
      if (dtsoSeekFrwContainer == null) {
        break missingId;
      }

      id = R.id.dtso_seek_frw_text;
      TextView dtsoSeekFrwText = ViewBindings.findChildViewById(rootView, id);
      if (dtsoSeekFrwText == null) {
        break missingId;
      }

      // All four children are non-null at this point. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new PlaybackDoubleTapSeekOverlayLayoutBinding((ConstraintLayout) rootView,
          dtsoSeekFfwContainer, dtsoSeekFfwText, dtsoSeekFrwContainer, dtsoSeekFrwText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
