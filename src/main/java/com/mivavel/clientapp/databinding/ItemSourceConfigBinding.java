/*
 * Gives typed access to the item_source_config layout: a LinearLayout root with an icon ImageView,
 * a SwitchMaterial and a title TextView. The inflate overloads build the view tree and then call
 * bind, which finds each required child by ID in a fixed order. A binding is created only when all
 * three are present; otherwise bind throws a NullPointerException carrying the resource name of
 * the first one not found.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mivavel.clientapp.R;

public final class ItemSourceConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final TextView textViewTitle;

  private ItemSourceConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.switchToggle = switchToggle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the optional attach below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_source_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceConfigBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icon, switch, title; if both the switch and the title are absent, only
    // switch_toggle appears in the error, since the first break skips the rest.
    missingId: {
      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchMaterial switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException for any
      // other root type.
      return new ItemSourceConfigBinding((LinearLayout) rootView, imageViewIcon, switchToggle,
          textViewTitle);
    }
    // getResourceName converts the numeric ID left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
