package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

/**
 * Holds direct references to every view with an id in activity_userprofile_edit, so callers never
 * repeat lookups. Every field is set once in the constructor and is never null, because bind
 * refuses to build an instance when any lookup comes back empty.
 */
public final class ActivityUserprofileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityProfileEdit;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView changePicTxt;

  @NonNull
  public final ConstraintLayout containerProfile;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final ImageView gradientView;

  @NonNull
  public final EditText profileEditBioTextInputLayout;

  @NonNull
  public final TextView profileEditBioTextView;

  @NonNull
  public final EditText profileEditNameTextInputLayout;

  @NonNull
  public final TextView profileEditNameTextView;

  @NonNull
  public final ConstraintLayout rootEdits;

  @NonNull
  public final ConstraintLayout rootViewProfile;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollViewProfile;

  @NonNull
  public final ConstraintLayout toolbarProfile;

  @NonNull
  public final CardView userProfileCard;

  @NonNull
  public final ImageView userProfilePicture;

  /**
   * Private so that instances come only from inflate or bind, which have already checked that
   * every view exists.
   */
  private ActivityUserprofileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProfileEdit, @NonNull ImageView backArrow,
      @NonNull TextView changePicTxt, @NonNull ConstraintLayout containerProfile,
      @NonNull TextView editProfile, @NonNull ImageView gradientView,
      @NonNull EditText profileEditBioTextInputLayout, @NonNull TextView profileEditBioTextView,
      @NonNull EditText profileEditNameTextInputLayout, @NonNull TextView profileEditNameTextView,
      @NonNull ConstraintLayout rootEdits, @NonNull ConstraintLayout rootViewProfile,
      @NonNull MaterialButton saveButton, @NonNull NestedScrollView scrollViewProfile,
      @NonNull ConstraintLayout toolbarProfile, @NonNull CardView userProfileCard,
      @NonNull ImageView userProfilePicture) {
    this.rootView = rootView;
    this.activityProfileEdit = activityProfileEdit;
    this.backArrow = backArrow;
    this.changePicTxt = changePicTxt;
    this.containerProfile = containerProfile;
    this.editProfile = editProfile;
    this.gradientView = gradientView;
    this.profileEditBioTextInputLayout = profileEditBioTextInputLayout;
    this.profileEditBioTextView = profileEditBioTextView;
    this.profileEditNameTextInputLayout = profileEditNameTextInputLayout;
    this.profileEditNameTextView = profileEditNameTextView;
    this.rootEdits = rootEdits;
    this.rootViewProfile = rootViewProfile;
    this.saveButton = saveButton;
    this.scrollViewProfile = scrollViewProfile;
    this.toolbarProfile = toolbarProfile;
    this.userProfileCard = userProfileCard;
    this.userProfilePicture = userProfilePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityUserprofileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout parameters. Attaching is
   * done separately so the returned root is the inflated layout and not the parent. parent must be
   * non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityUserprofileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userprofile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout. Views are looked up in a fixed order, and
   * the first one absent ends the search.
   */
  @NonNull
  public static ActivityUserprofileEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is exposed as activityProfileEdit by casting, not by lookup, because
      // findChildViewById searches only below the given view. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout activityProfileEdit = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.changePic_txt;
      TextView changePicTxt = ViewBindings.findChildViewById(rootView, id);
      if (changePicTxt == null) {
        break missingId;
      }

      id = R.id.container_profile;
      ConstraintLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.editProfile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      ImageView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.profile_edit_bioTextInputLayout;
      EditText profileEditBioTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBioTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_bioTextView;
      TextView profileEditBioTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditBioTextView == null) {
        break missingId;
      }

      id = R.id.profile_edit_nameTextInputLayout;
      EditText profileEditNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profile_edit_nameTextView;
      TextView profileEditNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditNameTextView == null) {
        break missingId;
      }

      id = R.id.root_edits;
      ConstraintLayout rootEdits = ViewBindings.findChildViewById(rootView, id);
      if (rootEdits == null) {
        break missingId;
      }

      id = R.id.rootViewProfile;
      ConstraintLayout rootViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (rootViewProfile == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollViewProfile;
      NestedScrollView scrollViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewProfile == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      ConstraintLayout toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.user_profile_card;
      CardView userProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCard == null) {
        break missingId;
      }

      id = R.id.user_profile_picture;
      ImageView userProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePicture == null) {
        break missingId;
      }

      // rootView and activityProfileEdit are the same object, cast twice.
      return new ActivityUserprofileEditBinding((ConstraintLayout) rootView, activityProfileEdit,
          backArrow, changePicTxt, containerProfile, editProfile, gradientView,
          profileEditBioTextInputLayout, profileEditBioTextView, profileEditNameTextInputLayout,
          profileEditNameTextView, rootEdits, rootViewProfile, saveButton, scrollViewProfile,
          toolbarProfile, userProfileCard, userProfilePicture);
    }
    // Reached only through a break. The message carries the full resource name of the first
    // missing view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
