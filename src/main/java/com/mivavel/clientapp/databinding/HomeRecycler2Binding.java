/*
 * Wraps the home_recycler_2 layout: a CardView root with a RecyclerView and a TextView inside.
 * Inflating always goes through bind. bind takes the root as homeRecyclerCard2, finds
 * home_recyclerView_2 and then home_recyclerView_textview2, and throws on the first absent one. So
 * a returned binding never has a null field.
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

public final class HomeRecycler2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeRecyclerCard2;

  @NonNull
  public final RecyclerView homeRecyclerView2;

  @NonNull
  public final TextView homeRecyclerViewTextview2;

  private HomeRecycler2Binding(@NonNull CardView rootView, @NonNull CardView homeRecyclerCard2,
      @NonNull RecyclerView homeRecyclerView2, @NonNull TextView homeRecyclerViewTextview2) {
    this.rootView = rootView;
    this.homeRecyclerCard2 = homeRecyclerCard2;
    this.homeRecyclerView2 = homeRecyclerView2;
    this.homeRecyclerViewTextview2 = homeRecyclerViewTextview2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecycler2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecycler2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent below instead. So
    // the returned binding always wraps the layout root, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_recycler_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecycler2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root here means a root that is not a CardView throws ClassCastException rather
      // than the missing-view exception.
      CardView homeRecyclerCard2 = (CardView) rootView;

      id = R.id.home_recyclerView_2;
      RecyclerView homeRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.home_recyclerView_textview2;
      TextView homeRecyclerViewTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewTextview2 == null) {
        break missingId;
      }

      return new HomeRecycler2Binding((CardView) rootView, homeRecyclerCard2, homeRecyclerView2,
          homeRecyclerViewTextview2);
    }
    // Runs only after a break. The id left in id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
