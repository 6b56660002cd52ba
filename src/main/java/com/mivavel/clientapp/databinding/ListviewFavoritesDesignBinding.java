/*
 * Turns the listview_favorites_design layout into typed references to nine child views under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up each child by ID in a fixed order. It then builds the holder, or throws
 * NullPointerException with the resource name of the first ID it did not find. The references are
 * final and set only in the private constructor, so a holder always matches the tree it was built
 * from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ListviewFavoritesDesignBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CardView animeCapeCard;

  @NonNull public final ImageView animeThumbnail;

  @NonNull public final TextView contentType;

  @NonNull public final LinearLayout deleteIcon;

  @NonNull public final ImageView deleteImage;

  @NonNull public final TextView episodes;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final TextView title;

  @NonNull public final TextView year;

  private ListviewFavoritesDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView animeCapeCard, @NonNull ImageView animeThumbnail,
      @NonNull TextView contentType, @NonNull LinearLayout deleteIcon,
      @NonNull ImageView deleteImage, @NonNull TextView episodes,
      @NonNull LinearLayout linearLayout, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.animeCapeCard = animeCapeCard;
    this.animeThumbnail = animeThumbnail;
    this.contentType = contentType;
    this.deleteIcon = deleteIcon;
    this.deleteImage = deleteImage;
    this.episodes = episodes;
    this.linearLayout = linearLayout;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFavoritesDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFavoritesDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. Attaching is left to addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_favorites_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFavoritesDesignBinding bind(@NonNull View rootView) {
    // A missing child view records its ID and breaks out to the error below.
    int id;
    missingId: {
      // The order of these checks fixes which ID is reported. If anime_cape_card and year are both
      // missing, the error names anime_cape_card, and the remaining lookups are skipped.
      CardView animeCapeCard = ViewBindings.findChildViewById(rootView, R.id.anime_cape_card);
      if (animeCapeCard == null) {
        id = R.id.anime_cape_card;
        break missingId;
      }

      ImageView animeThumbnail = ViewBindings.findChildViewById(rootView, R.id.anime_thumbnail);
      if (animeThumbnail == null) {
        id = R.id.anime_thumbnail;
        break missingId;
      }

      TextView contentType = ViewBindings.findChildViewById(rootView, R.id.content_type);
      if (contentType == null) {
        id = R.id.content_type;
        break missingId;
      }

      LinearLayout deleteIcon = ViewBindings.findChildViewById(rootView, R.id.delete_icon);
      if (deleteIcon == null) {
        id = R.id.delete_icon;
        break missingId;
      }

      ImageView deleteImage = ViewBindings.findChildViewById(rootView, R.id.delete_image);
      if (deleteImage == null) {
        id = R.id.delete_image;
        break missingId;
      }

      TextView episodes = ViewBindings.findChildViewById(rootView, R.id.episodes);
      if (episodes == null) {
        id = R.id.episodes;
        break missingId;
      }

      // The IDs linearLayout and title are also looked up by the episodes layout binding. Each
      // bind searches only below the root it was given, so the two layouts never pick up each
      // other's views.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        id = R.id.linearLayout;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        id = R.id.year;
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListviewFavoritesDesignBinding((ConstraintLayout) rootView, animeCapeCard,
          animeThumbnail, contentType, deleteIcon, deleteImage, episodes, linearLayout, title,
          year);
    }
    // id is always assigned before control reaches here. getResourceName expands it to a name
    // ending in, for example, :id/delete_image, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
