package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

/**
 * rootView is typed as plain View, and bind applies no cast to it, so the root element's type is
 * not fixed by this class.
 */
public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no divider, so callers must check before using it.
   */
  @Nullable
  public final View dividerFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentListBinding(@NonNull View rootView, @Nullable View dividerFilter,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFilter,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dividerFilter = dividerFilter;
    this.recyclerView = recyclerView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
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
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards so parent still supplies LayoutParams. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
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
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is optional and may be missing in some layout variants.
      View dividerFilter = ViewBindings.findChildViewById(rootView, R.id.divider_filter);

      // id is first set here, after the divider lookup, so the error path can only ever name one
      // of the three required views.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_filter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is passed uncast. Only the two RecyclerViews and the SwipeRefreshLayout must
      // exist for construction.
      return new FragmentListBinding(rootView, dividerFilter, recyclerView, recyclerViewFilter,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
