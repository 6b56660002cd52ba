/*
 * Turns the listview_comments_design layout, whose root is a ConstraintLayout, into one holder of
 * typed references to fourteen child views plus the root. inflate builds the tree and delegates to
 * bind. bind resolves the children by ID in a fixed order, stopping at the first that is absent,
 * then passes them with the root to the private constructor. The holder keeps no other state;
 * callers fill the views through the public final fields.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

/**
 * Binding for listview_comments_design with fifteen view handles. Unlike the other fields,
 * commentContainer is not looked up by ID; it is the root view itself.
 */
public final class ListviewCommentsDesignBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView bestReplyIcon;

  @NonNull public final CardView bestReplyIconRoot;

  @NonNull public final ConstraintLayout commentContainer;

  @NonNull public final TextView commentLikesCount;

  @NonNull public final ImageView commenterBadgeModerator;

  @NonNull public final TextView commenterDate;

  @NonNull public final ConstraintLayout commenterNameContainer;

  @NonNull public final ImageView commenterPicture;

  @NonNull public final TextView commenterTag;

  @NonNull public final TextView commenterText;

  @NonNull public final TextView commenterUserName;

  @NonNull public final ImageButton likeCommentIcon;

  @NonNull public final ConstraintLayout replyContainer;

  @NonNull public final TextView replyText;

  @NonNull public final CardView userPictureCard;

  private ListviewCommentsDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bestReplyIcon, @NonNull CardView bestReplyIconRoot,
      @NonNull ConstraintLayout commentContainer, @NonNull TextView commentLikesCount,
      @NonNull ImageView commenterBadgeModerator, @NonNull TextView commenterDate,
      @NonNull ConstraintLayout commenterNameContainer, @NonNull ImageView commenterPicture,
      @NonNull TextView commenterTag, @NonNull TextView commenterText,
      @NonNull TextView commenterUserName, @NonNull ImageButton likeCommentIcon,
      @NonNull ConstraintLayout replyContainer, @NonNull TextView replyText,
      @NonNull CardView userPictureCard) {
    this.rootView = rootView;
    this.bestReplyIcon = bestReplyIcon;
    this.bestReplyIconRoot = bestReplyIconRoot;
    this.commentContainer = commentContainer;
    this.commentLikesCount = commentLikesCount;
    this.commenterBadgeModerator = commenterBadgeModerator;
    this.commenterDate = commenterDate;
    this.commenterNameContainer = commenterNameContainer;
    this.commenterPicture = commenterPicture;
    this.commenterTag = commenterTag;
    this.commenterText = commenterText;
    this.commenterUserName = commenterUserName;
    this.likeCommentIcon = likeCommentIcon;
    this.replyContainer = replyContainer;
    this.replyText = replyText;
    this.userPictureCard = userPictureCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCommentsDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCommentsDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply only layout parameters; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_comments_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCommentsDesignBinding bind(@NonNull View rootView) {
    // A missing child view records its ID and breaks out to the error below.
    int id;
    missingId: {
      // The order of these checks decides which ID the error names. With both best_reply_icon and
      // reply_text absent, only best_reply_icon is reported, and the later lookups never run.
      ImageView bestReplyIcon = ViewBindings.findChildViewById(rootView, R.id.best_reply_icon);
      if (bestReplyIcon == null) {
        id = R.id.best_reply_icon;
        break missingId;
      }

      CardView bestReplyIconRoot = ViewBindings.findChildViewById(rootView, R.id.best_reply_icon_root);
      if (bestReplyIconRoot == null) {
        id = R.id.best_reply_icon_root;
        break missingId;
      }

      // This cast runs after the first two lookups and before the rest. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, even if later IDs are also
      // missing. No search is made for this handle.
      ConstraintLayout commentContainer = (ConstraintLayout) rootView;

      // The generic return type is bound by the assignment. A view of another class under this ID
      // fails with ClassCastException here rather than with the missing-view error.
      TextView commentLikesCount = ViewBindings.findChildViewById(rootView, R.id.commentLikesCount);
      if (commentLikesCount == null) {
        id = R.id.commentLikesCount;
        break missingId;
      }

      ImageView commenterBadgeModerator = ViewBindings.findChildViewById(rootView, R.id.commenter_badge_moderator);
      if (commenterBadgeModerator == null) {
        id = R.id.commenter_badge_moderator;
        break missingId;
      }

      TextView commenterDate = ViewBindings.findChildViewById(rootView, R.id.commenter_date);
      if (commenterDate == null) {
        id = R.id.commenter_date;
        break missingId;
      }

      // Container views such as this one are found just like leaf views, because each lookup
      // searches the whole subtree under the root, not only its direct children.
      ConstraintLayout commenterNameContainer = ViewBindings.findChildViewById(rootView, R.id.commenter_name_container);
      if (commenterNameContainer == null) {
        id = R.id.commenter_name_container;
        break missingId;
      }

      ImageView commenterPicture = ViewBindings.findChildViewById(rootView, R.id.commenter_picture);
      if (commenterPicture == null) {
        id = R.id.commenter_picture;
        break missingId;
      }

      TextView commenterTag = ViewBindings.findChildViewById(rootView, R.id.commenter_tag);
      if (commenterTag == null) {
        id = R.id.commenter_tag;
        break missingId;
      }

      TextView commenterText = ViewBindings.findChildViewById(rootView, R.id.commenter_text);
      if (commenterText == null) {
        id = R.id.commenter_text;
        break missingId;
      }

      TextView commenterUserName = ViewBindings.findChildViewById(rootView, R.id.commenter_user_name);
      if (commenterUserName == null) {
        id = R.id.commenter_user_name;
        break missingId;
      }

      ImageButton likeCommentIcon = ViewBindings.findChildViewById(rootView, R.id.likeCommentIcon);
      if (likeCommentIcon == null) {
        id = R.id.likeCommentIcon;
        break missingId;
      }

      ConstraintLayout replyContainer = ViewBindings.findChildViewById(rootView, R.id.reply_container);
      if (replyContainer == null) {
        id = R.id.reply_container;
        break missingId;
      }

      TextView replyText = ViewBindings.findChildViewById(rootView, R.id.reply_text);
      if (replyText == null) {
        id = R.id.reply_text;
        break missingId;
      }

      CardView userPictureCard = ViewBindings.findChildViewById(rootView, R.id.user_picture_card);
      if (userPictureCard == null) {
        id = R.id.user_picture_card;
        break missingId;
      }

      // The root is cast again here and is the same object as commentContainer, so getRoot and
      // that field always return one instance.
      return new ListviewCommentsDesignBinding((ConstraintLayout) rootView, bestReplyIcon,
          bestReplyIconRoot, commentContainer, commentLikesCount, commenterBadgeModerator,
          commenterDate, commenterNameContainer, commenterPicture, commenterTag, commenterText,
          commenterUserName, likeCommentIcon, replyContainer, replyText, userPictureCard);
    }
    // This line is reached only through a break, so id is always set. getResourceName turns it
    // into a name ending in :id/user_picture_card, for instance, when that card is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
