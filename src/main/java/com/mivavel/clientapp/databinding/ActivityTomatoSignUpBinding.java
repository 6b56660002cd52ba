/*
 * Binds the sign-up screen's layout to typed fields: the sign-up button, the username, email and
 * password edit texts with their three input layouts, and the warning, welcome and help text
 * views. inflate builds R.layout.activity_tomato_sign_up and hands the root to bind. bind checks
 * each required child in a fixed order and throws on the first one missing. A returned instance
 * therefore has every field non-null, and all of them refer to views of a single tree.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mivavel.clientapp.R;

public final class ActivityTomatoSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton buttonSignUp;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView needHelpTextView;

  @NonNull
  public final TextInputLayout passwordInput;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so it equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout signInLayout;

  @NonNull
  public final TextInputEditText textInputEmail;

  @NonNull
  public final TextInputEditText textInputPassword;

  @NonNull
  public final TextInputEditText textInputUsername;

  @NonNull
  public final TextInputLayout usernameInput;

  @NonNull
  public final TextView warnText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Only bind calls this private constructor, after all ten child lookups and the root cast have
   * succeeded.
   */
  private ActivityTomatoSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton buttonSignUp, @NonNull TextInputLayout emailInput,
      @NonNull TextView needHelpTextView, @NonNull TextInputLayout passwordInput,
      @NonNull ConstraintLayout signInLayout, @NonNull TextInputEditText textInputEmail,
      @NonNull TextInputEditText textInputPassword, @NonNull TextInputEditText textInputUsername,
      @NonNull TextInputLayout usernameInput, @NonNull TextView warnText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.emailInput = emailInput;
    this.needHelpTextView = needHelpTextView;
    this.passwordInput = passwordInput;
    this.signInLayout = signInLayout;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.textInputUsername = textInputUsername;
    this.usernameInput = usernameInput;
    this.warnText = warnText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching. Attaching, when asked for, happens on the next line and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_tomato_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoSignUpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id keeps the
    // ID just tried. If several views are missing, only the first in this order is reported, e.g.
    // button_sign_up ahead of welcome_text.
    missingId: {
      id = R.id.button_sign_up;
      CircularProgressButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.need_help_textView;
      TextView needHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextView == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Cast without a lookup, so id is not updated. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout signInLayout = (ConstraintLayout) rootView;

      id = R.id.text_input_email;
      TextInputEditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputEditText textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_username;
      TextInputEditText textInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (textInputUsername == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.warn_text;
      TextView warnText = ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new ActivityTomatoSignUpBinding((ConstraintLayout) rootView, buttonSignUp, emailInput,
          needHelpTextView, passwordInput, signInLayout, textInputEmail, textInputPassword,
          textInputUsername, usernameInput, warnText, welcomeText);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
