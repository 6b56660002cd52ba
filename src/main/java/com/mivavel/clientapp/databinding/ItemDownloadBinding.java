/*
 * Binds the item_download layout: a ConstraintLayout root with a MaterialCardView for the cover,
 * the cover ImageView, a LinearProgressIndicator, and four TextViews for title, status, percent
 * and details. Both inflate overloads build the view tree and pass its root to bind, which must
 * find all seven children by id before any binding is created. The first missing one stops the
 * search and is named in a NullPointerException, so holders of a binding can use every field
 * without null checks.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;

/**
 * A view binding class for the layout file {@code item_download.xml}.
 */
public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardCover;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewPercent;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTitle;

  private ItemDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCover, @NonNull ImageView imageViewCover,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView textViewDetails,
      @NonNull TextView textViewPercent, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.imageViewCover = imageViewCover;
    this.progressBar = progressBar;
    this.textViewDetails = textViewDetails;
    this.textViewPercent = textViewPercent;
    this.textViewStatus = textViewStatus;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ConstraintLayout root without attaching it;
    // attachment is done explicitly, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, card_cover first and textView_title last, and each overwrites
    // id before searching. A null result breaks out of the block at once; if, say, card_cover and
    // imageView_cover are found but progressBar is absent, id stays at progressBar and the four
    // TextViews are never searched.
    missingId: {
      id = R.id.card_cover;
      MaterialCardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.imageView_cover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_details;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textView_percent;
      TextView textViewPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercent == null) {
        break missingId;
      }

      id = R.id.textView_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root is cast to ConstraintLayout unchecked.
      return new ItemDownloadBinding((ConstraintLayout) rootView, cardCover, imageViewCover,
          progressBar, textViewDetails, textViewPercent, textViewStatus, textViewTitle);
    }
    // Converts the failed id to its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
