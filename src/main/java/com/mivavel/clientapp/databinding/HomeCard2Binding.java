/*
 * Binds the home_card_2 layout, a CardView root holding six child CardViews and six ImageViews
 * named trending_1 through trending_6. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind resolves the twelve children in a fixed order and builds the binding
 * only if none is missing. The root appears twice, as rootView and as homeCard2.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class HomeCard2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Fields follow alphabetical name order, so cardFive comes before cardOne.
   */
  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  /**
   * This is the same view as rootView, produced by casting the root in bind.
   */
  @NonNull
  public final CardView homeCard2;

  @NonNull
  public final ImageView trending1;

  @NonNull
  public final ImageView trending2;

  @NonNull
  public final ImageView trending3;

  @NonNull
  public final ImageView trending4;

  @NonNull
  public final ImageView trending5;

  @NonNull
  public final ImageView trending6;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view.
   */
  private HomeCard2Binding(@NonNull CardView rootView, @NonNull CardView cardFive,
      @NonNull CardView cardFour, @NonNull CardView cardOne, @NonNull CardView cardSix,
      @NonNull CardView cardThree, @NonNull CardView cardTwo, @NonNull CardView homeCard2,
      @NonNull ImageView trending1, @NonNull ImageView trending2, @NonNull ImageView trending3,
      @NonNull ImageView trending4, @NonNull ImageView trending5, @NonNull ImageView trending6) {
    this.rootView = rootView;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.homeCard2 = homeCard2;
    this.trending1 = trending1;
    this.trending2 = trending2;
    this.trending3 = trending3;
    this.trending4 = trending4;
    this.trending5 = trending5;
    this.trending6 = trending6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCard2Binding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cardFive;
      // Each lookup searches the root's descendants. On null, the break leaves id set to this
      // lookup's ID for the error message.
      CardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.cardFour;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardOne;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardSix;
      CardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.cardThree;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, which throws ClassCastException if it is not a
      // CardView.
      CardView homeCard2 = (CardView) rootView;

      // id is reassigned before each lookup, so that it names the view being searched when a break
      // happens.
      id = R.id.trending_1;
      ImageView trending1 = ViewBindings.findChildViewById(rootView, id);
      if (trending1 == null) {
        break missingId;
      }

      id = R.id.trending_2;
      ImageView trending2 = ViewBindings.findChildViewById(rootView, id);
      if (trending2 == null) {
        break missingId;
      }

      id = R.id.trending_3;
      ImageView trending3 = ViewBindings.findChildViewById(rootView, id);
      if (trending3 == null) {
        break missingId;
      }

      id = R.id.trending_4;
      ImageView trending4 = ViewBindings.findChildViewById(rootView, id);
      if (trending4 == null) {
        break missingId;
      }

      id = R.id.trending_5;
      ImageView trending5 = ViewBindings.findChildViewById(rootView, id);
      if (trending5 == null) {
        break missingId;
      }

      id = R.id.trending_6;
      ImageView trending6 = ViewBindings.findChildViewById(rootView, id);
      if (trending6 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new HomeCard2Binding((CardView) rootView, cardFive, cardFour, cardOne, cardSix,
          cardThree, cardTwo, homeCard2, trending1, trending2, trending3, trending4, trending5,
          trending6);
    }
    // For example, if only trending_4 is absent, the earlier nine lookups pass, id is
    // R.id.trending_4, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
