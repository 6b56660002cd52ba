/*
 * Binds the crash_activity layout to typed fields. inflate inflates the layout detached,
 * optionally adds it to a parent, and then calls bind. bind looks up two Buttons and a TextView
 * under a RelativeLayout root. The binding's fields are final and set once, so callers read the
 * views straight from the public fields after inflate or bind returns.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class CrashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button crashacBtnCloseApp;

  @NonNull
  public final Button crashacBtnResume;

  @NonNull
  public final TextView crashacTxtCrashDetails;

  private CrashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button crashacBtnCloseApp, @NonNull Button crashacBtnResume,
      @NonNull TextView crashacTxtCrashDetails) {
    this.rootView = rootView;
    this.crashacBtnCloseApp = crashacBtnCloseApp;
    this.crashacBtnResume = crashacBtnResume;
    this.crashacTxtCrashDetails = crashacTxtCrashDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied here; whoever attaches the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in field order and stop at the first null. If both the resume button and the
    // details text are absent, the message names only crashac_btn_resume.
    missingId: {
      id = R.id.crashac_btn_close_app;
      Button crashacBtnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (crashacBtnCloseApp == null) {
        break missingId;
      }

      id = R.id.crashac_btn_resume;
      Button crashacBtnResume = ViewBindings.findChildViewById(rootView, id);
      if (crashacBtnResume == null) {
        break missingId;
      }

      id = R.id.crashac_txt_crash_details;
      TextView crashacTxtCrashDetails = ViewBindings.findChildViewById(rootView, id);
      if (crashacTxtCrashDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. bind checks the
      // root type only here, after all three lookups have succeeded.
      return new CrashActivityBinding((RelativeLayout) rootView, crashacBtnCloseApp,
          crashacBtnResume, crashacTxtCrashDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
