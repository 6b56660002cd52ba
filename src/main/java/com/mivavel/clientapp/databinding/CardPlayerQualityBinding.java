/*
 * Gives typed access to the card_player_quality layout: a LinearLayout root with three
 * MaterialButtons, held as q1080, q480 and q720, and a TextView. Construction goes from inflate to
 * bind to the private constructor. bind returns only when all four views are found, so callers can
 * use the fields without null checks.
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

public final class CardPlayerQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton q1080;

  @NonNull
  public final MaterialButton q480;

  @NonNull
  public final MaterialButton q720;

  @NonNull
  public final TextView textView;

  /**
   * Takes the views in the order bind finds them. Because the constructor is private, no instance
   * can exist with a missing view.
   */
  private CardPlayerQualityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton q1080,
      @NonNull MaterialButton q480, @NonNull MaterialButton q720, @NonNull TextView textView) {
    this.rootView = rootView;
    this.q1080 = q1080;
    this.q480 = q480;
    this.q720 = q720;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_player_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If q480 and textView are both absent,
      // q1080 is found, the q480 lookup returns null, and the message names q480 only.
      id = R.id.q1080;
      MaterialButton q1080 = ViewBindings.findChildViewById(rootView, id);
      if (q1080 == null) {
        break missingId;
      }

      id = R.id.q480;
      MaterialButton q480 = ViewBindings.findChildViewById(rootView, id);
      if (q480 == null) {
        break missingId;
      }

      id = R.id.q720;
      MaterialButton q720 = ViewBindings.findChildViewById(rootView, id);
      if (q720 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a view of that type at the top, not just
      // any view that contains these ids.
      return new CardPlayerQualityBinding((LinearLayout) rootView, q1080, q480, q720, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
