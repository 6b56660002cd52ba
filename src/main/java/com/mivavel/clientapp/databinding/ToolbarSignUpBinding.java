/*
 * Holds a typed reference to the back arrow of the toolbar_sign_up layout. inflate attaches the
 * layout to the given parent and binds against that parent, so getRoot returns the parent. bind
 * throws a NullPointerException naming back_arrow when that view is not found.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ToolbarSignUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backArrow;

  private ToolbarSignUpBinding(@NonNull View rootView, @NonNull ImageView backArrow) {
    this.rootView = rootView;
    this.backArrow = backArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views end up inside parent, which is why bind receives parent rather than the
    // result of inflate.
    inflater.inflate(R.layout.toolbar_sign_up, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      return new ToolbarSignUpBinding(rootView, backArrow);
    }
    // Only one lookup exists, so at this point id holds R.id.back_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
