/*
 * Binds the three text fields of the listview_profilecomments_design layout to typed fields for a
 * comment row. inflate builds the view, attaches it to the parent only on request, and passes it
 * to bind. bind treats the root itself as the comment container and looks up the remaining
 * children by id. Any missing child stops construction with an exception that names its resource
 * id.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ListviewProfilecommentsDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final TextView commentedOn;

  @NonNull
  public final TextView commenterDate;

  @NonNull
  public final TextView commenterText;

  private ListviewProfilecommentsDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentContainer, @NonNull TextView commentedOn,
      @NonNull TextView commenterDate, @NonNull TextView commenterText) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentedOn = commentedOn;
    this.commenterDate = commenterDate;
    this.commenterText = commenterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewProfilecommentsDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewProfilecommentsDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the inflater never attaches the row; the next step
    // does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_profilecomments_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewProfilecommentsDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The container is the root itself rather than a child found by id. It therefore needs no
      // null check and can never be the id named in the error.
      ConstraintLayout commentContainer = (ConstraintLayout) rootView;

      id = R.id.commented_on;
      TextView commentedOn = ViewBindings.findChildViewById(rootView, id);
      if (commentedOn == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.commenter_date rather than the id of commented_on,
      // which was already found.
      id = R.id.commenter_date;
      TextView commenterDate = ViewBindings.findChildViewById(rootView, id);
      if (commenterDate == null) {
        break missingId;
      }

      id = R.id.commenter_text;
      TextView commenterText = ViewBindings.findChildViewById(rootView, id);
      if (commenterText == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the value getRoot returns and once as the
      // public commentContainer field.
      return new ListviewProfilecommentsDesignBinding((ConstraintLayout) rootView, commentContainer,
          commentedOn, commenterDate, commenterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
