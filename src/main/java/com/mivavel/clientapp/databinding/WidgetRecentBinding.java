/*
 * Holds typed references to the stack view and the text view of the widget_recent layout, whose
 * root is a FrameLayout. Both inflate overloads inflate detached, attach to the parent only on
 * request, and pass the root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.StackView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class WidgetRecentBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so binding a root of another type throws ClassCastException,
   * and only after both lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StackView stackView;

  @NonNull
  public final TextView textViewHolder;

  private WidgetRecentBinding(@NonNull FrameLayout rootView, @NonNull StackView stackView,
      @NonNull TextView textViewHolder) {
    this.rootView = rootView;
    this.stackView = stackView;
    this.textViewHolder = textViewHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root itself; adding it to parent happens
    // afterward when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.stackView;
      StackView stackView = ViewBindings.findChildViewById(rootView, id);
      if (stackView == null) {
        break missingId;
      }

      // Checked only after stackView was found, so a layout missing both views reports stackView.
      id = R.id.textView_holder;
      TextView textViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (textViewHolder == null) {
        break missingId;
      }

      return new WidgetRecentBinding((FrameLayout) rootView, stackView, textViewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
