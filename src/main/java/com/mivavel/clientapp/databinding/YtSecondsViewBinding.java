/*
 * Holds typed references to the three icons, their container and the seconds text of the
 * yt_seconds_view layout, rooted at a LinearLayout. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and delegate to bind. bind checks icon_1,
 * icon_2, icon_3, triangle_container and tv_seconds in that order. It throws a
 * NullPointerException naming the first one absent, so an instance exists only when all five were
 * found.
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

public final class YtSecondsViewBinding implements ViewBinding {
  /**
   * The LinearLayout cast from bind's argument; triangleContainer, by contrast, comes from an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout triangleContainer;

  @NonNull
  public final TextView tvSeconds;

  private YtSecondsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull LinearLayout triangleContainer, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.triangleContainer = triangleContainer;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtSecondsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtSecondsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated LinearLayout; attaching here would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.yt_seconds_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtSecondsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // icon_1 is checked first, so a layout missing every view reports icon_1.
      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.triangle_container;
      LinearLayout triangleContainer = ViewBindings.findChildViewById(rootView, id);
      if (triangleContainer == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all five lookups, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view error.
      return new YtSecondsViewBinding((LinearLayout) rootView, icon1, icon2, icon3,
          triangleContainer, tvSeconds);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
