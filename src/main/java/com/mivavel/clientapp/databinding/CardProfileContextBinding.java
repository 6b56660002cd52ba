/*
 * Wraps the card_profile_context layout in a holder with typed final fields. The layout is a
 * LinearLayout holding two ConstraintLayout items, two MaterialButtons and a plain View separator.
 * inflate creates the layout and delegates to bind. bind requires all five ids under the root and
 * passes them to the private constructor in lookup order, or throws for the first id that is
 * absent.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class CardProfileContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemReport;

  @NonNull
  public final ConstraintLayout itemShare;

  @NonNull
  public final MaterialButton reportButton;

  /**
   * Declared as View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton shareButton;

  private CardProfileContextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemReport, @NonNull ConstraintLayout itemShare,
      @NonNull MaterialButton reportButton, @NonNull View separator,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.itemReport = itemReport;
    this.itemShare = itemShare;
    this.reportButton = reportButton;
    this.separator = separator;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that match it. Attaching is left to the
    // addView below, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.card_profile_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileContextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_report;
      // The generic lookup is cast to the declared type on assignment. A view with this id that is
      // not a ConstraintLayout therefore throws ClassCastException here, instead of reaching the
      // missing-id message.
      ConstraintLayout itemReport = ViewBindings.findChildViewById(rootView, id);
      if (itemReport == null) {
        break missingId;
      }

      id = R.id.item_share;
      ConstraintLayout itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.reportButton;
      MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for the cast to succeed.
      return new CardProfileContextBinding((LinearLayout) rootView, itemReport, itemShare,
          reportButton, separator, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
