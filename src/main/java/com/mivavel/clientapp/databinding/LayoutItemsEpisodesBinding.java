/*
 * Turns the layout_items_episodes layout into typed references to an image, a card and two text
 * views under a RelativeLayout root. inflate builds the tree from the layout resource and hands it
 * to bind. bind resolves the four children in a fixed order and stops at the first one that is
 * absent. The holder only stores those references; callers read the public fields and getRoot to
 * fill in and place the layout.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class LayoutItemsEpisodesBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final CardView recyclerCard1;

  @NonNull public final TextView textViewAnimeName;

  @NonNull public final TextView textViewEpisodeName;

  private LayoutItemsEpisodesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull CardView recyclerCard1, @NonNull TextView textViewAnimeName,
      @NonNull TextView textViewEpisodeName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerCard1 = recyclerCard1;
    this.textViewAnimeName = textViewAnimeName;
    this.textViewEpisodeName = textViewEpisodeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemsEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemsEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means parent is used only to compute layout
    // parameters here. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_items_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemsEpisodesBinding bind(@NonNull View rootView) {
    // A missing child view records its ID and breaks out to the error below.
    int id;
    missingId: {
      // Checks run in a fixed order, so if both image_view and textView_episode_name are absent,
      // only image_view is named in the error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }

      CardView recyclerCard1 = ViewBindings.findChildViewById(rootView, R.id.recycler_card_1);
      if (recyclerCard1 == null) {
        id = R.id.recycler_card_1;
        break missingId;
      }

      TextView textViewAnimeName = ViewBindings.findChildViewById(rootView, R.id.textView_anime_name);
      if (textViewAnimeName == null) {
        id = R.id.textView_anime_name;
        break missingId;
      }

      TextView textViewEpisodeName = ViewBindings.findChildViewById(rootView, R.id.textView_episode_name);
      if (textViewEpisodeName == null) {
        id = R.id.textView_episode_name;
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type makes bind
      // throw ClassCastException instead of the missing-view error.
      return new LayoutItemsEpisodesBinding((RelativeLayout) rootView, imageView, recyclerCard1,
          textViewAnimeName, textViewEpisodeName);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // :id/textView_anime_name when that view is absent. That name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
