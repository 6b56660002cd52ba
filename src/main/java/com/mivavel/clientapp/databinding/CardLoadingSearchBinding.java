/*
 * Binds the card_loading_search layout to a holder with two typed fields. The layout is a
 * ConstraintLayout with a TextView and a circular progress indicator. inflate creates the layout
 * and delegates to bind, which finds both children or throws, naming the first absent id.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mivavel.clientapp.R;

public final class CardLoadingSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contextsText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  private CardLoadingSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contextsText, @NonNull CircularProgressIndicator loadingIndicator) {
    this.rootView = rootView;
    this.contextsText = contextsText;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoadingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoadingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // match parent without adding it. The addView below does the adding, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_loading_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoadingSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // CardCommentReplyBinding looks up these same two ids. That causes no clash, because each
      // bind searches only the views under the root it is given.
      id = R.id.contexts_text;
      TextView contextsText = ViewBindings.findChildViewById(rootView, id);
      if (contextsText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new CardLoadingSearchBinding((ConstraintLayout) rootView, contextsText,
          loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
