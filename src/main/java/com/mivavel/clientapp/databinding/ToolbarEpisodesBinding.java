/*
 * Holds typed references to the back arrow, share icon, fadeIn image and toolbar of the
 * toolbar_episodes layout. Unlike layouts with a separate root, inflate adds the layout's views
 * into the given parent and binds against that parent, so getRoot returns the parent container.
 * bind finds the four views by id in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ToolbarEpisodesBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the parent passed in, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final AppCompatImageView fadeIn;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Toolbar toolbarEpisodes;

  private ToolbarEpisodesBinding(@NonNull View rootView, @NonNull ImageView backArrow,
      @NonNull AppCompatImageView fadeIn, @NonNull ImageView share,
      @NonNull Toolbar toolbarEpisodes) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.fadeIn = fadeIn;
    this.share = share;
    this.toolbarEpisodes = toolbarEpisodes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then searched. A null fails here
    // with a plain message, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become descendants of parent,
    // where the following bind looks for them.
    inflater.inflate(R.layout.toolbar_episodes, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarEpisodesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.fadeIn;
      AppCompatImageView fadeIn = ViewBindings.findChildViewById(rootView, id);
      if (fadeIn == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar_episodes;
      Toolbar toolbarEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEpisodes == null) {
        break missingId;
      }

      return new ToolbarEpisodesBinding(rootView, backArrow, fadeIn, share, toolbarEpisodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
