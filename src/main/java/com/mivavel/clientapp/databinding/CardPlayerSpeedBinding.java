/*
 * Binds the card_player_speed layout to a holder of typed final fields. The layout is a
 * LinearLayout with four MaterialButtons and a TextView. Callers go through inflate, which builds
 * the layout and calls bind, or they call bind on an existing root. bind finds the five views in a
 * fixed order and throws, naming the first one missing.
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

public final class CardPlayerSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fast;

  @NonNull
  public final MaterialButton halfFast;

  @NonNull
  public final MaterialButton normal;

  @NonNull
  public final MaterialButton oneQuarterFast;

  @NonNull
  public final TextView textView;

  private CardPlayerSpeedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fast,
      @NonNull MaterialButton halfFast, @NonNull MaterialButton normal,
      @NonNull MaterialButton oneQuarterFast, @NonNull TextView textView) {
    this.rootView = rootView;
    this.fast = fast;
    this.halfFast = halfFast;
    this.normal = normal;
    this.oneQuarterFast = oneQuarterFast;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.card_player_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fast;
      MaterialButton fast = ViewBindings.findChildViewById(rootView, id);
      if (fast == null) {
        break missingId;
      }

      // Only the first missing id is reported. If half_fast is absent, fast has already been
      // found, and the block exits here before normal, one_quarter_fast or textView are checked.
      id = R.id.half_fast;
      MaterialButton halfFast = ViewBindings.findChildViewById(rootView, id);
      if (halfFast == null) {
        break missingId;
      }

      id = R.id.normal;
      MaterialButton normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.one_quarter_fast;
      MaterialButton oneQuarterFast = ViewBindings.findChildViewById(rootView, id);
      if (oneQuarterFast == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new CardPlayerSpeedBinding((LinearLayout) rootView, fast, halfFast, normal,
          oneQuarterFast, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
