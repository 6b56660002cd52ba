/*
 * Binds the details screen: a NestedScrollView root holding a cover card and image, title, author
 * and description texts, a tag chip view, a comments counter, an nsfwWarning text and a linear
 * progress indicator. It also holds several nested containers and buttons for read, favorite,
 * notify, comments and chapters. bind resolves all twenty children in the same order the fields
 * are declared and builds the binding only when every one is present; the first absent id ends the
 * search with an exception naming it. The root is kept only as rootView, not as a public field.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivavel.clientapp.R;
import com.mivavel.clientapp.manga.base.ui.widgets.ChipsView;
import com.mivavel.clientapp.manga.base.ui.widgets.CoverImageView;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final Button buttonComments;

  /**
   * Typed as a plain Button, unlike buttonNotify and buttonRead, so the layout may place any
   * Button subclass here and callers get no MaterialButton methods through this field.
   */
  @NonNull
  public final Button buttonFavorite;

  @NonNull
  public final MaterialButton buttonNotify;

  @NonNull
  public final MaterialButton buttonRead;

  @NonNull
  public final LinearLayout chaptersContainer;

  /**
   * ChipsView and CoverImageView are the app's own widget classes; bind casts the found views
   * straight to them, so the layout must use these classes or subclasses of them.
   */
  @NonNull
  public final ChipsView chipsTags;

  @NonNull
  public final TextView commentsCounter;

  @NonNull
  public final MaterialCardView coverCard;

  @NonNull
  public final CoverImageView imageViewCover;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView nsfwWarning;

  /**
   * A linear indicator here, while FragmentChaptersBinding and FragmentCloudflareBinding bind a
   * circular one under the same progressBar id; each binding casts to its own type, so the shared
   * id causes no clash across layouts.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * A different container from textViewContainer below: both are ConstraintLayouts, found under
   * the ids text_container and textViewContainer.
   */
  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView textViewAuthor;

  /**
   * Typed Button although its id is textView_chapters, so the view at that id must be a Button or
   * a subclass of it.
   */
  @NonNull
  public final Button textViewChapters;

  @NonNull
  public final ConstraintLayout textViewContainer;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private FragmentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout actionsContainer, @NonNull Button buttonComments,
      @NonNull Button buttonFavorite, @NonNull MaterialButton buttonNotify,
      @NonNull MaterialButton buttonRead, @NonNull LinearLayout chaptersContainer,
      @NonNull ChipsView chipsTags, @NonNull TextView commentsCounter,
      @NonNull MaterialCardView coverCard, @NonNull CoverImageView imageViewCover,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout mainContainer,
      @NonNull TextView nsfwWarning, @NonNull LinearProgressIndicator progressBar,
      @NonNull ConstraintLayout textContainer, @NonNull TextView textViewAuthor,
      @NonNull Button textViewChapters, @NonNull ConstraintLayout textViewContainer,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.buttonComments = buttonComments;
    this.buttonFavorite = buttonFavorite;
    this.buttonNotify = buttonNotify;
    this.buttonRead = buttonRead;
    this.chaptersContainer = chaptersContainer;
    this.chipsTags = chipsTags;
    this.commentsCounter = commentsCounter;
    this.coverCard = coverCard;
    this.imageViewCover = imageViewCover;
    this.infoLayout = infoLayout;
    this.mainContainer = mainContainer;
    this.nsfwWarning = nsfwWarning;
    this.progressBar = progressBar;
    this.textContainer = textContainer;
    this.textViewAuthor = textViewAuthor;
    this.textViewChapters = textViewChapters;
    this.textViewContainer = textViewContainer;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can scroll the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the view is inflated detached and added by hand, so passing
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; each break jumps past the return and leaves id set to the
    // view that was not found.
    int id;
    missingId: {
      // Order matters only for the error: if several views are missing, the message names
      // whichever comes first in this sequence, for example actions_container before
      // buttonComments.
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.buttonComments;
      Button buttonComments = ViewBindings.findChildViewById(rootView, id);
      if (buttonComments == null) {
        break missingId;
      }

      id = R.id.buttonFavorite;
      Button buttonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavorite == null) {
        break missingId;
      }

      id = R.id.buttonNotify;
      MaterialButton buttonNotify = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotify == null) {
        break missingId;
      }

      id = R.id.buttonRead;
      MaterialButton buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.chapters_container;
      LinearLayout chaptersContainer = ViewBindings.findChildViewById(rootView, id);
      if (chaptersContainer == null) {
        break missingId;
      }

      id = R.id.chips_tags;
      ChipsView chipsTags = ViewBindings.findChildViewById(rootView, id);
      if (chipsTags == null) {
        break missingId;
      }

      id = R.id.commentsCounter;
      TextView commentsCounter = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounter == null) {
        break missingId;
      }

      id = R.id.cover_card;
      MaterialCardView coverCard = ViewBindings.findChildViewById(rootView, id);
      if (coverCard == null) {
        break missingId;
      }

      id = R.id.imageView_cover;
      CoverImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nsfw_warning;
      TextView nsfwWarning = ViewBindings.findChildViewById(rootView, id);
      if (nsfwWarning == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textView_author;
      TextView textViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthor == null) {
        break missingId;
      }

      id = R.id.textView_chapters;
      Button textViewChapters = ViewBindings.findChildViewById(rootView, id);
      if (textViewChapters == null) {
        break missingId;
      }

      id = R.id.textViewContainer;
      ConstraintLayout textViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textViewContainer == null) {
        break missingId;
      }

      id = R.id.textView_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached after all twenty null checks pass; the root cast is done last, so a wrong root
      // type surfaces as ClassCastException only once every child was found.
      return new FragmentDetailsBinding((NestedScrollView) rootView, actionsContainer,
          buttonComments, buttonFavorite, buttonNotify, buttonRead, chaptersContainer, chipsTags,
          commentsCounter, coverCard, imageViewCover, infoLayout, mainContainer, nsfwWarning,
          progressBar, textContainer, textViewAuthor, textViewChapters, textViewContainer,
          textViewDescription, textViewTitle);
    }
    // getResourceName gives the full package:id/name form of the failing id; the failure is raised
    // as NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
