/*
 * Binds the home_card_1 layout: a CardView root holding six child CardViews and six ImageViews
 * found by ID. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child in a fixed order and builds the binding only once all twelve are found. The root is
 * stored twice, as rootView and as homeCard1.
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

public final class HomeCard1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The child fields are listed alphabetically by name, not by card number.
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
   * This is the same object as rootView: bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final CardView homeCard1;

  /**
   * The six image views are found by the IDs popular_1 through popular_6.
   */
  @NonNull
  public final ImageView popular1;

  @NonNull
  public final ImageView popular2;

  @NonNull
  public final ImageView popular3;

  @NonNull
  public final ImageView popular4;

  @NonNull
  public final ImageView popular5;

  @NonNull
  public final ImageView popular6;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is non-null.
   */
  private HomeCard1Binding(@NonNull CardView rootView, @NonNull CardView cardFive,
      @NonNull CardView cardFour, @NonNull CardView cardOne, @NonNull CardView cardSix,
      @NonNull CardView cardThree, @NonNull CardView cardTwo, @NonNull CardView homeCard1,
      @NonNull ImageView popular1, @NonNull ImageView popular2, @NonNull ImageView popular3,
      @NonNull ImageView popular4, @NonNull ImageView popular5, @NonNull ImageView popular6) {
    this.rootView = rootView;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.homeCard1 = homeCard1;
    this.popular1 = popular1;
    this.popular2 = popular2;
    this.popular3 = popular3;
    this.popular4 = popular4;
    this.popular5 = popular5;
    this.popular6 = popular6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below does the attaching. Parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_card_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCard1Binding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cardFive;
      // ViewBindings.findChildViewById looks among the root's children and their descendants. A
      // null result jumps to the error path with id still set to this ID.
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

      // The root is taken by cast, not by ID lookup, and this throws ClassCastException if it is
      // not a CardView.
      CardView homeCard1 = (CardView) rootView;

      id = R.id.popular_1;
      ImageView popular1 = ViewBindings.findChildViewById(rootView, id);
      if (popular1 == null) {
        break missingId;
      }

      id = R.id.popular_2;
      ImageView popular2 = ViewBindings.findChildViewById(rootView, id);
      if (popular2 == null) {
        break missingId;
      }

      id = R.id.popular_3;
      ImageView popular3 = ViewBindings.findChildViewById(rootView, id);
      if (popular3 == null) {
        break missingId;
      }

      id = R.id.popular_4;
      ImageView popular4 = ViewBindings.findChildViewById(rootView, id);
      if (popular4 == null) {
        break missingId;
      }

      id = R.id.popular_5;
      ImageView popular5 = ViewBindings.findChildViewById(rootView, id);
      if (popular5 == null) {
        break missingId;
      }

      id = R.id.popular_6;
      ImageView popular6 = ViewBindings.findChildViewById(rootView, id);
      if (popular6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, which matches the @NonNull
      // fields.
      return new HomeCard1Binding((CardView) rootView, cardFive, cardFour, cardOne, cardSix,
          cardThree, cardTwo, homeCard1, popular1, popular2, popular3, popular4, popular5, popular6);
    }
    // Reached only through a break, so id holds the first missing ID. For example, if cardOne is
    // absent, the message ends with the resource name for R.id.cardOne, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
