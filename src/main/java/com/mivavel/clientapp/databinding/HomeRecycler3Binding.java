/*
 * Wraps the home_recycler_3 layout, a CardView root holding a section RecyclerView and a section
 * title. Both inflate overloads create the layout and pass its root to bind. bind requires
 * section_rv and section_title under that root and throws naming the first one missing.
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

public final class HomeRecycler3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeRecycler3;

  @NonNull
  public final RecyclerView sectionRv;

  @NonNull
  public final TextView sectionTitle;

  private HomeRecycler3Binding(@NonNull CardView rootView, @NonNull CardView homeRecycler3,
      @NonNull RecyclerView sectionRv, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.homeRecycler3 = homeRecycler3;
    this.sectionRv = sectionRv;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecycler3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecycler3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is left to the explicit addView,
    // so bind gets the card rather than the parent.
    View root = inflater.inflate(R.layout.home_recycler_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecycler3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // homeRecycler3 is the root itself, obtained by a cast rather than by id.
      CardView homeRecycler3 = (CardView) rootView;

      // section_rv is checked before section_title, so if both are absent the message names
      // section_rv.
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

      return new HomeRecycler3Binding((CardView) rootView, homeRecycler3, sectionRv, sectionTitle);
    }
    // id holds whichever lookup failed, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
