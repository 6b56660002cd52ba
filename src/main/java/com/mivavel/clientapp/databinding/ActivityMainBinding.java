/*
 * Binds the activity_main layout: a ConstraintLayout root with a progress bar, an ImageView and an
 * AppCompatTextView found below it by id. Both inflate methods end in bind, and bind is also
 * usable on its own with a root that was inflated elsewhere. The root is exposed twice, through
 * getRoot and through mainActivity, and both refer to the same object. An instance is built only
 * after all three lookups succeed; otherwise a NullPointerException names the first id that was
 * not found.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root, not by looking up an id, so it
   * needs no child with this id.
   */
  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashTomatoLogo;

  @NonNull
  public final AppCompatTextView splashWarning;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the layout's own ConstraintLayout; letting
    // the inflater attach would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      // The lookups run in this order and stop at the first null, so one call reports at most one
      // missing view even when several are absent.
      id = R.id.progressBar;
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

      return new ActivityMainBinding((ConstraintLayout) rootView, mainActivity, progressBar,
          splashTomatoLogo, splashWarning);
    }
    // Reached only through a break, so id holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
