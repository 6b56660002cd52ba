/*
 * Binds the older mangas screen layout, with an empty-state group (image, header, bottom text,
 * nothing-yet layout), a header text, a spacer and three required MaterialButtons. inflate creates
 * the tree and hands its root to bind. bind looks up ten children in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first absent id. The root is exposed both through getRoot and as fragmentMangas.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mivavel.clientapp.R;

public final class FragmentMangasOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMangas;

  @NonNull
  public final TextView emptyBottom;

  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout fragmentMangas;

  @NonNull
  public final Space fragmentTop;

  @NonNull
  public final TextView mangasHeader;

  @NonNull
  public final ConstraintLayout nothingYetLayout;

  /**
   * testManga, testManga2 and testManga3 are each required; bind fails if any of the three ids is
   * absent from the layout.
   */
  @NonNull
  public final MaterialButton testManga;

  @NonNull
  public final MaterialButton testManga2;

  @NonNull
  public final MaterialButton testManga3;

  /**
   * Private, so every instance is built by bind after all lookups passed; it only stores the
   * references.
   */
  private FragmentMangasOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMangas, @NonNull TextView emptyBottom,
      @NonNull TextView emptyHeader, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout fragmentMangas, @NonNull Space fragmentTop,
      @NonNull TextView mangasHeader, @NonNull ConstraintLayout nothingYetLayout,
      @NonNull MaterialButton testManga, @NonNull MaterialButton testManga2,
      @NonNull MaterialButton testManga3) {
    this.rootView = rootView;
    this.constraintMangas = constraintMangas;
    this.emptyBottom = emptyBottom;
    this.emptyHeader = emptyHeader;
    this.emptyImg = emptyImg;
    this.fragmentMangas = fragmentMangas;
    this.fragmentTop = fragmentTop;
    this.mangasHeader = mangasHeader;
    this.nothingYetLayout = nothingYetLayout;
    this.testManga = testManga;
    this.testManga2 = testManga2;
    this.testManga3 = testManga3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMangasOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMangasOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with true would return parent instead of the new
    // root. Adding the root to parent happens by hand when asked.
    View root = inflater.inflate(R.layout.fragment_mangas_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMangasOldBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.constraintMangas;
      // The result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout constraintMangas = ViewBindings.findChildViewById(rootView, id);
      if (constraintMangas == null) {
        break missingId;
      }

      id = R.id.empty_bottom;
      TextView emptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottom == null) {
        break missingId;
      }

      id = R.id.empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so there is no missing-id case here. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout fragmentMangas = (ConstraintLayout) rootView;

      id = R.id.fragment_top;
      Space fragmentTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTop == null) {
        break missingId;
      }

      id = R.id.mangas_header;
      TextView mangasHeader = ViewBindings.findChildViewById(rootView, id);
      if (mangasHeader == null) {
        break missingId;
      }

      id = R.id.nothing_yet_layout;
      ConstraintLayout nothingYetLayout = ViewBindings.findChildViewById(rootView, id);
      if (nothingYetLayout == null) {
        break missingId;
      }

      // The three button lookups run last, so a layout missing a button but also missing an
      // earlier view reports the earlier one.
      id = R.id.test_manga;
      MaterialButton testManga = ViewBindings.findChildViewById(rootView, id);
      if (testManga == null) {
        break missingId;
      }

      id = R.id.test_manga2;
      MaterialButton testManga2 = ViewBindings.findChildViewById(rootView, id);
      if (testManga2 == null) {
        break missingId;
      }

      id = R.id.test_manga3;
      MaterialButton testManga3 = ViewBindings.findChildViewById(rootView, id);
      if (testManga3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, so every @NonNull field holds a view. The root
      // appears twice, as rootView and as fragmentMangas.
      return new FragmentMangasOldBinding((ConstraintLayout) rootView, constraintMangas,
          emptyBottom, emptyHeader, emptyImg, fragmentMangas, fragmentTop, mangasHeader,
          nothingYetLayout, testManga, testManga2, testManga3);
    }
    // For example, if empty_img and test_manga2 are both absent, id still holds R.id.empty_img at
    // the break. The message becomes "Missing required view with ID: " plus a name of the form
    // package:id/empty_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
