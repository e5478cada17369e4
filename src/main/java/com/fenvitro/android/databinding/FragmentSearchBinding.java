/*
 * Binds the search layout to typed fields so callers reach its child views without their own ID
 * lookups. inflate builds the tree from R.layout.fragment_search and hands its root to bind, which
 * can also be called on a root inflated elsewhere. bind looks up eight children by ID in the order
 * of the field names, casts the root for parentConstraint, and passes them all to the private
 * constructor. The first lookup that returns null ends binding with an exception naming that ID.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenvitro.android.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView discoverNewsId;

  @NonNull
  public final LinearLayout noSearchRes;

  /**
   * Not a looked-up child but the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchInput;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSearch;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView discoverNewsId,
      @NonNull LinearLayout noSearchRes, @NonNull ConstraintLayout parentConstraint,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchInput,
      @NonNull RecyclerView searchResultList, @NonNull ShimmerFrameLayout shimmerLayoutSearch,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.container = container;
    this.discoverNewsId = discoverNewsId;
    this.noSearchRes = noSearchRes;
    this.parentConstraint = parentConstraint;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.searchResultList = searchResultList;
    this.shimmerLayoutSearch = shimmerLayoutSearch;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root for bind; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discover_news_id;
      TextView discoverNewsId = ViewBindings.findChildViewById(rootView, id);
      if (discoverNewsId == null) {
        break missingId;
      }

      id = R.id.no_search_res;
      LinearLayout noSearchRes = ViewBindings.findChildViewById(rootView, id);
      if (noSearchRes == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another class throws ClassCastException here instead of
      // the missing-view message.
      ConstraintLayout parentConstraint = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      SearchView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutSearch;
      ShimmerFrameLayout shimmerLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSearch == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView is cast again for the root
      // field, so getRoot and parentConstraint hold the same object.
      return new FragmentSearchBinding((ConstraintLayout) rootView, container, discoverNewsId,
          noSearchRes, parentConstraint, progressBar, searchInput, searchResultList,
          shimmerLayoutSearch, swipeToRefresh);
    }
    // id still holds the ID of the failed lookup, e.g. "com.fenvitro.android:id/searchInput"
    // when the search view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is named; if container and searchInput are both
    // absent, the message names container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
