/*
 * Holds typed references to the eleven views of the card_comment_reply layout, whose root is a
 * RelativeLayout. Those views are two cards, containers, a ListView, a NestedScrollView, a loading
 * indicator, a TextView, and an EditText with a post button. inflate builds the layout and passes
 * the root to bind. bind checks the ids one by one in a fixed order and returns a holder only when
 * all eleven are present; otherwise it throws, naming the first missing id. The holder keeps no
 * other state, and its final fields point at the same views for its whole lifetime.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mivavel.clientapp.R;

public final class CardCommentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardReplies;

  @NonNull
  public final ConstraintLayout commentBoxContainer;

  @NonNull
  public final CardView commentsBoxCard;

  @NonNull
  public final TextView contextsText;

  @NonNull
  public final ListView listviewReply;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout repliesLay;

  @NonNull
  public final ConstraintLayout replyContainerContexts;

  @NonNull
  public final EditText userCommentEditText;

  @NonNull
  public final MaterialButton userCommentPostButton;

  private CardCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardReplies, @NonNull ConstraintLayout commentBoxContainer,
      @NonNull CardView commentsBoxCard, @NonNull TextView contextsText,
      @NonNull ListView listviewReply, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout repliesLay,
      @NonNull ConstraintLayout replyContainerContexts, @NonNull EditText userCommentEditText,
      @NonNull MaterialButton userCommentPostButton) {
    this.rootView = rootView;
    this.cardReplies = cardReplies;
    this.commentBoxContainer = commentBoxContainer;
    this.commentsBoxCard = commentsBoxCard;
    this.contextsText = contextsText;
    this.listviewReply = listviewReply;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollView = nestedScrollView;
    this.repliesLay = repliesLay;
    this.replyContainerContexts = replyContainerContexts;
    this.userCommentEditText = userCommentEditText;
    this.userCommentPostButton = userCommentPostButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, since an inflater told to
    // attach returns the parent and bind needs the layout's own root. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.card_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If card_replies and
      // loading_indicator were both missing, the block would exit at this first check, so the
      // message would name only card_replies.
      id = R.id.card_replies;
      CardView cardReplies = ViewBindings.findChildViewById(rootView, id);
      if (cardReplies == null) {
        break missingId;
      }

      id = R.id.comment_box_container;
      ConstraintLayout commentBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentBoxContainer == null) {
        break missingId;
      }

      id = R.id.comments_box_card;
      CardView commentsBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (commentsBoxCard == null) {
        break missingId;
      }

      id = R.id.contexts_text;
      TextView contextsText = ViewBindings.findChildViewById(rootView, id);
      if (contextsText == null) {
        break missingId;
      }

      id = R.id.listview_reply;
      ListView listviewReply = ViewBindings.findChildViewById(rootView, id);
      if (listviewReply == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.replies_lay;
      LinearLayout repliesLay = ViewBindings.findChildViewById(rootView, id);
      if (repliesLay == null) {
        break missingId;
      }

      id = R.id.reply_container_contexts;
      ConstraintLayout replyContainerContexts = ViewBindings.findChildViewById(rootView, id);
      if (replyContainerContexts == null) {
        break missingId;
      }

      id = R.id.user_comment_editText;
      EditText userCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (userCommentEditText == null) {
        break missingId;
      }

      id = R.id.user_comment_postButton;
      MaterialButton userCommentPostButton = ViewBindings.findChildViewById(rootView, id);
      if (userCommentPostButton == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than with the missing-id exception.
      return new CardCommentReplyBinding((RelativeLayout) rootView, cardReplies,
          commentBoxContainer, commentsBoxCard, contextsText, listviewReply, loadingIndicator,
          nestedScrollView, repliesLay, replyContainerContexts, userCommentEditText,
          userCommentPostButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like com.mivavel.clientapp:id/card_replies rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lost one of these ids fail at bind
    // time rather than later, at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
