package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

/**
 * Holds references to the views with ids in card_banned. The root here is a LinearLayout, so
 * getRoot and the cast in bind use that type.
 */
public final class CardBannedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton appealButton;

  @NonNull
  public final TextView banReasonText;

  @NonNull
  public final TextView banReasonTitleTxt;

  @NonNull
  public final TextView banWarningTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerElements;

  @NonNull
  public final TextView homeWarningText;

  private CardBannedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton acceptButton,
      @NonNull MaterialButton appealButton, @NonNull TextView banReasonText,
      @NonNull TextView banReasonTitleTxt, @NonNull TextView banWarningTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout containerElements,
      @NonNull TextView homeWarningText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.appealButton = appealButton;
    this.banReasonText = banReasonText;
    this.banReasonTitleTxt = banReasonTitleTxt;
    this.banWarningTitle = banWarningTitle;
    this.constraintLayout = constraintLayout;
    this.containerElements = containerElements;
    this.homeWarningText = homeWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is this layout. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.card_banned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eight views must exist below rootView. Lookups stop at the first one missing.
   */
  @NonNull
  public static CardBannedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that it names the failing view after a break.
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.appealButton;
      MaterialButton appealButton = ViewBindings.findChildViewById(rootView, id);
      if (appealButton == null) {
        break missingId;
      }

      id = R.id.ban_reason_text;
      TextView banReasonText = ViewBindings.findChildViewById(rootView, id);
      if (banReasonText == null) {
        break missingId;
      }

      id = R.id.ban_reason_title_txt;
      TextView banReasonTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (banReasonTitleTxt == null) {
        break missingId;
      }

      id = R.id.ban_warning_title;
      TextView banWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (banWarningTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container_elements;
      ConstraintLayout containerElements = ViewBindings.findChildViewById(rootView, id);
      if (containerElements == null) {
        break missingId;
      }

      id = R.id.home_warning_text;
      TextView homeWarningText = ViewBindings.findChildViewById(rootView, id);
      if (homeWarningText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new CardBannedBinding((LinearLayout) rootView, acceptButton, appealButton,
          banReasonText, banReasonTitleTxt, banWarningTitle, constraintLayout, containerElements,
          homeWarningText);
    }
    // Reached only by break. The message gives the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
