/*
 * Wraps the home_recycler_4 layout, a CardView root containing a featured card with head and
 * bottom text, a RecyclerView and a Space. Inflation always ends in bind, which checks five ids
 * under the root in a fixed order. It throws a NullPointerException naming the first one missing.
 * The root is cast to CardView partway through, after the three featured-card lookups, so a wrong
 * root type is reported only once those succeed.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class HomeRecycler4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardFeatured1;

  @NonNull
  public final TextView cardFeaturedBottomText;

  @NonNull
  public final TextView cardFeaturedHeadText;

  @NonNull
  public final CardView homeRecycler4;

  @NonNull
  public final RecyclerView sectionRv;

  @NonNull
  public final Space spacer;

  private HomeRecycler4Binding(@NonNull CardView rootView, @NonNull CardView cardFeatured1,
      @NonNull TextView cardFeaturedBottomText, @NonNull TextView cardFeaturedHeadText,
      @NonNull CardView homeRecycler4, @NonNull RecyclerView sectionRv, @NonNull Space spacer) {
    this.rootView = rootView;
    this.cardFeatured1 = cardFeatured1;
    this.cardFeaturedBottomText = cardFeaturedBottomText;
    this.cardFeaturedHeadText = cardFeaturedHeadText;
    this.homeRecycler4 = homeRecycler4;
    this.sectionRv = sectionRv;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecycler4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecycler4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_recycler_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecycler4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides the error message: card_featured1, card_featured_bottom_text,
      // card_featured_head_text, section_rv, then spacer. For example, if both the head text and
      // spacer are missing, the exception names card_featured_head_text.
      id = R.id.card_featured1;
      CardView cardFeatured1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFeatured1 == null) {
        break missingId;
      }

      id = R.id.card_featured_bottom_text;
      TextView cardFeaturedBottomText = ViewBindings.findChildViewById(rootView, id);
      if (cardFeaturedBottomText == null) {
        break missingId;
      }

      id = R.id.card_featured_head_text;
      TextView cardFeaturedHeadText = ViewBindings.findChildViewById(rootView, id);
      if (cardFeaturedHeadText == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CardView but has a missing
      // featured child still gets the missing-view exception; otherwise this line throws
      // ClassCastException.
      CardView homeRecycler4 = (CardView) rootView;

      id = R.id.section_rv;
      RecyclerView sectionRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRv == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new HomeRecycler4Binding((CardView) rootView, cardFeatured1, cardFeaturedBottomText,
          cardFeaturedHeadText, homeRecycler4, sectionRv, spacer);
    }
    // id still holds the failed lookup when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
