/*
 * Binds the news_item layout to thirteen typed fields: buttons, text views, images, two inner
 * LinearLayouts and the ConstraintLayout root. The inflate methods build the tree and pass its
 * root to bind, which looks up twelve children by ID in a fixed order and throws on the first
 * missing one. parent is the root itself and needs no lookup, so an instance exists only with
 * every field set.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvitro.android.R;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final AppCompatButton buttonCategories;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * Refers to the same object as rootView, but exposed as a public field while rootView is reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView publishedDate;

  @NonNull
  public final AppCompatImageButton saveButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView website;

  /**
   * Takes parent and rootView as separate arguments, although bind passes the same root for both.
   */
  private NewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull AppCompatButton buttonCategories,
      @NonNull LinearLayout contentLayout, @NonNull TextView description,
      @NonNull LinearLayout gradient, @NonNull ImageView imageView,
      @NonNull ShapeableImageView logo, @NonNull ConstraintLayout parent,
      @NonNull TextView publishedDate, @NonNull AppCompatImageButton saveButton,
      @NonNull ImageButton shareButton, @NonNull TextView title, @NonNull TextView website) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buttonCategories = buttonCategories;
    this.contentLayout = contentLayout;
    this.description = description;
    this.gradient = gradient;
    this.imageView = imageView;
    this.logo = logo;
    this.parent = parent;
    this.publishedDate = publishedDate;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.title = title;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attachment is left to
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in the parent before bind runs, so a bind failure leaves
    // it attached.
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Order decides the error: if both back_btn and website were missing, id would still be
      // R.id.back_btn at the break, and that name is reported.
      id = R.id.back_btn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buttonCategories;
      AppCompatButton buttonCategories = ViewBindings.findChildViewById(rootView, id);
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

      // No ID is assigned here, so a failure can never point at the root. A root of another type
      // throws ClassCastException at this cast, before publishedDate and the later views are
      // looked up.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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
      // shareButton is typed as a plain ImageButton, while backBtn and saveButton are
      // AppCompatImageButton. Each lookup casts to its declared type, so a view of an incompatible
      // class under that ID throws ClassCastException at the assignment.
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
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

      return new NewsItemBinding((ConstraintLayout) rootView, backBtn, buttonCategories,
          contentLayout, description, gradient, imageView, logo, parent, publishedDate, saveButton,
          shareButton, title, website);
    }
    // getResourceName maps the saved numeric ID to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
