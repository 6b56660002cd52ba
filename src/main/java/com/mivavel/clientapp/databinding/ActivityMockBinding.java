/*
 * Binds the activity_mock layout, whose ConstraintLayout root holds a scroll view, headers and
 * groups of title, author and content text views, plus buttons and images. Every field is public,
 * final and set once in the private constructor, which only bind calls. bind looks up each child
 * by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The inflate methods only build the view tree and delegate to
 * bind, so all checks live in one place.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavel.clientapp.R;

public final class ActivityMockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind gets it by casting the root, so the layout needs no child with a
   * matching id for it.
   */
  @NonNull
  public final ConstraintLayout activityMock;

  /**
   * Found by R.id.author_1 through author_7, author_2f and author_x. bind reads each one as a
   * TextView, so a view under one of these ids that is not a TextView or subclass fails with
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final TextView author1;

  @NonNull
  public final TextView author2;

  @NonNull
  public final TextView author2f;

  @NonNull
  public final TextView author3;

  @NonNull
  public final TextView author4;

  @NonNull
  public final TextView author5;

  @NonNull
  public final TextView author6;

  @NonNull
  public final TextView author7;

  @NonNull
  public final TextView authorX;

  /**
   * Found by R.id.button_1 and R.id.button_more. bind stores them as Button, so these ids must
   * name Button views or subclasses.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final Button buttonMore;

  /**
   * Found by R.id.content_1 through content_7 plus content_2f, content_2y and content_x, all read
   * as TextView, the same as the author and title groups.
   */
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content2f;

  @NonNull
  public final TextView content2y;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final TextView content6;

  @NonNull
  public final TextView content7;

  @NonNull
  public final TextView contentX;

  /**
   * Read as ImageView, like logo and the totk_img pair.
   */
  @NonNull
  public final ImageView imageSoon;

  /**
   * Found by R.id.launch_1, launch_2, launch_3 and launch_3f, each read as a Button.
   */
  @NonNull
  public final Button launch1;

  @NonNull
  public final Button launch2;

  @NonNull
  public final Button launch3;

  @NonNull
  public final Button launch3f;

  @NonNull
  public final ImageView logo;

  /**
   * A nested ConstraintLayout found by id under the root, so it is a separate view from
   * activityMock and rootView.
   */
  @NonNull
  public final ConstraintLayout mockHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Another ConstraintLayout found below the root by R.id.region_warning, separate from both the
   * root and mockHeader.
   */
  @NonNull
  public final ConstraintLayout regionWarning;

  /**
   * Found by R.id.title_1 through title_7 plus title_2f, title_x and title_y, all read as
   * TextView.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title2f;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView titleX;

  @NonNull
  public final TextView titleY;

  @NonNull
  public final ImageView totkImg;

  @NonNull
  public final ImageView totkImgf;

  /**
   * The parameters are positional, and most share the type TextView, so swapping two of them in
   * the call from bind still compiles but binds each field to the wrong view. Parameter order must
   * stay the same as the argument order in bind.
   */
  private ActivityMockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMock, @NonNull TextView author1, @NonNull TextView author2,
      @NonNull TextView author2f, @NonNull TextView author3, @NonNull TextView author4,
      @NonNull TextView author5, @NonNull TextView author6, @NonNull TextView author7,
      @NonNull TextView authorX, @NonNull Button button1, @NonNull Button buttonMore,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content2f,
      @NonNull TextView content2y, @NonNull TextView content3, @NonNull TextView content4,
      @NonNull TextView content5, @NonNull TextView content6, @NonNull TextView content7,
      @NonNull TextView contentX, @NonNull ImageView imageSoon, @NonNull Button launch1,
      @NonNull Button launch2, @NonNull Button launch3, @NonNull Button launch3f,
      @NonNull ImageView logo, @NonNull ConstraintLayout mockHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout regionWarning,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title2f,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView titleX,
      @NonNull TextView titleY, @NonNull ImageView totkImg, @NonNull ImageView totkImgf) {
    this.rootView = rootView;
    this.activityMock = activityMock;
    this.author1 = author1;
    this.author2 = author2;
    this.author2f = author2f;
    this.author3 = author3;
    this.author4 = author4;
    this.author5 = author5;
    this.author6 = author6;
    this.author7 = author7;
    this.authorX = authorX;
    this.button1 = button1;
    this.buttonMore = buttonMore;
    this.content1 = content1;
    this.content2 = content2;
    this.content2f = content2f;
    this.content2y = content2y;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.contentX = contentX;
    this.imageSoon = imageSoon;
    this.launch1 = launch1;
    this.launch2 = launch2;
    this.launch3 = launch3;
    this.launch3f = launch3f;
    this.logo = logo;
    this.mockHeader = mockHeader;
    this.nestedScrollView = nestedScrollView;
    this.regionWarning = regionWarning;
    this.title1 = title1;
    this.title2 = title2;
    this.title2f = title2f;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.titleX = titleX;
    this.titleY = titleY;
    this.totkImg = totkImg;
    this.totkImgf = totkImgf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a root with no LayoutParams from XML, left unattached, for callers that
    // set it as a whole content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own ConstraintLayout and not
    // parent; attaching happens by hand below, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout activityMock = (ConstraintLayout) rootView;

      // The lookups follow the sorted order of the id names, and each must succeed before the next
      // one runs. Only the first missing id is reported; after that layout is corrected, the next
      // call may stop at a later one.
      id = R.id.author_1;
      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to; a view of an incompatible class under this id throws ClassCastException at this
      // assignment.
      TextView author1 = ViewBindings.findChildViewById(rootView, id);
      if (author1 == null) {
        break missingId;
      }

      id = R.id.author_2;
      TextView author2 = ViewBindings.findChildViewById(rootView, id);
      if (author2 == null) {
        break missingId;
      }

      id = R.id.author_2f;
      TextView author2f = ViewBindings.findChildViewById(rootView, id);
      if (author2f == null) {
        break missingId;
      }

      id = R.id.author_3;
      TextView author3 = ViewBindings.findChildViewById(rootView, id);
      if (author3 == null) {
        break missingId;
      }

      id = R.id.author_4;
      TextView author4 = ViewBindings.findChildViewById(rootView, id);
      if (author4 == null) {
        break missingId;
      }

      id = R.id.author_5;
      TextView author5 = ViewBindings.findChildViewById(rootView, id);
      if (author5 == null) {
        break missingId;
      }

      id = R.id.author_6;
      TextView author6 = ViewBindings.findChildViewById(rootView, id);
      if (author6 == null) {
        break missingId;
      }

      id = R.id.author_7;
      TextView author7 = ViewBindings.findChildViewById(rootView, id);
      if (author7 == null) {
        break missingId;
      }

      id = R.id.author_x;
      TextView authorX = ViewBindings.findChildViewById(rootView, id);
      if (authorX == null) {
        break missingId;
      }

      id = R.id.button_1;
      // Same pattern as the text lookups, with the result taken as Button; a plain TextView under
      // button_1 would fail the cast here.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_more;
      Button buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_2f;
      TextView content2f = ViewBindings.findChildViewById(rootView, id);
      if (content2f == null) {
        break missingId;
      }

      id = R.id.content_2y;
      TextView content2y = ViewBindings.findChildViewById(rootView, id);
      if (content2y == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content_4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_5;
      TextView content5 = ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content_6;
      TextView content6 = ViewBindings.findChildViewById(rootView, id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.content_7;
      TextView content7 = ViewBindings.findChildViewById(rootView, id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.content_x;
      TextView contentX = ViewBindings.findChildViewById(rootView, id);
      if (contentX == null) {
        break missingId;
      }

      id = R.id.image_soon;
      ImageView imageSoon = ViewBindings.findChildViewById(rootView, id);
      if (imageSoon == null) {
        break missingId;
      }

      id = R.id.launch_1;
      Button launch1 = ViewBindings.findChildViewById(rootView, id);
      if (launch1 == null) {
        break missingId;
      }

      id = R.id.launch_2;
      Button launch2 = ViewBindings.findChildViewById(rootView, id);
      if (launch2 == null) {
        break missingId;
      }

      id = R.id.launch_3;
      Button launch3 = ViewBindings.findChildViewById(rootView, id);
      if (launch3 == null) {
        break missingId;
      }

      id = R.id.launch_3f;
      Button launch3f = ViewBindings.findChildViewById(rootView, id);
      if (launch3f == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mock_header;
      // Read as ConstraintLayout by id, unlike activityMock, which comes from the root cast.
      ConstraintLayout mockHeader = ViewBindings.findChildViewById(rootView, id);
      if (mockHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Read as androidx NestedScrollView; a plain ScrollView under this id would fail the cast.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.region_warning;
      ConstraintLayout regionWarning = ViewBindings.findChildViewById(rootView, id);
      if (regionWarning == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_2f;
      TextView title2f = ViewBindings.findChildViewById(rootView, id);
      if (title2f == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title_7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title_x;
      TextView titleX = ViewBindings.findChildViewById(rootView, id);
      if (titleX == null) {
        break missingId;
      }

      id = R.id.title_y;
      TextView titleY = ViewBindings.findChildViewById(rootView, id);
      if (titleY == null) {
        break missingId;
      }

      id = R.id.totk_img;
      // The last two lookups; reaching past them means all 42 lookups succeeded.
      ImageView totkImg = ViewBindings.findChildViewById(rootView, id);
      if (totkImg == null) {
        break missingId;
      }

      id = R.id.totk_imgf;
      ImageView totkImgf = ViewBindings.findChildViewById(rootView, id);
      if (totkImgf == null) {
        break missingId;
      }

      // 44 arguments: rootView, then activityMock, which is the same object, then the 42 looked-up
      // views in the order the constructor declares.
      return new ActivityMockBinding((ConstraintLayout) rootView, activityMock, author1, author2,
          author2f, author3, author4, author5, author6, author7, authorX, button1, buttonMore,
          content1, content2, content2f, content2y, content3, content4, content5, content6,
          content7, contentX, imageSoon, launch1, launch2, launch3, launch3f, logo, mockHeader,
          nestedScrollView, regionWarning, title1, title2, title2f, title3, title4, title5, title6,
          title7, titleX, titleY, totkImg, totkImgf);
    }
    // Example: if every lookup through title_x succeeds and title_y is absent, id holds
    // R.id.title_y and the message names it. The views found earlier are dropped because no
    // instance is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
