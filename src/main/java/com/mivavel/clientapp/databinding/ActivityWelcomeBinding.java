package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

/**
 * Holds references to the views with ids in activity_welcome. No field is ever null, since bind
 * throws instead of returning a partial binding.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final MaterialButton buttonRegister;

  @NonNull
  public final RelativeLayout layoutLoginregister;

  @NonNull
  public final ImageView lineLeft;

  @NonNull
  public final ImageView lineRight;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final TextView or;

  @NonNull
  public final RelativeLayout orLay;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final ImageView splashTomatoLogo;

  @NonNull
  public final AppCompatTextView tomato;

  @NonNull
  public final ConstraintLayout welcomeActivity;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonLogin, @NonNull MaterialButton buttonRegister,
      @NonNull RelativeLayout layoutLoginregister, @NonNull ImageView lineLeft,
      @NonNull ImageView lineRight, @NonNull RelativeLayout logo, @NonNull TextView or,
      @NonNull RelativeLayout orLay, @NonNull SignInButton signInButton,
      @NonNull ImageView splashTomatoLogo, @NonNull AppCompatTextView tomato,
      @NonNull ConstraintLayout welcomeActivity) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.layoutLoginregister = layoutLoginregister;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.logo = logo;
    this.or = or;
    this.orLay = orLay;
    this.signInButton = signInButton;
    this.splashTomatoLogo = splashTomatoLogo;
    this.tomato = tomato;
    this.welcomeActivity = welcomeActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is this layout. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only after all child lookups, so a missing child is reported before a root of
   * the wrong type is detected.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that it names the missing view when the block is left
      // early.
      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_register;
      MaterialButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.layout_loginregister;
      RelativeLayout layoutLoginregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginregister == null) {
        break missingId;
      }

      id = R.id.line_left;
      ImageView lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      ImageView lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.orLay;
      RelativeLayout orLay = ViewBindings.findChildViewById(rootView, id);
      if (orLay == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // The lookup's type comes from the assignment. If this id belongs to a view that is not a
      // SignInButton, a ClassCastException is thrown here instead of the missing-view error.
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.splash_tomato_logo;
      ImageView splashTomatoLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashTomatoLogo == null) {
        break missingId;
      }

      id = R.id.tomato;
      AppCompatTextView tomato = ViewBindings.findChildViewById(rootView, id);
      if (tomato == null) {
        break missingId;
      }

      // welcomeActivity is the root itself, found by cast because child lookups never match the
      // root.
      ConstraintLayout welcomeActivity = (ConstraintLayout) rootView;

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, buttonLogin, buttonRegister,
          layoutLoginregister, lineLeft, lineRight, logo, or, orLay, signInButton, splashTomatoLogo,
          tomato, welcomeActivity);
    }
    // Reports only the first missing view in lookup order. Any later gaps surface once that one is
    // restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
