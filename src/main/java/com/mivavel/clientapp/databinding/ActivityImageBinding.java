/*
 * Holds typed references to the three child views of the activity_image layout, a circular
 * progress indicator, a SubsamplingScaleImageView and a toolbar, under a FrameLayout root. Callers
 * either call an inflate method, which builds the view tree and then hands its root to bind, or
 * pass an already inflated root straight to bind. bind finds each child by id and builds an
 * instance only when all of them are found, so every public field is non-null once an instance
 * exists.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mivavel.clientapp.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final SubsamplingScaleImageView ssiv;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityImageBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar, @NonNull SubsamplingScaleImageView ssiv,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.ssiv = ssiv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML get no LayoutParams, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent instead of
    // the layout's root and bind would get the wrong view; parent here only supplies LayoutParams.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ssiv;
      SubsamplingScaleImageView ssiv = ViewBindings.findChildViewById(rootView, id);
      if (ssiv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException, not the missing-view error.
      return new ActivityImageBinding((FrameLayout) rootView, progressBar, ssiv, toolbar);
    }
    // Example: if progressBar is found but ssiv is not, id still holds R.id.ssiv, so the message
    // names that entry in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
