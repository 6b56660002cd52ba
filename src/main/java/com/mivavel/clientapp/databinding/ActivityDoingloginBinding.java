/*
 * Wraps the root and three descendants of the activity_doinglogin layout in one object, so callers
 * get typed references instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass the root to bind, which finds each required child by id and builds the instance through
 * the private constructor. A view inflated elsewhere can go straight to bind. The root is
 * reachable both through getRoot() and through mainActivity, and all references are final.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ActivityDoingloginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashTomatoLogo;

  @NonNull
  public final AppCompatTextView splashWarning;

  private ActivityDoingloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainActivity, @NonNull ProgressBar progressBar,
      @NonNull ImageView splashTomatoLogo, @NonNull AppCompatTextView splashWarning) {
    this.rootView = rootView;
    this.mainActivity = mainActivity;
    this.progressBar = progressBar;
    this.splashTomatoLogo = splashTomatoLogo;
    this.splashWarning = splashWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoingloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoingloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_doinglogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoingloginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found, and the code after the block reports it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      // findChildViewById returns null when no descendant has this id, and that null is what ends
      // the block.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_tomato_logo;
      ImageView splashTomatoLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashTomatoLogo == null) {
        break missingId;
      }

      id = R.id.splash_warning;
      AppCompatTextView splashWarning = ViewBindings.findChildViewById(rootView, id);
      if (splashWarning == null) {
        break missingId;
      }

      return new ActivityDoingloginBinding((ConstraintLayout) rootView, mainActivity, progressBar,
          splashTomatoLogo, splashWarning);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/splash_warning.
    // If only splash_warning is absent, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
