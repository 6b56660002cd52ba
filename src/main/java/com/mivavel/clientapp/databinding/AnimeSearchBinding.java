package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;

/**
 * Holds references to the views with ids in anime_search. All fields are non-null once bind
 * returns.
 */
public final class AnimeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView commentsBoxCard;

  @NonNull
  public final LinearLayout listViewLayout;

  @NonNull
  public final MaterialButton loadMoreButton;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ListView resultsListView;

  @NonNull
  public final ConstraintLayout searchBoxContainer;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchHeader;

  @NonNull
  public final TextView userSearch;

  private AnimeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView commentsBoxCard, @NonNull LinearLayout listViewLayout,
      @NonNull MaterialButton loadMoreButton, @NonNull LinearProgressIndicator loadingIndicator,
      @NonNull ListView resultsListView, @NonNull ConstraintLayout searchBoxContainer,
      @NonNull MaterialButton searchButton, @NonNull EditText searchEditText,
      @NonNull ConstraintLayout searchHeader, @NonNull TextView userSearch) {
    this.rootView = rootView;
    this.commentsBoxCard = commentsBoxCard;
    this.listViewLayout = listViewLayout;
    this.loadMoreButton = loadMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.resultsListView = resultsListView;
    this.searchBoxContainer = searchBoxContainer;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchHeader = searchHeader;
    this.userSearch = userSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled with addView so that bind receives the inflated root and not the
    // parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.anime_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view must exist under rootView. The first absent one aborts binding with
   * NullPointerException.
   */
  @NonNull
  public static AnimeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the failure message can name the view that was not
      // found.
      id = R.id.comments_box_card;
      CardView commentsBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (commentsBoxCard == null) {
        break missingId;
      }

      id = R.id.listViewLayout;
      LinearLayout listViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewLayout == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      MaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.resultsListView;
      ListView resultsListView = ViewBindings.findChildViewById(rootView, id);
      if (resultsListView == null) {
        break missingId;
      }

      id = R.id.search_box_container;
      ConstraintLayout searchBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxContainer == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_header;
      ConstraintLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.user_search;
      TextView userSearch = ViewBindings.findChildViewById(rootView, id);
      if (userSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. It is cast only after every child is found, so a
      // wrong root type shows up as ClassCastException only when all ids are present.
      return new AnimeSearchBinding((ConstraintLayout) rootView, commentsBoxCard, listViewLayout,
          loadMoreButton, loadingIndicator, resultsListView, searchBoxContainer, searchButton,
          searchEditText, searchHeader, userSearch);
    }
    // Reached only by break. id then holds the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
