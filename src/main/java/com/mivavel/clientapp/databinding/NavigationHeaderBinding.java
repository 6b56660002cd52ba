/*
 * Binds the navigation_header layout, a RelativeLayout holding a divider, a logo image and a title
 * text. inflate builds the view tree and hands it to bind. bind finds the three children by id,
 * takes the root itself as the header container, and throws with the resource name of the first
 * child it cannot find. getRoot and the public navigationHeader field both refer to the same root
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.mivavel.clientapp.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final RelativeLayout navigationHeader;

  @NonNull
  public final TextView textViewTitle;

  private NavigationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialDivider divider, @NonNull ImageView imageViewLogo,
      @NonNull RelativeLayout navigationHeader, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewLogo = imageViewLogo;
    this.navigationHeader = navigationHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the header is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. Attaching is explicit below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without changing id. A root of a type other than
      // RelativeLayout fails with ClassCastException at this point, and only after the divider and
      // logo have been found.
      RelativeLayout navigationHeader = (RelativeLayout) rootView;

      // If the title is absent, id holds R.id.textView_title and the message names it. The header
      // container can never be reported, because it is the root and is not looked up.
      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new NavigationHeaderBinding((RelativeLayout) rootView, divider, imageViewLogo,
          navigationHeader, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
