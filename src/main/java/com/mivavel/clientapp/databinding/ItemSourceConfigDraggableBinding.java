/*
 * Gives typed access to the item_source_config_draggable layout: a LinearLayout root holding two
 * ImageViews, a SwitchMaterial and a title TextView. Both inflate overloads finish in bind, which
 * resolves the four children in a fixed order before building the binding. The first child not
 * found ends the lookup and is named in a NullPointerException, so a binding that is returned
 * always has all four fields set.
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

public final class ItemSourceConfigDraggableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewConfig;

  @NonNull
  public final ImageView imageViewHandle;

  @NonNull
  public final SwitchMaterial switchToggle;

  @NonNull
  public final TextView textViewTitle;

  private ItemSourceConfigDraggableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewConfig, @NonNull ImageView imageViewHandle,
      @NonNull SwitchMaterial switchToggle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewConfig = imageViewConfig;
    this.imageViewHandle = imageViewHandle;
    this.switchToggle = switchToggle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceConfigDraggableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceConfigDraggableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root; it is added to the parent below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_source_config_draggable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceConfigDraggableBinding bind(@NonNull View rootView) {
    int id;
    // Order is config image, handle image, switch, title; with several missing, the error names
    // only the earliest of them in that order because each break leaves the whole block.
    missingId: {
      id = R.id.imageView_config;
      ImageView imageViewConfig = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfig == null) {
        break missingId;
      }

      id = R.id.imageView_handle;
      ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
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

      // All four lookups succeeded; the cast needs the layout root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemSourceConfigDraggableBinding((LinearLayout) rootView, imageViewConfig,
          imageViewHandle, switchToggle, textViewTitle);
    }
    // Reached only through a break, so id is the ID whose lookup returned null and getResourceName
    // gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
