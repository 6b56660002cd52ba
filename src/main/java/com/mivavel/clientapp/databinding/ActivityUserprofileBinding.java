/*
 * Wraps one inflated user-profile layout and gives typed, null-checked handles to its views, so
 * callers need not look each one up. Either inflate method builds the view tree from
 * R.layout.activity_userprofile and hands its root to bind, which can also be called directly on a
 * tree that already exists. bind casts the root to ConstraintLayout, then searches the tree for
 * each required ID in a fixed order. It stops at the first ID it cannot find and throws a
 * NullPointerException that names it. Only when every lookup succeeds does bind call the private
 * constructor, so each public field of a returned binding refers to a real view.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

/**
 * Instances cannot change after construction: every field is final, and the only way to get one is
 * through bind, directly or via inflate. The binding holds references only and does not detach or
 * replace the views, so its fields point into whatever tree was bound.
 */
public final class ActivityUserprofileBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind passes the same ConstraintLayout here as it passes for activityProfile.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by an ID lookup: it is the root view itself, cast in bind, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout activityProfile;

  /**
   * Each field's type must match the class of the view the layout declares under that ID. If it
   * does not, the assignment in bind fails with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final TextView addButtonContext;

  @NonNull
  public final CardView addFriendButton;

  /**
   * Field names are the layout IDs in camelCase, so R.id.anime_about becomes animeAbout and
   * R.id.lastwatched_text becomes lastwatchedText. IDs already in camelCase, like
   * R.id.addFriendButton, keep their spelling.
   */
  @NonNull
  public final TextView animeAbout;

  @NonNull
  public final TextView animeDuration;

  /**
   * Typed as MaterialButton rather than a plain Button, so callers can use that component's own
   * methods without casting.
   */
  @NonNull
  public final MaterialButton animeMoreButton;

  @NonNull
  public final ProgressBar animeProgress;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final ImageView backArrow;

  /**
   * The badge views come in pairs, an ImageView and a ConstraintLayout for each of beta, founder,
   * moderator, supporter and tomato. bind looks up each member of a pair separately, so both must
   * exist for binding to succeed.
   */
  @NonNull
  public final ImageView badgeBetaImg;

  @NonNull
  public final ConstraintLayout badgeBetaLay;

  @NonNull
  public final ImageView badgeFounderImg;

  @NonNull
  public final ConstraintLayout badgeFounderLay;

  @NonNull
  public final ImageView badgeModeratorImg;

  @NonNull
  public final ConstraintLayout badgeModeratorLay;

  @NonNull
  public final ImageView badgeSupporterImg;

  @NonNull
  public final ConstraintLayout badgeSupporterLay;

  @NonNull
  public final ImageView badgeTomatoImg;

  @NonNull
  public final ConstraintLayout badgeTomatoLay;

  @NonNull
  public final CardView bannedCard;

  @NonNull
  public final ConstraintLayout bannedContainer;

  @NonNull
  public final TextView bannedTitle;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final ConstraintLayout containerProfile;

  @NonNull
  public final CardView favoritesCard;

  @NonNull
  public final ConstraintLayout favoritesContainer;

  @NonNull
  public final TextView favoritesHeaderTextView;

  @NonNull
  public final TextView favoritesTextView;

  /**
   * Count and label are separate TextViews with their own IDs, here and for following, so the text
   * of one can be set without touching the other.
   */
  @NonNull
  public final TextView followersCountTextView;

  @NonNull
  public final TextView followersTextView;

  @NonNull
  public final TextView followingCountTextView;

  @NonNull
  public final TextView followingTextView;

  @NonNull
  public final ConstraintLayout followsLayout;

  @NonNull
  public final ImageView gradientView;

  @NonNull
  public final ConstraintLayout lastWatchedInside;

  @NonNull
  public final TextView lastwatchedText;

  @NonNull
  public final CardView memberCard;

  @NonNull
  public final TextView memberHeaderTextView;

  @NonNull
  public final TextView memberTextView;

  @NonNull
  public final TextView noCommentsTv;

  @NonNull
  public final ConstraintLayout nothingYetLayout;

  @NonNull
  public final ConstraintLayout profileContents;

  @NonNull
  public final ImageView profileContext;

  @NonNull
  public final ConstraintLayout rootBadges;

  @NonNull
  public final CardView rootBadgesCard;

  @NonNull
  public final ConstraintLayout rootViewProfile;

  @NonNull
  public final ImageView sadTomatoImg;

  /**
   * An AndroidX NestedScrollView, not the platform ScrollView, so code using this field gets that
   * class's nested-scrolling API.
   */
  @NonNull
  public final NestedScrollView scrollViewProfile;

  @NonNull
  public final TextView separator;

  @NonNull
  public final ConstraintLayout toolbarProfile;

  /**
   * A ListView; this class only holds the reference and sets no adapter on it.
   */
  @NonNull
  public final ListView userCommentsList;

  @NonNull
  public final TextView userDescription;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CardView userProfileCard;

  @NonNull
  public final ImageView userProfilePicture;

  @NonNull
  public final ImageView watchingAnimeImage;

  @NonNull
  public final CardView watchingAnimeImageCard;

  /**
   * Last field in declaration order. The constructor parameters and bind's argument list follow
   * this same order, so a new view must go at the same position in all three places. A misplaced
   * argument of the same type would still compile and bind the wrong view to a field.
   */
  @NonNull
  public final CardView watchingCard;

  /**
   * Private so that only bind can create a binding, and bind checks every argument for null before
   * calling it. The constructor itself does no checks and only stores the references.
   */
  private ActivityUserprofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProfile, @NonNull TextView addButtonContext,
      @NonNull CardView addFriendButton, @NonNull TextView animeAbout,
      @NonNull TextView animeDuration, @NonNull MaterialButton animeMoreButton,
      @NonNull ProgressBar animeProgress, @NonNull TextView animeTitle,
      @NonNull ImageView backArrow, @NonNull ImageView badgeBetaImg,
      @NonNull ConstraintLayout badgeBetaLay, @NonNull ImageView badgeFounderImg,
      @NonNull ConstraintLayout badgeFounderLay, @NonNull ImageView badgeModeratorImg,
      @NonNull ConstraintLayout badgeModeratorLay, @NonNull ImageView badgeSupporterImg,
      @NonNull ConstraintLayout badgeSupporterLay, @NonNull ImageView badgeTomatoImg,
      @NonNull ConstraintLayout badgeTomatoLay, @NonNull CardView bannedCard,
      @NonNull ConstraintLayout bannedContainer, @NonNull TextView bannedTitle,
      @NonNull TextView commentsText, @NonNull ConstraintLayout containerProfile,
      @NonNull CardView favoritesCard, @NonNull ConstraintLayout favoritesContainer,
      @NonNull TextView favoritesHeaderTextView, @NonNull TextView favoritesTextView,
      @NonNull TextView followersCountTextView, @NonNull TextView followersTextView,
      @NonNull TextView followingCountTextView, @NonNull TextView followingTextView,
      @NonNull ConstraintLayout followsLayout, @NonNull ImageView gradientView,
      @NonNull ConstraintLayout lastWatchedInside, @NonNull TextView lastwatchedText,
      @NonNull CardView memberCard, @NonNull TextView memberHeaderTextView,
      @NonNull TextView memberTextView, @NonNull TextView noCommentsTv,
      @NonNull ConstraintLayout nothingYetLayout, @NonNull ConstraintLayout profileContents,
      @NonNull ImageView profileContext, @NonNull ConstraintLayout rootBadges,
      @NonNull CardView rootBadgesCard, @NonNull ConstraintLayout rootViewProfile,
      @NonNull ImageView sadTomatoImg, @NonNull NestedScrollView scrollViewProfile,
      @NonNull TextView separator, @NonNull ConstraintLayout toolbarProfile,
      @NonNull ListView userCommentsList, @NonNull TextView userDescription,
      @NonNull TextView userName, @NonNull CardView userProfileCard,
      @NonNull ImageView userProfilePicture, @NonNull ImageView watchingAnimeImage,
      @NonNull CardView watchingAnimeImageCard, @NonNull CardView watchingCard) {
    this.rootView = rootView;
    this.activityProfile = activityProfile;
    this.addButtonContext = addButtonContext;
    this.addFriendButton = addFriendButton;
    this.animeAbout = animeAbout;
    this.animeDuration = animeDuration;
    this.animeMoreButton = animeMoreButton;
    this.animeProgress = animeProgress;
    this.animeTitle = animeTitle;
    this.backArrow = backArrow;
    this.badgeBetaImg = badgeBetaImg;
    this.badgeBetaLay = badgeBetaLay;
    this.badgeFounderImg = badgeFounderImg;
    this.badgeFounderLay = badgeFounderLay;
    this.badgeModeratorImg = badgeModeratorImg;
    this.badgeModeratorLay = badgeModeratorLay;
    this.badgeSupporterImg = badgeSupporterImg;
    this.badgeSupporterLay = badgeSupporterLay;
    this.badgeTomatoImg = badgeTomatoImg;
    this.badgeTomatoLay = badgeTomatoLay;
    this.bannedCard = bannedCard;
    this.bannedContainer = bannedContainer;
    this.bannedTitle = bannedTitle;
    this.commentsText = commentsText;
    this.containerProfile = containerProfile;
    this.favoritesCard = favoritesCard;
    this.favoritesContainer = favoritesContainer;
    this.favoritesHeaderTextView = favoritesHeaderTextView;
    this.favoritesTextView = favoritesTextView;
    this.followersCountTextView = followersCountTextView;
    this.followersTextView = followersTextView;
    this.followingCountTextView = followingCountTextView;
    this.followingTextView = followingTextView;
    this.followsLayout = followsLayout;
    this.gradientView = gradientView;
    this.lastWatchedInside = lastWatchedInside;
    this.lastwatchedText = lastwatchedText;
    this.memberCard = memberCard;
    this.memberHeaderTextView = memberHeaderTextView;
    this.memberTextView = memberTextView;
    this.noCommentsTv = noCommentsTv;
    this.nothingYetLayout = nothingYetLayout;
    this.profileContents = profileContents;
    this.profileContext = profileContext;
    this.rootBadges = rootBadges;
    this.rootBadgesCard = rootBadgesCard;
    this.rootViewProfile = rootViewProfile;
    this.sadTomatoImg = sadTomatoImg;
    this.scrollViewProfile = scrollViewProfile;
    this.separator = separator;
    this.toolbarProfile = toolbarProfile;
    this.userCommentsList = userCommentsList;
    this.userDescription = userDescription;
    this.userName = userName;
    this.userProfileCard = userProfileCard;
    this.userProfilePicture = userProfilePicture;
    this.watchingAnimeImage = watchingAnimeImage;
    this.watchingAnimeImageCard = watchingAnimeImageCard;
    this.watchingCard = watchingCard;
  }

  /**
   * Required by the ViewBinding interface; returns the outermost view of the bound tree, the one a
   * caller attaches or passes to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone tree: it inflates with no parent, so the root gets no layout
   * parameters from a container and is attached nowhere until the caller does it.
   */
  @NonNull
  public static ActivityUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with attachToParent false keeps the three-argument version's addView
    // branch from running, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout parameters, while
   * attachment is left to the attachToParent flag. Passing attachToParent true with a null parent
   * fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater itself never attaches the root. This
    // call therefore returns the layout's own root rather than the parent, and any attachment
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_userprofile, parent, false);
    // Attaching here, before bind runs, means a missing-ID failure in bind leaves the root already
    // added inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups and inflate adds no checks of its own, so a layout missing a
    // required ID fails here with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every required ID, whether it
   * came from inflate or from elsewhere. The result is built only after all lookups pass;
   * otherwise the method throws and returns nothing.
   */
  @NonNull
  public static ActivityUserprofileBinding bind(@NonNull View rootView) {
    // The cast is the first step, so a root of any other class fails with a ClassCastException
    // before any ID is looked up.
    ConstraintLayout activityProfile = (ConstraintLayout) rootView;
    // Declared outside the labeled block so that its last value is still visible after a break,
    // where it names the lookup that failed.
    int id;
    // The labeled block works as an early exit: every break missingId jumps past the return to the
    // code that throws. The label and the later String local share the name missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step stores the ID before its lookup, never after, so when a check breaks out the
      // variable already holds the ID that came back null.
      id = R.id.addButtonContext;
      // ViewBindings.findChildViewById searches the views below rootView but skips rootView
      // itself. That is why the root is taken by the cast above instead of by a lookup.
      TextView addButtonContext = ViewBindings.findChildViewById(rootView, id);
      // A null result means the tree has no view with this ID. Checking right away stops bind at
      // the first absent view instead of collecting all of them.
      if (addButtonContext == null) {
        break missingId;
      }

      id = R.id.addFriendButton;
      CardView addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.anime_about;
      TextView animeAbout = ViewBindings.findChildViewById(rootView, id);
      if (animeAbout == null) {
        break missingId;
      }

      id = R.id.anime_duration;
      TextView animeDuration = ViewBindings.findChildViewById(rootView, id);
      if (animeDuration == null) {
        break missingId;
      }

      id = R.id.anime_more_button;
      MaterialButton animeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (animeMoreButton == null) {
        break missingId;
      }

      id = R.id.anime_progress;
      ProgressBar animeProgress = ViewBindings.findChildViewById(rootView, id);
      if (animeProgress == null) {
        break missingId;
      }

      id = R.id.anime_title;
      TextView animeTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeTitle == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Worked case: if the tree contains badge_beta_img but not badge_beta_lay, this lookup
      // succeeds. The next step sets id to R.id.badge_beta_lay and breaks, and the thrown message
      // names badge_beta_lay. Lookups after it, from badge_founder_img onward, never run.
      id = R.id.badge_beta_img;
      ImageView badgeBetaImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeBetaImg == null) {
        break missingId;
      }

      id = R.id.badge_beta_lay;
      ConstraintLayout badgeBetaLay = ViewBindings.findChildViewById(rootView, id);
      if (badgeBetaLay == null) {
        break missingId;
      }

      id = R.id.badge_founder_img;
      ImageView badgeFounderImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeFounderImg == null) {
        break missingId;
      }

      id = R.id.badge_founder_lay;
      ConstraintLayout badgeFounderLay = ViewBindings.findChildViewById(rootView, id);
      if (badgeFounderLay == null) {
        break missingId;
      }

      id = R.id.badge_moderator_img;
      ImageView badgeModeratorImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeModeratorImg == null) {
        break missingId;
      }

      id = R.id.badge_moderator_lay;
      ConstraintLayout badgeModeratorLay = ViewBindings.findChildViewById(rootView, id);
      if (badgeModeratorLay == null) {
        break missingId;
      }

      id = R.id.badge_supporter_img;
      ImageView badgeSupporterImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeSupporterImg == null) {
        break missingId;
      }

      id = R.id.badge_supporter_lay;
      ConstraintLayout badgeSupporterLay = ViewBindings.findChildViewById(rootView, id);
      if (badgeSupporterLay == null) {
        break missingId;
      }

      id = R.id.badge_tomato_img;
      ImageView badgeTomatoImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeTomatoImg == null) {
        break missingId;
      }

      id = R.id.badge_tomato_lay;
      ConstraintLayout badgeTomatoLay = ViewBindings.findChildViewById(rootView, id);
      if (badgeTomatoLay == null) {
        break missingId;
      }

      // Lookups follow the order of the fields, which is alphabetical by field name. When several
      // IDs are missing, only the first in that order is reported, and fixing it may reveal the
      // next one on the following run.
      id = R.id.bannedCard;
      CardView bannedCard = ViewBindings.findChildViewById(rootView, id);
      if (bannedCard == null) {
        break missingId;
      }

      id = R.id.bannedContainer;
      ConstraintLayout bannedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannedContainer == null) {
        break missingId;
      }

      id = R.id.banned_title;
      TextView bannedTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannedTitle == null) {
        break missingId;
      }

      id = R.id.comments_text;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.container_profile;
      ConstraintLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.favorites_card;
      CardView favoritesCard = ViewBindings.findChildViewById(rootView, id);
      if (favoritesCard == null) {
        break missingId;
      }

      id = R.id.favorites_container;
      ConstraintLayout favoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContainer == null) {
        break missingId;
      }

      id = R.id.favoritesHeaderTextView;
      TextView favoritesHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesHeaderTextView == null) {
        break missingId;
      }

      id = R.id.favoritesTextView;
      TextView favoritesTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTextView == null) {
        break missingId;
      }

      id = R.id.followersCountTextView;
      TextView followersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountTextView == null) {
        break missingId;
      }

      id = R.id.followersTextView;
      TextView followersTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersTextView == null) {
        break missingId;
      }

      id = R.id.followingCountTextView;
      TextView followingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingCountTextView == null) {
        break missingId;
      }

      id = R.id.followingTextView;
      TextView followingTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingTextView == null) {
        break missingId;
      }

      id = R.id.followsLayout;
      ConstraintLayout followsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followsLayout == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      ImageView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.lastWatchedInside;
      ConstraintLayout lastWatchedInside = ViewBindings.findChildViewById(rootView, id);
      if (lastWatchedInside == null) {
        break missingId;
      }

      id = R.id.lastwatched_text;
      TextView lastwatchedText = ViewBindings.findChildViewById(rootView, id);
      if (lastwatchedText == null) {
        break missingId;
      }

      id = R.id.member_card;
      CardView memberCard = ViewBindings.findChildViewById(rootView, id);
      if (memberCard == null) {
        break missingId;
      }

      id = R.id.memberHeaderTextView;
      TextView memberHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberHeaderTextView == null) {
        break missingId;
      }

      id = R.id.memberTextView;
      TextView memberTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberTextView == null) {
        break missingId;
      }

      id = R.id.no_comments_tv;
      TextView noCommentsTv = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsTv == null) {
        break missingId;
      }

      id = R.id.nothing_yet_layout;
      ConstraintLayout nothingYetLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingYetLayout == null) {
        break missingId;
      }

      id = R.id.profile_contents;
      ConstraintLayout profileContents = ViewBindings.findChildViewById(rootView, id);
      if (profileContents == null) {
        break missingId;
      }

      id = R.id.profileContext;
      ImageView profileContext = ViewBindings.findChildViewById(rootView, id);
      if (profileContext == null) {
        break missingId;
      }

      id = R.id.root_badges;
      ConstraintLayout rootBadges = ViewBindings.findChildViewById(rootView, id);
      if (rootBadges == null) {
        break missingId;
      }

      id = R.id.root_badges_card;
      CardView rootBadgesCard = ViewBindings.findChildViewById(rootView, id);
      if (rootBadgesCard == null) {
        break missingId;
      }

      // rootViewProfile is a separate view found by its own ID inside the tree. It is not the
      // object that getRoot() returns.
      id = R.id.rootViewProfile;
      ConstraintLayout rootViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (rootViewProfile == null) {
        break missingId;
      }

      id = R.id.sad_tomato_img;
      ImageView sadTomatoImg = ViewBindings.findChildViewById(rootView, id);
      if (sadTomatoImg == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, not only its direct children. A view
      // is found wherever it sits in the hierarchy, without first binding the containers around
      // it.
      id = R.id.scrollViewProfile;
      NestedScrollView scrollViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewProfile == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar_profile;
      ConstraintLayout toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.userComments_list;
      ListView userCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (userCommentsList == null) {
        break missingId;
      }

      id = R.id.user_description;
      TextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile_card;
      CardView userProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCard == null) {
        break missingId;
      }

      id = R.id.user_profile_picture;
      ImageView userProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePicture == null) {
        break missingId;
      }

      id = R.id.watchingAnimeImage;
      ImageView watchingAnimeImage = ViewBindings.findChildViewById(rootView, id);
      if (watchingAnimeImage == null) {
        break missingId;
      }

      id = R.id.watchingAnimeImageCard;
      CardView watchingAnimeImageCard = ViewBindings.findChildViewById(rootView, id);
      if (watchingAnimeImageCard == null) {
        break missingId;
      }

      // The last check. Passing it means every local holds a non-null view, which is what lets
      // each field carry @NonNull.
      id = R.id.watchingCard;
      CardView watchingCard = ViewBindings.findChildViewById(rootView, id);
      if (watchingCard == null) {
        break missingId;
      }

      // The root goes in twice, so activityProfile and getRoot() return the same object. Code that
      // hides or restyles activityProfile is acting on the whole screen, not on a nested child.
      return new ActivityUserprofileBinding(activityProfile, activityProfile, addButtonContext,
          addFriendButton,
          animeAbout, animeDuration, animeMoreButton, animeProgress, animeTitle, backArrow,
          badgeBetaImg, badgeBetaLay, badgeFounderImg, badgeFounderLay, badgeModeratorImg,
          badgeModeratorLay, badgeSupporterImg, badgeSupporterLay, badgeTomatoImg, badgeTomatoLay,
          bannedCard, bannedContainer, bannedTitle, commentsText, containerProfile, favoritesCard,
          favoritesContainer, favoritesHeaderTextView, favoritesTextView, followersCountTextView,
          followersTextView, followingCountTextView, followingTextView, followsLayout, gradientView,
          lastWatchedInside, lastwatchedText, memberCard, memberHeaderTextView, memberTextView,
          noCommentsTv, nothingYetLayout, profileContents, profileContext, rootBadges,
          rootBadgesCard, rootViewProfile, sadTomatoImg, scrollViewProfile, separator,
          toolbarProfile, userCommentsList, userDescription, userName, userProfileCard,
          userProfilePicture, watchingAnimeImage, watchingAnimeImageCard, watchingCard);
    }
    // getResourceName turns the numeric ID into a readable "package:type/entry" name, for example
    // "com.mivavel.clientapp:id/anime_title", so the failure message says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the ID that failed. It is a
    // NullPointerException, so a caller catching only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
