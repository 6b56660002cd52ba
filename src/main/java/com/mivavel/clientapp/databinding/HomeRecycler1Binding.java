/*
 * Wraps the home_recycler_1 layout, a CardView holding a RecyclerView and a TextView. Both inflate
 * overloads build the layout and give its root to bind. bind casts the root to CardView, looks up
 * the two children by id, and throws a NullPointerException naming the first one absent.
 * homeRecyclerCard1 and the private root are the same view.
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

public final class HomeRecycler1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeRecyclerCard1;

  @NonNull
  public final RecyclerView homeRecyclerView1;

  @NonNull
  public final TextView homeRecyclerViewTextview1;

  private HomeRecycler1Binding(@NonNull CardView rootView, @NonNull CardView homeRecyclerCard1,
      @NonNull RecyclerView homeRecyclerView1, @NonNull TextView homeRecyclerViewTextview1) {
    this.rootView = rootView;
    this.homeRecyclerCard1 = homeRecyclerCard1;
    this.homeRecyclerView1 = homeRecyclerView1;
    this.homeRecyclerViewTextview1 = homeRecyclerViewTextview1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecycler1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecycler1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only supplies layout params. Attaching is done
    // below on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_recycler_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecycler1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is this card, so it needs no search. A root of any other type fails with
      // ClassCastException before either id is checked.
      CardView homeRecyclerCard1 = (CardView) rootView;

      // Setting id before the search means a break leaves it pointing at this view.
      id = R.id.home_recyclerView_1;
      RecyclerView homeRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.home_recyclerView_textview1;
      TextView homeRecyclerViewTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewTextview1 == null) {
        break missingId;
      }

      return new HomeRecycler1Binding((CardView) rootView, homeRecyclerCard1, homeRecyclerView1,
          homeRecyclerViewTextview1);
    }
    // Reached only via a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
