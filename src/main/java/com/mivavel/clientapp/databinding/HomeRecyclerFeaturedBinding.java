/*
 * Wraps the home_recycler_featured layout, a CardView root with a RecyclerView and a title. bind,
 * reached from both inflate overloads, casts the root and looks up section_rv and then
 * section_title. It throws a NullPointerException naming the first one missing.
 * HomeRecycler3Binding uses the same two ids, which works because each binding searches only under
 * its own root.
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

public final class HomeRecyclerFeaturedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeRecyclerFeatured;

  @NonNull
  public final RecyclerView sectionRv;

  @NonNull
  public final TextView sectionTitle;

  private HomeRecyclerFeaturedBinding(@NonNull CardView rootView,
      @NonNull CardView homeRecyclerFeatured, @NonNull RecyclerView sectionRv,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.homeRecyclerFeatured = homeRecyclerFeatured;
    this.sectionRv = sectionRv;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. The addView below does the attaching when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_recycler_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerFeaturedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is the featured card itself. A root of any other type throws ClassCastException
      // before any lookup.
      CardView homeRecyclerFeatured = (CardView) rootView;

      id = R.id.section_rv;
      RecyclerView sectionRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRv == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new HomeRecyclerFeaturedBinding((CardView) rootView, homeRecyclerFeatured, sectionRv,
          sectionTitle);
    }
    // Reached only via a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
