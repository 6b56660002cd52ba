/*
 * Binds the dashboard screen: a ConstraintLayout root with a build-info text, a profile card and
 * its layout, user name and mail texts, and an included block of further items. bind looks up each
 * child in a fixed order. For the included block it wraps the found view in a
 * DashboardMiscBinding, so that block's views are reached through dashboardItems. inflate builds
 * the root unattached and attaches it only on request.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buildInfoTv;

  @NonNull
  public final DashboardMiscBinding dashboardItems;

  /**
   * Refers to the root itself, the same object rootView holds.
   */
  @NonNull
  public final ConstraintLayout fragmentDashboard;

  @NonNull
  public final ConstraintLayout profileCardLay;

  @NonNull
  public final TextView userMail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CardView userProfileCard;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buildInfoTv, @NonNull DashboardMiscBinding dashboardItems,
      @NonNull ConstraintLayout fragmentDashboard, @NonNull ConstraintLayout profileCardLay,
      @NonNull TextView userMail, @NonNull TextView userName, @NonNull CardView userProfileCard) {
    this.rootView = rootView;
    this.buildInfoTv = buildInfoTv;
    this.dashboardItems = dashboardItems;
    this.fragmentDashboard = fragmentDashboard;
    this.profileCardLay = profileCardLay;
    this.userMail = userMail;
    this.userName = userName;
    this.userProfileCard = userProfileCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.build_info_tv;
      TextView buildInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (buildInfoTv == null) {
        break missingId;
      }

      id = R.id.dashboard_items;
      // Found as a plain View and null-checked first, so a missing include is reported under the
      // dashboard_items id before any nested binding is attempted.
      View dashboardItems = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItems == null) {
        break missingId;
      }
      // Any exception DashboardMiscBinding.bind throws is not caught here; it passes up through
      // this method, and the remaining lookups below never run.
      DashboardMiscBinding binding_dashboardItems = DashboardMiscBinding.bind(dashboardItems);

      // The root cast sits midway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only after build_info_tv and dashboard_items were found.
      ConstraintLayout fragmentDashboard = (ConstraintLayout) rootView;

      id = R.id.profile_card_lay;
      ConstraintLayout profileCardLay = ViewBindings.findChildViewById(rootView, id);
      if (profileCardLay == null) {
        break missingId;
      }

      id = R.id.user_mail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last of the required lookups; with both user_mail and user_name absent, the message names
      // user_mail because it is checked first.
      id = R.id.user_profile_card;
      CardView userProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCard == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, buildInfoTv,
          binding_dashboardItems, fragmentDashboard, profileCardLay, userMail, userName,
          userProfileCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
