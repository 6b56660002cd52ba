/*
 * Binds the item_chapter layout: a LinearLayout root holding downloaded and new ImageViews plus
 * number, title and description TextViews. inflate builds the view tree and passes its root to
 * bind, which resolves all five children by id before constructing the binding, so every public
 * field is non-null once an instance exists. A missing child aborts with an exception naming it.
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

import com.mivavel.clientapp.R;

/**
 * A view binding class for the layout file {@code item_chapter.xml}.
 */
public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDownloaded;

  @NonNull
  public final ImageView imageViewNew;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewTitle;

  private ItemChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDownloaded, @NonNull ImageView imageViewNew,
      @NonNull TextView textViewDescription, @NonNull TextView textViewNumber,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewDownloaded = imageViewDownloaded;
    this.imageViewNew = imageViewNew;
    this.textViewDescription = textViewDescription;
    this.textViewNumber = textViewNumber;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The five lookups run in field order; a null result jumps out of the labelled block with id
    // still holding the failed id. For instance, if the layout lacks textView_number, the first
    // three lookups succeed, id is left at textView_number, and textView_title is not searched.
    missingId: {
      id = R.id.imageView_downloaded;
      ImageView imageViewDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloaded == null) {
        break missingId;
      }

      id = R.id.imageView_new;
      ImageView imageViewNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNew == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_number;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the unchecked cast requires the layout root
      // to be a LinearLayout.
      return new ItemChapterBinding((LinearLayout) rootView, imageViewDownloaded, imageViewNew,
          textViewDescription, textViewNumber, textViewTitle);
    }
    // Only the break path gets here, so id is always the first id that was not found; its resource
    // name makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
