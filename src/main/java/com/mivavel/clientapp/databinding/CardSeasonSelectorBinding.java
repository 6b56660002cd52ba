/*
 * Binds the card_season_selector layout to a holder with one typed field. The layout is a
 * LinearLayout whose only required child is a ListView. inflate creates the layout and calls bind,
 * which returns the holder or throws, naming the listview_seasons id.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class CardSeasonSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewSeasons;

  private CardSeasonSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewSeasons) {
    this.rootView = rootView;
    this.listviewSeasons = listviewSeasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_season_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSeasonSelectorBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the exception below can report it. With a single lookup, any
    // failure names listview_seasons.
    int id;
    missingId: {
      id = R.id.listview_seasons;
      ListView listviewSeasons = ViewBindings.findChildViewById(rootView, id);
      if (listviewSeasons == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new CardSeasonSelectorBinding((LinearLayout) rootView, listviewSeasons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
