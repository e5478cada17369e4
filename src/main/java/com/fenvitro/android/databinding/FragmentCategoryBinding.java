/*
 * Binds the fragment_category layout. inflate creates the view tree and hands its root to bind,
 * which looks up each child by id and wraps the included empty view in its own binding. The object
 * is built only when every view is found. The fields are final and set once in the private
 * constructor, so a binding always refers to the views of the one tree it was bound to.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenvitro.android.R;

/**
 * Typed handles to the views of the fragment_category layout: the category grid, the notification
 * button, the loading shimmer and the included empty view.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding of the included empty_view layout; its root is the view with id emptyView.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView gridViewFragmentCategory;

  @NonNull
  public final AppCompatImageButton notificationBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView gridViewFragmentCategory,
      @NonNull AppCompatImageButton notificationBtn, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.gridViewFragmentCategory = gridViewFragmentCategory;
    this.notificationBtn = notificationBtn;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.emptyView;
      // The search covers the views below rootView, not rootView itself.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view must be a LinearLayout, or the cast in EmptyViewBinding.bind fails.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.gridViewFragmentCategory;
      // The generic return type makes this assignment a cast, so a view with this id but another
      // type throws ClassCastException instead of breaking out.
      RecyclerView gridViewFragmentCategory = ViewBindings.findChildViewById(rootView, id);
      if (gridViewFragmentCategory == null) {
        break missingId;
      }

      id = R.id.notificationBtn;
      AppCompatImageButton notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root throws ClassCastException here,
      // even after all the children were found.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, binding_emptyView,
          gridViewFragmentCategory, notificationBtn, shimmerLayout);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: the grid and the empty view exist but notificationBtn does not. id then holds
    // R.id.notificationBtn, the message names that resource, and shimmerLayout is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
