/*
 * Binds the debug_activity layout, a ScrollView root holding fourteen Buttons and four Switches,
 * to typed public fields. inflate builds the tree detached, optionally appends it to a parent, and
 * hands the root to bind. bind resolves each of the 18 ids in turn and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final and set once in the private constructor, so a binding never changes after it is
 * created.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class DebugActivityBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to ScrollView, so callers can use scroll methods
   * without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button vtestBtn3gp;

  @NonNull
  public final Button vtestBtnCrashApp;

  @NonNull
  public final Button vtestBtnDash;

  @NonNull
  public final Button vtestBtnDash2;

  @NonNull
  public final Button vtestBtnDash3;

  @NonNull
  public final Button vtestBtnDashAndSubs;

  @NonNull
  public final Button vtestBtnHls;

  @NonNull
  public final Button vtestBtnMediaPicker;

  @NonNull
  public final Button vtestBtnMp3;

  @NonNull
  public final Button vtestBtnMp4;

  @NonNull
  public final Button vtestBtnMp42;

  @NonNull
  public final Button vtestBtnReplaylast;

  @NonNull
  public final Button vtestBtnSettings;

  @NonNull
  public final Button vtestBtnWebm;

  /**
   * These fields are android.widget.Switch, so the layout must use that class or a subclass at
   * these ids; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch vtestTglAddTitleExtra;

  @NonNull
  public final Switch vtestTglNonStandardTitle;

  @NonNull
  public final Switch vtestTglOpenDirect;

  @NonNull
  public final Switch vtestTglOpenShare;

  /**
   * Only bind reaches this constructor, and only with all 18 views non-null. Buttons come before
   * switches, matching the lookup order.
   */
  private DebugActivityBinding(@NonNull ScrollView rootView, @NonNull Button vtestBtn3gp,
      @NonNull Button vtestBtnCrashApp, @NonNull Button vtestBtnDash,
      @NonNull Button vtestBtnDash2, @NonNull Button vtestBtnDash3,
      @NonNull Button vtestBtnDashAndSubs, @NonNull Button vtestBtnHls,
      @NonNull Button vtestBtnMediaPicker, @NonNull Button vtestBtnMp3, @NonNull Button vtestBtnMp4,
      @NonNull Button vtestBtnMp42, @NonNull Button vtestBtnReplaylast,
      @NonNull Button vtestBtnSettings, @NonNull Button vtestBtnWebm,
      @NonNull Switch vtestTglAddTitleExtra, @NonNull Switch vtestTglNonStandardTitle,
      @NonNull Switch vtestTglOpenDirect, @NonNull Switch vtestTglOpenShare) {
    this.rootView = rootView;
    this.vtestBtn3gp = vtestBtn3gp;
    this.vtestBtnCrashApp = vtestBtnCrashApp;
    this.vtestBtnDash = vtestBtnDash;
    this.vtestBtnDash2 = vtestBtnDash2;
    this.vtestBtnDash3 = vtestBtnDash3;
    this.vtestBtnDashAndSubs = vtestBtnDashAndSubs;
    this.vtestBtnHls = vtestBtnHls;
    this.vtestBtnMediaPicker = vtestBtnMediaPicker;
    this.vtestBtnMp3 = vtestBtnMp3;
    this.vtestBtnMp4 = vtestBtnMp4;
    this.vtestBtnMp42 = vtestBtnMp42;
    this.vtestBtnReplaylast = vtestBtnReplaylast;
    this.vtestBtnSettings = vtestBtnSettings;
    this.vtestBtnWebm = vtestBtnWebm;
    this.vtestTglAddTitleExtra = vtestTglAddTitleExtra;
    this.vtestTglNonStandardTitle = vtestTglNonStandardTitle;
    this.vtestTglOpenDirect = vtestTglOpenDirect;
    this.vtestTglOpenShare = vtestTglOpenShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree; the caller adds getRoot() to a window or container, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the ScrollView root that bind casts.
    // Attaching happens separately on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // If vtest_btn_mp4_2 and vtest_tgl_open_share are both missing, the message names
    // vtest_btn_mp4_2, since every button is checked before any switch.
    missingId: {
      id = R.id.vtest_btn_3gp;
      // The generic lookup casts to Button at this assignment, so a non-Button view with this id
      // throws ClassCastException instead of returning null.
      Button vtestBtn3gp = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtn3gp == null) {
        break missingId;
      }

      id = R.id.vtest_btn_crash_app;
      Button vtestBtnCrashApp = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnCrashApp == null) {
        break missingId;
      }

      id = R.id.vtest_btn_dash;
      Button vtestBtnDash = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnDash == null) {
        break missingId;
      }

      id = R.id.vtest_btn_dash_2;
      Button vtestBtnDash2 = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnDash2 == null) {
        break missingId;
      }

      id = R.id.vtest_btn_dash_3;
      Button vtestBtnDash3 = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnDash3 == null) {
        break missingId;
      }

      id = R.id.vtest_btn_dash_and_subs;
      Button vtestBtnDashAndSubs = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnDashAndSubs == null) {
        break missingId;
      }

      id = R.id.vtest_btn_hls;
      Button vtestBtnHls = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnHls == null) {
        break missingId;
      }

      id = R.id.vtest_btn_media_picker;
      Button vtestBtnMediaPicker = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnMediaPicker == null) {
        break missingId;
      }

      id = R.id.vtest_btn_mp3;
      Button vtestBtnMp3 = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnMp3 == null) {
        break missingId;
      }

      id = R.id.vtest_btn_mp4;
      Button vtestBtnMp4 = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnMp4 == null) {
        break missingId;
      }

      id = R.id.vtest_btn_mp4_2;
      Button vtestBtnMp42 = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnMp42 == null) {
        break missingId;
      }

      id = R.id.vtest_btn_replaylast;
      Button vtestBtnReplaylast = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnReplaylast == null) {
        break missingId;
      }

      id = R.id.vtest_btn_settings;
      Button vtestBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnSettings == null) {
        break missingId;
      }

      id = R.id.vtest_btn_webm;
      Button vtestBtnWebm = ViewBindings.findChildViewById(rootView, id);
      if (vtestBtnWebm == null) {
        break missingId;
      }

      // Switch lookups follow the fourteen buttons, so a missing switch is reported only when
      // every button was found.
      id = R.id.vtest_tgl_add_title_extra;
      Switch vtestTglAddTitleExtra = ViewBindings.findChildViewById(rootView, id);
      if (vtestTglAddTitleExtra == null) {
        break missingId;
      }

      id = R.id.vtest_tgl_non_standard_title;
      Switch vtestTglNonStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (vtestTglNonStandardTitle == null) {
        break missingId;
      }

      id = R.id.vtest_tgl_open_direct;
      Switch vtestTglOpenDirect = ViewBindings.findChildViewById(rootView, id);
      if (vtestTglOpenDirect == null) {
        break missingId;
      }

      id = R.id.vtest_tgl_open_share;
      Switch vtestTglOpenShare = ViewBindings.findChildViewById(rootView, id);
      if (vtestTglOpenShare == null) {
        break missingId;
      }

      // The ScrollView cast is the only check on the root's type. A root of another class throws
      // ClassCastException here, after all children were resolved.
      return new DebugActivityBinding((ScrollView) rootView, vtestBtn3gp, vtestBtnCrashApp,
          vtestBtnDash, vtestBtnDash2, vtestBtnDash3, vtestBtnDashAndSubs, vtestBtnHls,
          vtestBtnMediaPicker, vtestBtnMp3, vtestBtnMp4, vtestBtnMp42, vtestBtnReplaylast,
          vtestBtnSettings, vtestBtnWebm, vtestTglAddTitleExtra, vtestTglNonStandardTitle,
          vtestTglOpenDirect, vtestTglOpenShare);
    }
    // getResourceName gives the package:type/entry form, so the failure reads like "Missing
    // required view with ID: <package>:id/vtest_btn_hls".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
