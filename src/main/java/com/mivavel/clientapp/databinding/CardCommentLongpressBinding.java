/*
 * Gives typed access to the five child views of the card_comment_longpress layout, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind, and bind looks up
 * copyButton, deleteButton, deleteSeparator, reportButton and separator in that order. It either
 * returns a binding with all five set or throws naming the first id it did not find.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class CardCommentLongpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * Typed as plain View, so whatever view sits under deleteSeparator is accepted; the same holds
   * for separator.
   */
  @NonNull
  public final View deleteSeparator;

  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final View separator;

  private CardCommentLongpressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton copyButton, @NonNull MaterialButton deleteButton,
      @NonNull View deleteSeparator, @NonNull MaterialButton reportButton,
      @NonNull View separator) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.deleteSeparator = deleteSeparator;
    this.reportButton = reportButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCommentLongpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommentLongpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root itself reaches bind. A given parent only
    // supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.card_comment_longpress, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCommentLongpressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.copyButton;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteSeparator;
      View deleteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (deleteSeparator == null) {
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

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new CardCommentLongpressBinding((LinearLayout) rootView, copyButton, deleteButton,
          deleteSeparator, reportButton, separator);
    }
    // Builds the message from the resource name, for example package:id/separator if only the last
    // lookup failed. No partially filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
