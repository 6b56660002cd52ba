/*
 * Binds the chapter list screen, a RelativeLayout holding a circular progress indicator, a branch
 * spinner and the RecyclerView of chapters. The one-argument inflate delegates with no parent. The
 * three-argument one inflates, optionally attaches, and hands the root to bind, which resolves the
 * three children in a fixed order.
 */
package com.mivavel.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mivavel.clientapp.R;

public final class FragmentChaptersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerViewChapters;

  @NonNull
  public final Spinner spinnerBranches;

  private FragmentChaptersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView recyclerViewChapters, @NonNull Spinner spinnerBranches) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewChapters = recyclerViewChapters;
    this.spinnerBranches = spinnerBranches;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChaptersBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on any break out of the labelled block it names the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run progressBar, recyclerView_chapters, spinner_branches; if the first two are
      // both absent the error names progressBar only, since the block exits at the first miss.
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_chapters;
      RecyclerView recyclerViewChapters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChapters == null) {
        break missingId;
      }

      id = R.id.spinner_branches;
      Spinner spinnerBranches = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBranches == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentChaptersBinding((RelativeLayout) rootView, progressBar,
          recyclerViewChapters, spinnerBranches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
