/*
 * Holds typed references to the circle clip tap view, the seconds view and the ConstraintLayout
 * root of the yt_overlay layout. inflate inflates detached, attaches only on request, and passes
 * the root to bind. bind finds circle_clip_tap_view, casts the root, then finds seconds_view. It
 * throws a NullPointerException naming the first missing id.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.dtpv.youtube.views.CircleClipTapView;
import com.mivavel.clientapp.dtpv.youtube.views.SecondsView;

public final class YtOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleClipTapView circleClipTapView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final SecondsView secondsView;

  private YtOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleClipTapView circleClipTapView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull SecondsView secondsView) {
    this.rootView = rootView;
    this.circleClipTapView = circleClipTapView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.secondsView = secondsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the overlay's own root, not the parent. parent is needed
    // non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.yt_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.circle_clip_tap_view;
      // findChildViewById is generic, so a view with this id but of another class fails at this
      // assignment with ClassCastException.
      CircleClipTapView circleClipTapView = ViewBindings.findChildViewById(rootView, id);
      if (circleClipTapView == null) {
        break missingId;
      }

      // The cast comes between the two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after circle_clip_tap_view is found, and before seconds_view is
      // checked.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.seconds_view;
      SecondsView secondsView = ViewBindings.findChildViewById(rootView, id);
      if (secondsView == null) {
        break missingId;
      }

      return new YtOverlayBinding((ConstraintLayout) rootView, circleClipTapView,
          rootConstraintLayout, secondsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
