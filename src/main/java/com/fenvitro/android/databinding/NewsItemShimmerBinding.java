/*
 * Binds the news_item_shimmer layout to ten typed fields: text views, an image view, two
 * LinearLayouts and the ConstraintLayout root. inflate builds the tree and passes the root to
 * bind, which looks up nine children by ID and stops at the first one missing. parentShimmer is
 * the root itself, and the constructor runs only once all lookups pass.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvitro.android.R;

public final class NewsItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorShimmer;

  @NonNull
  public final LinearLayout contentLayoutShimmer;

  @NonNull
  public final TextView descriptionShimmer;

  @NonNull
  public final ImageView imageViewShimmer;

  @NonNull
  public final LinearLayout linearLayoutShimmer;

  /**
   * Holds the same object as rootView, filled by a cast in bind rather than an ID lookup.
   */
  @NonNull
  public final ConstraintLayout parentShimmer;

  @NonNull
  public final TextView publishingTimeShimmer;

  @NonNull
  public final TextView title2Shimmer;

  @NonNull
  public final TextView title3Shimmer;

  @NonNull
  public final TextView titleShimmer;

  private NewsItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorShimmer, @NonNull LinearLayout contentLayoutShimmer,
      @NonNull TextView descriptionShimmer, @NonNull ImageView imageViewShimmer,
      @NonNull LinearLayout linearLayoutShimmer, @NonNull ConstraintLayout parentShimmer,
      @NonNull TextView publishingTimeShimmer, @NonNull TextView title2Shimmer,
      @NonNull TextView title3Shimmer, @NonNull TextView titleShimmer) {
    this.rootView = rootView;
    this.authorShimmer = authorShimmer;
    this.contentLayoutShimmer = contentLayoutShimmer;
    this.descriptionShimmer = descriptionShimmer;
    this.imageViewShimmer = imageViewShimmer;
    this.linearLayoutShimmer = linearLayoutShimmer;
    this.parentShimmer = parentShimmer;
    this.publishingTimeShimmer = publishingTimeShimmer;
    this.title2Shimmer = title2Shimmer;
    this.title3Shimmer = title3Shimmer;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by hand below, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemShimmerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and each overwrites id, so the first missing view decides the
      // message. For example, with author_shimmer present and both title IDs absent, id is
      // R.id.title2_shimmer at the break.
      id = R.id.author_shimmer;
      TextView authorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (authorShimmer == null) {
        break missingId;
      }

      id = R.id.contentLayout_shimmer;
      LinearLayout contentLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.description_shimmer;
      TextView descriptionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShimmer == null) {
        break missingId;
      }

      id = R.id.imageView_shimmer;
      ImageView imageViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShimmer == null) {
        break missingId;
      }

      id = R.id.linear_layout_shimmer;
      LinearLayout linearLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShimmer == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be reported missing. If it is not a ConstraintLayout,
      // this cast throws ClassCastException before the later lookups run.
      ConstraintLayout parentShimmer = (ConstraintLayout) rootView;

      id = R.id.publishing_time_shimmer;
      TextView publishingTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (publishingTimeShimmer == null) {
        break missingId;
      }

      id = R.id.title2_shimmer;
      TextView title2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (title2Shimmer == null) {
        break missingId;
      }

      id = R.id.title3_shimmer;
      TextView title3Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (title3Shimmer == null) {
        break missingId;
      }

      id = R.id.title_shimmer;
      TextView titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in parentShimmer.
      return new NewsItemShimmerBinding((ConstraintLayout) rootView, authorShimmer,
          contentLayoutShimmer, descriptionShimmer, imageViewShimmer, linearLayoutShimmer,
          parentShimmer, publishingTimeShimmer, title2Shimmer, title3Shimmer, titleShimmer);
    }
    // Reached only by a break, with id holding the failed ID. getResourceName turns it into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
