/*
 * Exposes the six child views of the listview_userfavorites_design layout, covering a card, a
 * thumbnail, a linear container and three text fields, as typed final fields for a favorites row.
 * Both inflate overloads funnel into bind. bind resolves each child by id in declaration order and
 * builds the binding only if every one is present. Otherwise it throws with the resource name of
 * the first absent view. getRoot returns the top ConstraintLayout for placement in a list or
 * parent.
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

public final class ListviewUserfavoritesDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView animeCapeCard;

  @NonNull
  public final ImageView animeThumbnail;

  @NonNull
  public final TextView episodes;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ListviewUserfavoritesDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView animeCapeCard, @NonNull ImageView animeThumbnail,
      @NonNull TextView episodes, @NonNull LinearLayout linearLayout, @NonNull TextView title,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.animeCapeCard = animeCapeCard;
    this.animeThumbnail = animeThumbnail;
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
  public static ListviewUserfavoritesDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewUserfavoritesDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached by the inflater. The explicit
    // addView does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_userfavorites_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewUserfavoritesDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Every lookup assigns id first, so the message below always names the view that broke out,
    // and later lookups are skipped.
    missingId: {
      id = R.id.anime_cape_card;
      CardView animeCapeCard = ViewBindings.findChildViewById(rootView, id);
      if (animeCapeCard == null) {
        break missingId;
      }

      id = R.id.anime_thumbnail;
      ImageView animeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (animeThumbnail == null) {
        break missingId;
      }

      // For example, if episodes is the missing child, both the card and the thumbnail were found.
      // id is R.id.episodes at the break, and the error names the entry ending in id/episodes.
      id = R.id.episodes;
      TextView episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The field is typed LinearLayout, so the view with this id must be a LinearLayout in the
      // layout for the assignment to succeed.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast on the assumption that it is a ConstraintLayout. All six children are
      // known to be non-null when the constructor is reached.
      return new ListviewUserfavoritesDesignBinding((ConstraintLayout) rootView, animeCapeCard,
          animeThumbnail, episodes, linearLayout, title, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
