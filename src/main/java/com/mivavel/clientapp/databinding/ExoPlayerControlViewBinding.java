/*
 * Gives typed, non-null access to every view with an ID in the exo_player_control_view layout,
 * which is inflated straight into a parent the caller supplies. inflate adds the layout's views to
 * that parent and then passes the parent to bind, so the parent itself becomes the binding's root.
 * bind looks up each expected child by ID in a fixed order and stops at the first one that is
 * absent, throwing an exception that names that ID. Only when every lookup succeeds does it call
 * the private constructor, which stores each view in a public final field, so a constructed
 * binding never holds a null view.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.CustomDefaultTimeBar;
import com.mivavel.clientapp.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * The view that the lookups ran against: either the parent given to inflate or the view passed
   * to bind. getRoot returns it, and it is not itself one of the looked-up children.
   */
  @NonNull
  private final View rootView;

  /**
   * The constructor fills each public field below once, and nothing reassigns them. Because bind
   * returns only after every lookup has found its view, none of these fields is null in a
   * constructed binding.
   */
  @NonNull
  public final ConstraintLayout activeCastOverlay;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout castButtonHolder;

  @NonNull
  public final Button castNextEpisodeButton;

  @NonNull
  public final TextView castingDetails;

  @NonNull
  public final TextView castingTitle;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final FrameLayout exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Typed as the app's own CustomDefaultTimeBar rather than a framework class. The view with this
   * ID in the layout must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CustomDefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final ProgressBar loading;

  /**
   * Two separate MediaRouteButton views are kept under different IDs. bind requires both, so the
   * layout must contain each of them.
   */
  @NonNull
  public final MediaRouteButton mediaRouteMenuItem;

  @NonNull
  public final MediaRouteButton mediaRouteMenuItemFullscreen;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final Button nextEpisodeButton;

  @NonNull
  public final CardView nextEpisodeCancel;

  @NonNull
  public final CardView nextEpisodeCardview;

  @NonNull
  public final ConstraintLayout nextEpisodeContainer;

  @NonNull
  public final ImageView nextEpisodeImageview;

  @NonNull
  public final ConstraintLayout nextEpisodeOverlay;

  @NonNull
  public final TextView nextEpisodeTimer;

  @NonNull
  public final TextView nextEpisodeTitle;

  @NonNull
  public final ImageButton qualityButton;

  @NonNull
  public final Button skipOpeningButton;

  @NonNull
  public final TextView streamTitle;

  /**
   * Private, so the only way to build a binding is through bind, which has already found every
   * argument. The parameters are positional and many share a type, so the argument order in bind
   * must match this list exactly.
   */
  private ExoPlayerControlViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout activeCastOverlay, @NonNull ImageButton backButton,
      @NonNull LinearLayout castButtonHolder, @NonNull Button castNextEpisodeButton,
      @NonNull TextView castingDetails, @NonNull TextView castingTitle, @NonNull ImageButton delete,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull FrameLayout exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView, @NonNull ImageButton exoFullscreen,
      @NonNull LinearLayout exoMinimalControls, @NonNull ImageButton exoMinimalFullscreen,
      @NonNull ImageButton exoNext, @NonNull ImageButton exoOverflowHide,
      @NonNull ImageButton exoOverflowShow, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull CustomDefaultTimeBar exoProgress, @NonNull ImageButton exoSettings,
      @NonNull LinearLayout exoTime, @NonNull ProgressBar loading,
      @NonNull MediaRouteButton mediaRouteMenuItem,
      @NonNull MediaRouteButton mediaRouteMenuItemFullscreen, @NonNull ImageButton next,
      @NonNull Button nextEpisodeButton, @NonNull CardView nextEpisodeCancel,
      @NonNull CardView nextEpisodeCardview, @NonNull ConstraintLayout nextEpisodeContainer,
      @NonNull ImageView nextEpisodeImageview, @NonNull ConstraintLayout nextEpisodeOverlay,
      @NonNull TextView nextEpisodeTimer, @NonNull TextView nextEpisodeTitle,
      @NonNull ImageButton qualityButton, @NonNull Button skipOpeningButton,
      @NonNull TextView streamTitle) {
    // These are plain assignments with no checks; the non-null guarantee comes from the lookups in
    // bind, not from here.
    this.rootView = rootView;
    this.activeCastOverlay = activeCastOverlay;
    this.backButton = backButton;
    this.castButtonHolder = castButtonHolder;
    this.castNextEpisodeButton = castNextEpisodeButton;
    this.castingDetails = castingDetails;
    this.castingTitle = castingTitle;
    this.delete = delete;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFullscreen = exoFullscreen;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoSettings = exoSettings;
    this.exoTime = exoTime;
    this.loading = loading;
    this.mediaRouteMenuItem = mediaRouteMenuItem;
    this.mediaRouteMenuItemFullscreen = mediaRouteMenuItemFullscreen;
    this.next = next;
    this.nextEpisodeButton = nextEpisodeButton;
    this.nextEpisodeCancel = nextEpisodeCancel;
    this.nextEpisodeCardview = nextEpisodeCardview;
    this.nextEpisodeContainer = nextEpisodeContainer;
    this.nextEpisodeImageview = nextEpisodeImageview;
    this.nextEpisodeOverlay = nextEpisodeOverlay;
    this.nextEpisodeTimer = nextEpisodeTimer;
    this.nextEpisodeTitle = nextEpisodeTitle;
    this.qualityButton = qualityButton;
    this.skipOpeningButton = skipOpeningButton;
    this.streamTitle = streamTitle;
  }

  /**
   * Returns the same view the lookups were resolved against. For a binding made by inflate, that
   * is the caller's parent rather than a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is merged into parent, so parent is required and the inflated views become its
   * direct children rather than sitting under a separate root.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time. This explicit check turns a
    // null parent into an immediate NullPointerException that names the parameter, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // The returned view is ignored because binding is done against parent itself.
    inflater.inflate(R.layout.exo_player_control_view, parent);
    // The lookups in bind search parent's children, which now include the views just added.
    return bind(parent);
  }

  /**
   * Can also be called directly on any view that already contains this layout's views. Each result
   * of findChildViewById is cast to the declared type of its local variable, so a view with a
   * matching ID but an incompatible class causes a ClassCastException.
   */
  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that just failed, and the code after the block can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw at the end. Lookups after the failing one are never run.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: only the
      // first absent one, in this order, appears in the message.
      id = R.id.active_cast_overlay;
      ConstraintLayout activeCastOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activeCastOverlay == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cast_button_holder;
      LinearLayout castButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (castButtonHolder == null) {
        break missingId;
      }

      id = R.id.cast_next_episode_button;
      Button castNextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
      if (castNextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.casting_details;
      TextView castingDetails = ViewBindings.findChildViewById(rootView, id);
      if (castingDetails == null) {
        break missingId;
      }

      id = R.id.casting_title;
      TextView castingTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingTitle == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      FrameLayout exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      CustomDefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      // Example: if a layout lacked R.id.loading but had every ID checked above, all earlier
      // lookups succeed, id is set to R.id.loading, this check breaks out, and the exception names
      // loading. The lookups from media_route_menu_item onward are skipped.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.media_route_menu_item;
      MediaRouteButton mediaRouteMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteMenuItem == null) {
        break missingId;
      }

      id = R.id.media_route_menu_item_fullscreen;
      MediaRouteButton mediaRouteMenuItemFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteMenuItemFullscreen == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_episode_button;
      Button nextEpisodeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeButton == null) {
        break missingId;
      }

      id = R.id.next_episode_cancel;
      CardView nextEpisodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeCancel == null) {
        break missingId;
      }

      id = R.id.next_episode_cardview;
      CardView nextEpisodeCardview = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeCardview == null) {
        break missingId;
      }

      id = R.id.next_episode_container;
      ConstraintLayout nextEpisodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeContainer == null) {
        break missingId;
      }

      id = R.id.next_episode_imageview;
      ImageView nextEpisodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeImageview == null) {
        break missingId;
      }

      id = R.id.next_episode_overlay;
      ConstraintLayout nextEpisodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeOverlay == null) {
        break missingId;
      }

      id = R.id.next_episode_timer;
      TextView nextEpisodeTimer = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeTimer == null) {
        break missingId;
      }

      id = R.id.next_episode_title;
      TextView nextEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.quality_button;
      ImageButton qualityButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityButton == null) {
        break missingId;
      }

      id = R.id.skip_opening_button;
      Button skipOpeningButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOpeningButton == null) {
        break missingId;
      }

      id = R.id.stream_title;
      TextView streamTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments are matched by position,
      // and many neighbours share a type such as TextView or ImageButton, so swapping two of them
      // would still compile and would silently put views into the wrong fields.
      return new ExoPlayerControlViewBinding(rootView, activeCastOverlay, backButton,
          castButtonHolder, castNextEpisodeButton, castingDetails, castingTitle, delete,
          exoBasicControls, exoBottomBar, exoCenterControls, exoControlsBackground, exoDuration,
          exoExtraControls, exoExtraControlsScrollView, exoFullscreen, exoMinimalControls,
          exoMinimalFullscreen, exoNext, exoOverflowHide, exoOverflowShow, exoPlayPause,
          exoPosition, exoPrev, exoProgress, exoSettings, exoTime, loading, mediaRouteMenuItem,
          mediaRouteMenuItemFullscreen, next, nextEpisodeButton, nextEpisodeCancel,
          nextEpisodeCardview, nextEpisodeContainer, nextEpisodeImageview, nextEpisodeOverlay,
          nextEpisodeTimer, nextEpisodeTitle, qualityButton, skipOpeningButton, streamTitle);
    }
    // Turns the numeric ID into its full resource name for the message, for example
    // "com.mivavel.clientapp:id/back_button".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown during binding, so a layout that is out of step with these IDs fails
    // on the first bind rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
