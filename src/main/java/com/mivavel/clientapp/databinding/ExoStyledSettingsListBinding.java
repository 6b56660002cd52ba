/*
 * Wraps the exo_styled_settings_list layout, whose root view is itself a RecyclerView, so no child
 * lookups are needed. inflate creates the root, optionally attaches it, and passes it to bind.
 * bind casts it and stores the same object both as the root and as exoSettingsListview.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivavel.clientapp.R;

public final class ExoStyledSettingsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final RecyclerView exoSettingsListview;

  private ExoStyledSettingsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView exoSettingsListview) {
    this.rootView = rootView;
    this.exoSettingsListview = exoSettingsListview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoStyledSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoStyledSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout parameters can be generated; attachment is done by hand
    // below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.exo_styled_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoStyledSettingsListBinding bind(@NonNull View rootView) {
    // Checks for null itself because @NonNull is not enforced at run time. A root that is not a
    // RecyclerView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView exoSettingsListview = (RecyclerView) rootView;

    return new ExoStyledSettingsListBinding((RecyclerView) rootView, exoSettingsListview);
  }
}
