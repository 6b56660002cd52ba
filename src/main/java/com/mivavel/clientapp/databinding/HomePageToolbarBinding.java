/*
 * Wraps the home_page_toolbar layout by inflating it straight into a parent the caller supplies,
 * then treating that parent as the binding's root. inflate requires the parent, adds the layout's
 * views to it, and passes the same parent to bind. bind searches the parent for nine ids in a
 * fixed order and throws a NullPointerException naming the first one absent. Because the root is
 * whatever view is handed in, no cast is made and getRoot returns a plain View.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class HomePageToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView tomatoIcon;

  @NonNull
  public final CardView tomatoIconCard;

  @NonNull
  public final TextView tomatoLogoTextAnimes;

  @NonNull
  public final TextView tomatoLogoTextHead;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final Toolbar toolbarLay;

  @NonNull
  public final ImageView userProfilePicture;

  @NonNull
  public final CardView userSearchCard;

  private HomePageToolbarBinding(@NonNull View rootView, @NonNull ImageView searchIcon,
      @NonNull ImageView tomatoIcon, @NonNull CardView tomatoIconCard,
      @NonNull TextView tomatoLogoTextAnimes, @NonNull TextView tomatoLogoTextHead,
      @NonNull RelativeLayout toolbarContainer, @NonNull Toolbar toolbarLay,
      @NonNull ImageView userProfilePicture, @NonNull CardView userSearchCard) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.tomatoIcon = tomatoIcon;
    this.tomatoIconCard = tomatoIconCard;
    this.tomatoLogoTextAnimes = tomatoLogoTextAnimes;
    this.tomatoLogoTextHead = tomatoLogoTextHead;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLay = toolbarLay;
    this.userProfilePicture = userProfilePicture;
    this.userSearchCard = userSearchCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no overload without a parent: the inflated views are added to parent and found
    // through it, so a null parent is refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the layout's views to parent,
    // which makes them searchable from it.
    inflater.inflate(R.layout.home_page_toolbar, parent);
    // parent itself is what gets bound, and it also becomes what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static HomePageToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the search in progress, so when a break fires it names the missing view. For
    // example, with toolbar_lay absent, the first six lookups pass and the message names
    // toolbar_lay.
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tomato_icon;
      ImageView tomatoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tomatoIcon == null) {
        break missingId;
      }

      id = R.id.tomato_icon_card;
      CardView tomatoIconCard = ViewBindings.findChildViewById(rootView, id);
      if (tomatoIconCard == null) {
        break missingId;
      }

      id = R.id.tomato_logo_text_animes;
      TextView tomatoLogoTextAnimes = ViewBindings.findChildViewById(rootView, id);
      if (tomatoLogoTextAnimes == null) {
        break missingId;
      }

      id = R.id.tomato_logo_text_head;
      TextView tomatoLogoTextHead = ViewBindings.findChildViewById(rootView, id);
      if (tomatoLogoTextHead == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_lay;
      Toolbar toolbarLay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLay == null) {
        break missingId;
      }

      id = R.id.user_profile_picture;
      ImageView userProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePicture == null) {
        break missingId;
      }

      id = R.id.user_search_card;
      CardView userSearchCard = ViewBindings.findChildViewById(rootView, id);
      if (userSearchCard == null) {
        break missingId;
      }

      // rootView is passed through as given. Every other field was confirmed non-null above.
      return new HomePageToolbarBinding(rootView, searchIcon, tomatoIcon, tomatoIconCard,
          tomatoLogoTextAnimes, tomatoLogoTextHead, toolbarContainer, toolbarLay,
          userProfilePicture, userSearchCard);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
