/*
 * Binds the post detail layout to typed fields so callers reach its child views without their own
 * ID lookups. Either inflate call builds the view tree from R.layout.fragment_post_detail and
 * hands its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * looks up each required child by ID in the order of the field names and passes them all to the
 * private constructor. The first lookup that returns null ends the block, so a missing view fails
 * with a single exception and no partly filled binding is returned. The root must be a
 * ConstraintLayout.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenvitro.android.R;

public final class FragmentPostDetailBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final TextView buttonCategories;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  /**
   * Holds a nested binding rather than a View: the child found under R.id.emptyView is handed to
   * EmptyViewBinding.bind, and the result is stored here.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * Not a looked-up child but the root itself, cast in bind, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout postDetailParent;

  @NonNull
  public final TextView publishedDate;

  @NonNull
  public final AppCompatImageButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutPostDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView website;

  private FragmentPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull TextView buttonCategories,
      @NonNull LinearLayout contentLayout, @NonNull TextView description,
      @NonNull EmptyViewBinding emptyView, @NonNull LinearLayout gradient,
      @NonNull ImageView imageView, @NonNull ShapeableImageView logo,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout postDetailParent,
      @NonNull TextView publishedDate, @NonNull AppCompatImageButton saveButton,
      @NonNull ImageButton shareButton, @NonNull ShimmerFrameLayout shimmerLayoutPostDetails,
      @NonNull TextView title, @NonNull TextView website) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonCategories = buttonCategories;
    this.contentLayout = contentLayout;
    this.description = description;
    this.emptyView = emptyView;
    this.gradient = gradient;
    this.imageView = imageView;
    this.logo = logo;
    this.parent = parent;
    this.postDetailParent = postDetailParent;
    this.publishedDate = publishedDate;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.shimmerLayoutPostDetails = shimmerLayoutPostDetails;
    this.title = title;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Assigned once in the constructor; getRoot returns this same object for the life of the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the right view; a given parent only supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The result type comes from the assignment, so a view under this ID of another class fails
      // with ClassCastException instead of reaching the break.
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buttonCategories;
      TextView buttonCategories = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategories == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Fetched as a plain View because the binding stores the nested binding built from it, not
      // the view.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.gradient;
      LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No lookup and no break here: the root is cast, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.post_detail_parent;
      ConstraintLayout postDetailParent = ViewBindings.findChildViewById(rootView, id);
      if (postDetailParent == null) {
        break missingId;
      }

      id = R.id.publishedDate;
      TextView publishedDate = ViewBindings.findChildViewById(rootView, id);
      if (publishedDate == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutPostDetails;
      ShimmerFrameLayout shimmerLayoutPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutPostDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned non-null; rootView is cast again for the root
      // field, so getRoot and parent end up holding the same object.
      return new FragmentPostDetailBinding((ConstraintLayout) rootView, backBtn, buttonCategories,
          contentLayout, description, binding_emptyView, gradient, imageView, logo, parent,
          postDetailParent, publishedDate, saveButton, shareButton, shimmerLayoutPostDetails, title,
          website);
    }
    // id still holds the ID of the failed lookup. It is turned into its full resource name for the
    // message, e.g. "com.fenvitro.android:id/back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is named: if both back_btn and title are absent, the lookup order
    // reaches back_btn first and the message names only that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
