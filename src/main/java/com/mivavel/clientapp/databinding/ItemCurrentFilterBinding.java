/*
 * Binds the item_current_filter layout, a HorizontalScrollView root wrapping one ChipsView exposed
 * as chipsTags. inflate hands the new view to bind, which finds chips_tags among the root's
 * descendants and builds the binding only when it exists.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;
import com.mivavel.clientapp.manga.base.ui.widgets.ChipsView;

/**
 * A view binding class for the layout file {@code item_current_filter.xml}.
 */
public final class ItemCurrentFilterBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipsView chipsTags;

  private ItemCurrentFilterBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ChipsView chipsTags) {
    this.rootView = rootView;
    this.chipsTags = chipsTags;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_current_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With one required child, the labelled block has a single exit: a null lookup breaks out with
    // id set to chips_tags.
    missingId: {
      id = R.id.chips_tags;
      ChipsView chipsTags = ViewBindings.findChildViewById(rootView, id);
      if (chipsTags == null) {
        break missingId;
      }

      // The root is cast without a check and must be a HorizontalScrollView.
      return new ItemCurrentFilterBinding((HorizontalScrollView) rootView, chipsTags);
    }
    // Turns id into its full resource name so the NullPointerException message states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
