package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mivavel.clientapp.R;

/**
 * Binding for R.layout.fragment_favourites, whose root is a LinearLayout; the pager and the tab
 * strip are both required children.
 */
public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentFavouritesBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class.
   *
   * <p>The provided <code>inflater</code> is used to inflate the view.
   *
   * @param inflater The LayoutInflater to inflate this view into.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class.
   *
   * <p>The provided <code>inflater</code> is used to inflate the view
   * and <code>parent</code> is used to generate the <code>LayoutParams</code>.
   *
   * @param inflater The LayoutInflater to inflate this view into.
   * @param parent A ViewGroup that is inflated into.
   * @param attachToParent If <code>true</code>, <c>parent</c> is updated
   * to have the inflated view added as a child.
   *
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so parent still supplies LayoutParams. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new instance of this view binding class
   * to an already-inflated view hierarchy.
   *
   * @param rootView the root View of the provided view hierarchy
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    int id;
    // pager is checked before tabs, so when both are missing only pager is named in the exception.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast, not checked. A root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentFavouritesBinding((LinearLayout) rootView, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
