/*
 * Wraps the post-details loading placeholder layout: it inflates that layout, or accepts a root
 * that is already inflated, and then resolves nine child views plus the root into final fields.
 * Both inflate overloads end in bind, which is the one place where lookups happen and where a
 * missing child becomes an exception. The detailsShimmer field and getRoot return the same
 * ConstraintLayout object, so the layout's top element must be a ConstraintLayout or bind fails
 * with a ClassCastException.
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

/**
 * Instances are built only by bind, so every public field is non-null once an object exists. The
 * fields are final and keep pointing at the views found when bind ran.
 */
public final class PostDetailsShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorShim;

  @NonNull
  public final LinearLayout contentShim;

  @NonNull
  public final TextView descriptionShim;

  @NonNull
  public final ConstraintLayout detailsShimmer;

  @NonNull
  public final ImageView ivShim;

  @NonNull
  public final LinearLayout lineShim;

  @NonNull
  public final TextView publishingTimeShim;

  @NonNull
  public final TextView title2Shim;

  @NonNull
  public final TextView title3Shim;

  @NonNull
  public final TextView titleShim;

  private PostDetailsShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorShim, @NonNull LinearLayout contentShim,
      @NonNull TextView descriptionShim, @NonNull ConstraintLayout detailsShimmer,
      @NonNull ImageView ivShim, @NonNull LinearLayout lineShim, @NonNull TextView publishingTimeShim,
      @NonNull TextView title2Shim, @NonNull TextView title3Shim, @NonNull TextView titleShim) {
    this.rootView = rootView;
    this.authorShim = authorShim;
    this.contentShim = contentShim;
    this.descriptionShim = descriptionShim;
    this.detailsShimmer = detailsShimmer;
    this.ivShim = ivShim;
    this.lineShim = lineShim;
    this.publishingTimeShim = publishingTimeShim;
    this.title2Shim = title2Shim;
    this.title3Shim = title3Shim;
    this.titleShim = titleShim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.post_details_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailsShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id it tried, so
    // the code after the block reports the first missing view in lookup order. For example, if
    // iv_shim and title_shim are both absent, the message names iv_shim.
    missingId: {
      id = R.id.author_shim;
      TextView authorShim = ViewBindings.findChildViewById(rootView, id);
      if (authorShim == null) {
        break missingId;
      }

      id = R.id.content_shim;
      LinearLayout contentShim = ViewBindings.findChildViewById(rootView, id);
      if (contentShim == null) {
        break missingId;
      }

      id = R.id.description_shim;
      TextView descriptionShim = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShim == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as detailsShimmer, so this step
      // cannot break out of the block.
      ConstraintLayout detailsShimmer = (ConstraintLayout) rootView;

      id = R.id.iv_shim;
      ImageView ivShim = ViewBindings.findChildViewById(rootView, id);
      if (ivShim == null) {
        break missingId;
      }

      id = R.id.line_shim;
      LinearLayout lineShim = ViewBindings.findChildViewById(rootView, id);
      if (lineShim == null) {
        break missingId;
      }

      id = R.id.publishing_time_shim;
      TextView publishingTimeShim = ViewBindings.findChildViewById(rootView, id);
      if (publishingTimeShim == null) {
        break missingId;
      }

      id = R.id.title2_shim;
      TextView title2Shim = ViewBindings.findChildViewById(rootView, id);
      if (title2Shim == null) {
        break missingId;
      }

      id = R.id.title3_shim;
      TextView title3Shim = ViewBindings.findChildViewById(rootView, id);
      if (title3Shim == null) {
        break missingId;
      }

      id = R.id.title_shim;
      TextView titleShim = ViewBindings.findChildViewById(rootView, id);
      if (titleShim == null) {
        break missingId;
      }

      return new PostDetailsShimmerBinding((ConstraintLayout) rootView, authorShim, contentShim,
          descriptionShim, detailsShimmer, ivShim, lineShim, publishingTimeShim, title2Shim,
          title3Shim, titleShim);
    }
    // This is reached only through a break; the failed id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
