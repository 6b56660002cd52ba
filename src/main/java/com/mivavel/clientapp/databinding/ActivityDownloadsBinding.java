/*
 * Holds typed references to the root and ten descendants of the activity_downloads layout. The two
 * inflate overloads inflate the layout and hand the root to bind, which is also the entry point
 * for a view inflated elsewhere. bind checks the descendants in a fixed order and either returns a
 * binding whose fields all came from successful lookups or throws. getRoot() and activityDownloads
 * return the same ConstraintLayout.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind stores the inflated root both here and in activityDownloads.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout activityDownloads;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout constraintDownloads;

  @NonNull
  public final TextView editDownloads;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final Space fragmentTop;

  @NonNull
  public final ConstraintLayout nothingYetLayout;

  @NonNull
  public final ConstraintLayout rootViewDownloads;

  @NonNull
  public final NestedScrollView scrollViewDownloads;

  @NonNull
  public final ConstraintLayout toolbarDownloads;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityDownloadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDownloads, @NonNull ImageView backArrow,
      @NonNull ConstraintLayout constraintDownloads, @NonNull TextView editDownloads,
      @NonNull TextView emptyHeader, @NonNull ImageView emptyImg, @NonNull Space fragmentTop,
      @NonNull ConstraintLayout nothingYetLayout, @NonNull ConstraintLayout rootViewDownloads,
      @NonNull NestedScrollView scrollViewDownloads, @NonNull ConstraintLayout toolbarDownloads) {
    this.rootView = rootView;
    this.activityDownloads = activityDownloads;
    this.backArrow = backArrow;
    this.constraintDownloads = constraintDownloads;
    this.editDownloads = editDownloads;
    this.emptyHeader = emptyHeader;
    this.emptyImg = emptyImg;
    this.fragmentTop = fragmentTop;
    this.nothingYetLayout = nothingYetLayout;
    this.rootViewDownloads = rootViewDownloads;
    this.scrollViewDownloads = scrollViewDownloads;
    this.toolbarDownloads = toolbarDownloads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The root then gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from that
    // parent without attaching it. The root is attached by hand afterwards, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view in the error.
    int id;
    missingId: {
      // This cast runs first, so a root of another type throws ClassCastException before any
      // lookup.
      ConstraintLayout activityDownloads = (ConstraintLayout) rootView;

      id = R.id.back_arrow;
      // Returns null when no descendant carries back_arrow, and the break then skips to the error
      // path.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.constraintDownloads;
      ConstraintLayout constraintDownloads = ViewBindings.findChildViewById(rootView, id);
      if (constraintDownloads == null) {
        break missingId;
      }

      id = R.id.editDownloads;
      TextView editDownloads = ViewBindings.findChildViewById(rootView, id);
      if (editDownloads == null) {
        break missingId;
      }

      id = R.id.empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. For
      // example, if both empty_img and toolbar_Downloads are absent, the break at empty_img comes
      // first and only that name appears.
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.fragment_top;
      // A view with this id but a class other than Space fails the assignment with
      // ClassCastException instead of breaking.
      Space fragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = R.id.nothing_yet_layout;
      ConstraintLayout nothingYetLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingYetLayout == null) {
        break missingId;
      }

      id = R.id.rootViewDownloads;
      ConstraintLayout rootViewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rootViewDownloads == null) {
        break missingId;
      }

      id = R.id.scrollViewDownloads;
      NestedScrollView scrollViewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDownloads == null) {
        break missingId;
      }

      id = R.id.toolbar_Downloads;
      ConstraintLayout toolbarDownloads = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloads == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is cast again because the
      // constructor takes it as ConstraintLayout.
      return new ActivityDownloadsBinding((ConstraintLayout) rootView, activityDownloads, backArrow,
          constraintDownloads, editDownloads, emptyHeader, emptyImg, fragmentTop, nothingYetLayout,
          rootViewDownloads, scrollViewDownloads, toolbarDownloads);
    }
    // Converts the id left by the break into a name such as package:id/back_arrow and throws it as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
