/*
 * Binds the sign-in screen's layout to typed fields, so callers reach its button, the email and
 * password fields, their input layouts and two text views directly. The inflate methods build
 * R.layout.activity_tomato_sign_in and pass the root to bind. bind resolves each child by ID and
 * either returns a fully populated instance or throws. All fields are final, so an instance stays
 * tied to the one view tree it was bound against.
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

public final class ActivityTomatoSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton buttonSignIn;

  @NonNull
  public final TextView needHelpTextView;

  /**
   * bind does not look this up by ID; it assigns the root view itself, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout signInLayout;

  @NonNull
  public final TextInputEditText textInputEmail;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputEditText textInputPassword;

  @NonNull
  public final TextView warnText;

  /**
   * Only bind can call this private constructor, and it does so only after every lookup has
   * succeeded.
   */
  private ActivityTomatoSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton buttonSignIn, @NonNull TextView needHelpTextView,
      @NonNull ConstraintLayout signInLayout, @NonNull TextInputEditText textInputEmail,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputEditText textInputPassword, @NonNull TextView warnText) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.needHelpTextView = needHelpTextView;
    this.signInLayout = signInLayout;
    this.textInputEmail = textInputEmail;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textInputPassword = textInputPassword;
    this.warnText = warnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view below instead, so bind receives the
    // inflated root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tomato_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoSignInBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.button_sign_in;
      CircularProgressButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.need_help_textView;
      TextView needHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextView == null) {
        break missingId;
      }

      // This cast and the one passed to the constructor both throw ClassCastException if the root
      // is not a ConstraintLayout. No ID is set here because nothing is searched.
      ConstraintLayout signInLayout = (ConstraintLayout) rootView;

      id = R.id.text_input_email;
      TextInputEditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputEditText textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.warn_text;
      TextView warnText = ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      return new ActivityTomatoSignInBinding((ConstraintLayout) rootView, buttonSignIn,
          needHelpTextView, signInLayout, textInputEmail, textInputLayout, textInputLayout2,
          textInputPassword, warnText);
    }
    // Reached only by a break. If, say, only warn_text is absent, id is R.id.warn_text and
    // getResourceName yields a name ending in id/warn_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
