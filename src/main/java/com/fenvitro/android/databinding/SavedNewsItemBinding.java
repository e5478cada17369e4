/*
 * Binds the saved-news list item layout, whose root is a ConstraintLayout, to five typed child
 * views: an image, a title, a portal logo, a portal name and a save button. Both inflate overloads
 * hand the inflated root to bind. bind looks up each child by id in a fixed order and either
 * returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvitro.android.R;

public final class SavedNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ShapeableImageView portalLogo;

  @NonNull
  public final TextView portalName;

  @NonNull
  public final AppCompatImageButton saveBtn;

  private SavedNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newsImage, @NonNull TextView newsTitle,
      @NonNull ShapeableImageView portalLogo, @NonNull TextView portalName,
      @NonNull AppCompatImageButton saveBtn) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.portalLogo = portalLogo;
    this.portalName = portalName;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_news_item, parent, false);
    // Attaching is a separate addView call after inflating with attachToRoot false, so inflate
    // returns the layout root itself rather than the parent. parent must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup leaves id set to that view's id and skips the return, so the error
    // below names that view. The lookups run in the order news_image, news_title, portal_logo,
    // portal_name, save_btn.
    missingId: {
      id = R.id.news_image;
      AppCompatImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.portal_logo;
      ShapeableImageView portalLogo = ViewBindings.findChildViewById(rootView, id);
      if (portalLogo == null) {
        break missingId;
      }

      id = R.id.portal_name;
      TextView portalName = ViewBindings.findChildViewById(rootView, id);
      if (portalName == null) {
        break missingId;
      }

      id = R.id.save_btn;
      AppCompatImageButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException, after all lookups have succeeded.
      return new SavedNewsItemBinding((ConstraintLayout) rootView, newsImage, newsTitle, portalLogo,
          portalName, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
