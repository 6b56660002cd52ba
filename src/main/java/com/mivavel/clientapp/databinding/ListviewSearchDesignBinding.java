/*
 * Holds typed references to the seven child views of the listview_search_design layout: a card, a
 * thumbnail, a linear container and four text fields that describe one search result row. inflate
 * creates the view tree, optionally attaches it to a parent, then calls bind. bind looks up each
 * child in a fixed order and stops at the first one missing. It reports that child by resource
 * name, so a layout change that drops or renames an id shows up the first time the row is bound.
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

public final class ListviewSearchDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView resultCapeCard;

  @NonNull
  public final TextView resultEpisodes;

  @NonNull
  public final LinearLayout resultItem;

  @NonNull
  public final ImageView resultThumbnail;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultYear;

  @NonNull
  public final TextView searchResultType;

  private ListviewSearchDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView resultCapeCard, @NonNull TextView resultEpisodes,
      @NonNull LinearLayout resultItem, @NonNull ImageView resultThumbnail,
      @NonNull TextView resultTitle, @NonNull TextView resultYear,
      @NonNull TextView searchResultType) {
    this.rootView = rootView;
    this.resultCapeCard = resultCapeCard;
    this.resultEpisodes = resultEpisodes;
    this.resultItem = resultItem;
    this.resultThumbnail = resultThumbnail;
    this.resultTitle = resultTitle;
    this.resultYear = resultYear;
    this.searchResultType = searchResultType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewSearchDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewSearchDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. addView then
    // attaches the row only when asked, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.listview_search_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewSearchDesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, and each one sets id before checking for null. Only the first
    // missing view is reported, even when several are absent.
    missingId: {
      id = R.id.result_cape_card;
      CardView resultCapeCard = ViewBindings.findChildViewById(rootView, id);
      if (resultCapeCard == null) {
        break missingId;
      }

      id = R.id.result_episodes;
      TextView resultEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (resultEpisodes == null) {
        break missingId;
      }

      // resultItem is looked up as a LinearLayout, so the layout must declare it with that type or
      // a subclass; a different type fails when assigned, not with the missing-view message.
      id = R.id.resultItem;
      LinearLayout resultItem = ViewBindings.findChildViewById(rootView, id);
      if (resultItem == null) {
        break missingId;
      }

      id = R.id.result_thumbnail;
      ImageView resultThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (resultThumbnail == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.result_year;
      TextView resultYear = ViewBindings.findChildViewById(rootView, id);
      if (resultYear == null) {
        break missingId;
      }

      // This is the last lookup. Only when searchResultType is found does control reach the
      // return; otherwise id holds R.id.search_result_type for the message below.
      id = R.id.search_result_type;
      TextView searchResultType = ViewBindings.findChildViewById(rootView, id);
      if (searchResultType == null) {
        break missingId;
      }

      // All seven children have been checked non-null by this point, which is what the @NonNull
      // fields promise. The root cast requires a ConstraintLayout at the top of the layout.
      return new ListviewSearchDesignBinding((ConstraintLayout) rootView, resultCapeCard,
          resultEpisodes, resultItem, resultThumbnail, resultTitle, resultYear, searchResultType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
