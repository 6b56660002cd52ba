/*
 * Wraps the home_warning layout, whose root is a RelativeLayout holding a CardView with a title, a
 * text and a close ImageButton. Both inflate overloads route the root to bind, which finds four
 * children by id and throws naming the first one missing. Unlike the card layouts, the root is not
 * exposed as a field. It is cast only when the binding is built, after all four lookups succeed.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class HomeWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeWarningText;

  @NonNull
  public final TextView homeWarningTitle;

  @NonNull
  public final ImageButton warningCloseButton;

  @NonNull
  public final CardView warningContent;

  private HomeWarningBinding(@NonNull RelativeLayout rootView, @NonNull TextView homeWarningText,
      @NonNull TextView homeWarningTitle, @NonNull ImageButton warningCloseButton,
      @NonNull CardView warningContent) {
    this.rootView = rootView;
    this.homeWarningText = homeWarningText;
    this.homeWarningTitle = homeWarningTitle;
    this.warningCloseButton = warningCloseButton;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so bind always receives the
    // RelativeLayout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search. If, say, warningCloseButton and warning_content are both
      // missing, the message names warningCloseButton.
      id = R.id.home_warning_text;
      TextView homeWarningText = ViewBindings.findChildViewById(rootView, id);
      if (homeWarningText == null) {
        break missingId;
      }

      id = R.id.home_warning_title;
      TextView homeWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeWarningTitle == null) {
        break missingId;
      }

      id = R.id.warningCloseButton;
      ImageButton warningCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (warningCloseButton == null) {
        break missingId;
      }

      id = R.id.warning_content;
      CardView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here. A root of another type with all four ids
      // present throws ClassCastException rather than the missing-view exception.
      return new HomeWarningBinding((RelativeLayout) rootView, homeWarningText, homeWarningTitle,
          warningCloseButton, warningContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
