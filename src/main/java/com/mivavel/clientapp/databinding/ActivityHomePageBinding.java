/*
 * Binds the activity_home_page layout, whose root is a DrawerLayout, to typed references for an
 * AppBarLayout, a BottomNavigationView, a CoordinatorLayout and a FrameLayout. inflate passes the
 * inflated root to bind. bind finds the four descendants in that order and either builds the
 * binding through the private constructor or throws NullPointerException naming the first absent
 * id.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivavel.clientapp.R;

public final class ActivityHomePageBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as DrawerLayout. No public field aliases it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  /**
   * Private, so only bind creates instances, after all four descendants were found.
   */
  private ActivityHomePageBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout mainFragmentContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached manually afterwards, which
    // fails at addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no descendant has this id, which ends the block. A
      // view of another class throws ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Example: if appbar and bottom_navigation exist but coordinator_layout does not, id stays
      // R.id.coordinator_layout and main_fragment_container is never searched.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout only here, after every lookup. A root of another type
      // therefore fails with ClassCastException only when all four ids were found.
      return new ActivityHomePageBinding((DrawerLayout) rootView, appbar, bottomNavigation,
          coordinatorLayout, mainFragmentContainer);
    }
    // getResourceName yields a name such as package:id/appbar, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
