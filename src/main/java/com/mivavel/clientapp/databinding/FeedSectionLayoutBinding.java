/*
 * Holds typed references to a feed section card: its title text and the RecyclerView listing the
 * section's items. Either inflate variant builds the card detached from any parent and passes it
 * to bind. bind looks up each child by id and fails on the first one that is absent.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class FeedSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView sectionContainer;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final TextView sectionTitle;

  private FeedSectionLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView sectionContainer, @NonNull RecyclerView sectionRecyclerView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionContainer = sectionContainer;
    this.sectionRecyclerView = sectionRecyclerView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params and does not add the view; the
    // explicit addView then attaches it, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so it is taken by cast instead of being searched for among
      // the children; sectionContainer and rootView end up as the same object, and a root of any
      // other type throws ClassCastException.
      CardView sectionContainer = (CardView) rootView;

      id = R.id.section_recyclerView;
      RecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new FeedSectionLayoutBinding((CardView) rootView, sectionContainer, sectionRecyclerView,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
