/*
 * Gives typed access to the item_tracklog layout: a ConstraintLayout root holding a badge
 * TextView, a MaterialCardView, a cover ImageView, chapters and title TextViews, and a
 * LinearLayout container. Both inflate overloads build the tree and call bind, which resolves the
 * six children one by one in field order. The first ID whose lookup returns null ends the search,
 * and its resource name goes into a NullPointerException, so every returned binding has all six
 * fields non-null. Fields come straight from the view tree, so a binding stays valid for as long
 * as that tree is kept.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mivavel.clientapp.R;

public final class ItemTracklogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final MaterialCardView cardCover;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final TextView textViewChapters;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LinearLayout titleContainer;

  private ItemTracklogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull MaterialCardView cardCover, @NonNull ImageView imageViewCover,
      @NonNull TextView textViewChapters, @NonNull TextView textViewTitle,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.badge = badge;
    this.cardCover = cardCover;
    this.imageViewCover = imageViewCover;
    this.textViewChapters = textViewChapters;
    this.textViewTitle = textViewTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTracklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTracklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; adding to it is done next and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTracklogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge, card_cover, imageView_cover, textView_chapters, textView_title,
    // title_container; if, say, the card and the title are both missing, only card_cover is
    // reported since its break skips the later checks.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card_cover;
      MaterialCardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.imageView_cover;
      // The cover image and the card are looked up separately by ID under rootView, so the code
      // does not depend on where the image sits in the tree.
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.textView_chapters;
      TextView textViewChapters = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapters == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // All six children exist at this point; the cast still throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemTracklogBinding((ConstraintLayout) rootView, badge, cardCover, imageViewCover,
          textViewChapters, textViewTitle, titleContainer);
    }
    // id holds the failing ID, which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
