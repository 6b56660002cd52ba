/*
 * Maps the dashboard_misc layout onto 28 typed fields under a RelativeLayout root: seven
 * ConstraintLayout items, each followed by a TextView title, then seven ImageViews and six plain
 * View separators. inflate produces the view tree and delegates to bind. bind resolves every id in
 * a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find. Nothing is cached between instances; each bind call does fresh lookups, so
 * binding the same root twice yields two objects that point at the same views.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class DashboardMiscBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose narrowed return type gives callers a
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each item container is paired with the TextView field after it, but the two are looked up
   * separately from the root, so this code does not require a title to sit inside its container.
   */
  @NonNull
  public final ConstraintLayout dashboardItemDiscord;

  @NonNull
  public final TextView dashboardItemDiscordTitle;

  @NonNull
  public final ConstraintLayout dashboardItemDownloads;

  @NonNull
  public final TextView dashboardItemDownloadsTitle;

  @NonNull
  public final ConstraintLayout dashboardItemHistory;

  @NonNull
  public final TextView dashboardItemHistoryTitle;

  @NonNull
  public final ConstraintLayout dashboardItemLogout;

  @NonNull
  public final TextView dashboardItemLogoutTitle;

  @NonNull
  public final ConstraintLayout dashboardItemProfile;

  @NonNull
  public final TextView dashboardItemProfileTitle;

  @NonNull
  public final ConstraintLayout dashboardItemSettings;

  @NonNull
  public final TextView dashboardItemSettingsTitle;

  @NonNull
  public final ConstraintLayout dashboardItemSupport;

  @NonNull
  public final TextView dashboardItemSupportTitle;

  /**
   * The ImageView fields are named independently of the item fields. From the fifth field on,
   * their order does not line up with the item fields above, so match them by id, not by position.
   */
  @NonNull
  public final ImageView icDiscord;

  @NonNull
  public final ImageView icDownloads;

  @NonNull
  public final ImageView icHistory;

  @NonNull
  public final ImageView icLogout;

  @NonNull
  public final ImageView icLove;

  @NonNull
  public final ImageView icProfile;

  @NonNull
  public final ImageView icSettings;

  /**
   * Typed as plain View because bind only needs the view to exist; any widget class with this id
   * satisfies the lookup.
   */
  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  private DashboardMiscBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dashboardItemDiscord,
      @NonNull TextView dashboardItemDiscordTitle,
      @NonNull ConstraintLayout dashboardItemDownloads,
      @NonNull TextView dashboardItemDownloadsTitle,
      @NonNull ConstraintLayout dashboardItemHistory,
      @NonNull TextView dashboardItemHistoryTitle,
      @NonNull ConstraintLayout dashboardItemLogout,
      @NonNull TextView dashboardItemLogoutTitle,
      @NonNull ConstraintLayout dashboardItemProfile,
      @NonNull TextView dashboardItemProfileTitle,
      @NonNull ConstraintLayout dashboardItemSettings,
      @NonNull TextView dashboardItemSettingsTitle,
      @NonNull ConstraintLayout dashboardItemSupport,
      @NonNull TextView dashboardItemSupportTitle, @NonNull ImageView icDiscord,
      @NonNull ImageView icDownloads, @NonNull ImageView icHistory, @NonNull ImageView icLogout,
      @NonNull ImageView icLove, @NonNull ImageView icProfile, @NonNull ImageView icSettings,
      @NonNull View separator0, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5) {
    // Many parameters share a type, so swapping two arguments in the call from bind would still
    // compile and silently misassign views; keep the argument order, parameter order and field
    // order aligned.
    this.rootView = rootView;
    this.dashboardItemDiscord = dashboardItemDiscord;
    this.dashboardItemDiscordTitle = dashboardItemDiscordTitle;
    this.dashboardItemDownloads = dashboardItemDownloads;
    this.dashboardItemDownloadsTitle = dashboardItemDownloadsTitle;
    this.dashboardItemHistory = dashboardItemHistory;
    this.dashboardItemHistoryTitle = dashboardItemHistoryTitle;
    this.dashboardItemLogout = dashboardItemLogout;
    this.dashboardItemLogoutTitle = dashboardItemLogoutTitle;
    this.dashboardItemProfile = dashboardItemProfile;
    this.dashboardItemProfileTitle = dashboardItemProfileTitle;
    this.dashboardItemSettings = dashboardItemSettings;
    this.dashboardItemSettingsTitle = dashboardItemSettingsTitle;
    this.dashboardItemSupport = dashboardItemSupport;
    this.dashboardItemSupportTitle = dashboardItemSupportTitle;
    this.icDiscord = icDiscord;
    this.icDownloads = icDownloads;
    this.icHistory = icHistory;
    this.icLogout = icLogout;
    this.icLove = icLove;
    this.icProfile = icProfile;
    this.icSettings = icSettings;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardMiscBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is an unattached tree whose root has no LayoutParams derived from
    // a parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the returned view is
    // the layout's RelativeLayout root, which bind expects. A non-null parent still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.dashboard_misc, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise addView is called on null. The
      // single-argument addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMiscBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The 28 lookups run top to bottom in field order, and the first null leaves the block. For a
    // layout missing both separator_2 and ic_love, the exception names ic_love, because it is
    // checked earlier.
    missingId: {
      id = R.id.dashboard_item_discord;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another class with this id throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout dashboardItemDiscord = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemDiscord == null) {
        break missingId;
      }

      id = R.id.dashboard_item_discord_title;
      TextView dashboardItemDiscordTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemDiscordTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_downloads;
      ConstraintLayout dashboardItemDownloads = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemDownloads == null) {
        break missingId;
      }

      id = R.id.dashboard_item_downloads_title;
      TextView dashboardItemDownloadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemDownloadsTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_history;
      ConstraintLayout dashboardItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemHistory == null) {
        break missingId;
      }

      id = R.id.dashboard_item_history_title;
      TextView dashboardItemHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemHistoryTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_logout;
      ConstraintLayout dashboardItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemLogout == null) {
        break missingId;
      }

      id = R.id.dashboard_item_logout_title;
      TextView dashboardItemLogoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemLogoutTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_profile;
      ConstraintLayout dashboardItemProfile = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemProfile == null) {
        break missingId;
      }

      id = R.id.dashboard_item_profile_title;
      TextView dashboardItemProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemProfileTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_settings;
      ConstraintLayout dashboardItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSettings == null) {
        break missingId;
      }

      id = R.id.dashboard_item_settings_title;
      TextView dashboardItemSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSettingsTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_support;
      ConstraintLayout dashboardItemSupport = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSupport == null) {
        break missingId;
      }

      id = R.id.dashboard_item_support_title;
      TextView dashboardItemSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSupportTitle == null) {
        break missingId;
      }

      id = R.id.ic_discord;
      ImageView icDiscord = ViewBindings.findChildViewById(rootView, id);
      if (icDiscord == null) {
        break missingId;
      }

      id = R.id.ic_downloads;
      ImageView icDownloads = ViewBindings.findChildViewById(rootView, id);
      if (icDownloads == null) {
        break missingId;
      }

      id = R.id.ic_history;
      ImageView icHistory = ViewBindings.findChildViewById(rootView, id);
      if (icHistory == null) {
        break missingId;
      }

      id = R.id.ic_logout;
      ImageView icLogout = ViewBindings.findChildViewById(rootView, id);
      if (icLogout == null) {
        break missingId;
      }

      id = R.id.ic_love;
      ImageView icLove = ViewBindings.findChildViewById(rootView, id);
      if (icLove == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      ImageView icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      // Separators are checked last, so a missing one is reported only after all 21 item, title
      // and icon views were found.
      id = R.id.separator_0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator_4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator_5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      // This is the only check on rootView's type, and it comes after every lookup. A root that is
      // not a RelativeLayout throws ClassCastException here even when every child was found.
      return new DashboardMiscBinding((RelativeLayout) rootView, dashboardItemDiscord,
          dashboardItemDiscordTitle, dashboardItemDownloads, dashboardItemDownloadsTitle,
          dashboardItemHistory, dashboardItemHistoryTitle, dashboardItemLogout,
          dashboardItemLogoutTitle, dashboardItemProfile, dashboardItemProfileTitle,
          dashboardItemSettings, dashboardItemSettingsTitle, dashboardItemSupport,
          dashboardItemSupportTitle, icDiscord, icDownloads, icHistory, icLogout, icLove,
          icProfile, icSettings, separator0, separator1, separator2, separator3, separator4,
          separator5);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/separator_5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
