/*
 * Gives typed access to the cover image and the two text views of the item_search_suggestion_manga
 * layout, whose root is a LinearLayout. Inflation always goes through bind, which resolves the
 * three children in order and stops at the first one missing. That view's resource name is
 * reported in a NullPointerException, so a layout edit that drops or renames a view fails at bind
 * time rather than on first use.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.manga.base.ui.widgets.CoverImageView;

public final class ItemSearchSuggestionMangaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverImageView imageViewCover;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemSearchSuggestionMangaBinding(@NonNull LinearLayout rootView,
      @NonNull CoverImageView imageViewCover, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewCover = imageViewCover;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionMangaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, so
    // they are left to whatever adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_suggestion_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionMangaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_cover;
      CoverImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all three children exist.
      return new ItemSearchSuggestionMangaBinding((LinearLayout) rootView, imageViewCover,
          textViewSubtitle, textViewTitle);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name, so a missing subtitle view yields a message ending in id/textView_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
