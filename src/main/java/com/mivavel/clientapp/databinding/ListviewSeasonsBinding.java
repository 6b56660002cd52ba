/*
 * Binds the listview_seasons layout, whose root is a ConstraintLayout container that holds a
 * single season name TextView. inflate produces the view and calls bind. bind casts the root to
 * the container type and looks up the one child, throwing with the resource name if that child is
 * absent.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ListviewSeasonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listviewSeasonsContainer;

  @NonNull
  public final TextView seasonName;

  private ListviewSeasonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listviewSeasonsContainer, @NonNull TextView seasonName) {
    this.rootView = rootView;
    this.listviewSeasonsContainer = listviewSeasonsContainer;
    this.seasonName = seasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewSeasonsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check can run.
    ConstraintLayout listviewSeasonsContainer = (ConstraintLayout) rootView;

    int id = R.id.season_name;
    TextView seasonName = ViewBindings.findChildViewById(rootView, id);
    // With only one child to find, a plain null check replaces the labelled-block pattern used by
    // the larger bindings; the message is built the same way.
    if (seasonName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root appears both as the value getRoot returns and as the public container field.
    return new ListviewSeasonsBinding((ConstraintLayout) rootView, listviewSeasonsContainer,
        seasonName);
  }
}
