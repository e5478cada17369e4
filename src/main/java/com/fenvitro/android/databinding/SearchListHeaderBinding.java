/*
 * Binds the search list header layout to typed views: a banner image, title, portal logo, portal
 * name, category, publish date, a shortsForYou label and a topBanner container. inflate creates
 * the view tree and passes its root to bind. bind finds each child by id and returns a complete
 * binding, or throws for the first id it cannot find. Two fields are ConstraintLayouts with
 * different sources: parent is the root itself, while topBanner is a child found by id.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvitro.android.R;

public final class SearchListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final TextView bannerTitle;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView portalCategoryBanner;

  @NonNull
  public final ShapeableImageView portalLogo;

  @NonNull
  public final TextView portalNameBanner;

  @NonNull
  public final TextView publishedDate;

  @NonNull
  public final TextView shortsForYou;

  /**
   * A ConstraintLayout nested inside the root, resolved by id rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout topBanner;

  private SearchListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull TextView bannerTitle,
      @NonNull ConstraintLayout parent, @NonNull TextView portalCategoryBanner,
      @NonNull ShapeableImageView portalLogo, @NonNull TextView portalNameBanner,
      @NonNull TextView publishedDate, @NonNull TextView shortsForYou,
      @NonNull ConstraintLayout topBanner) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerTitle = bannerTitle;
    this.parent = parent;
    this.portalCategoryBanner = portalCategoryBanner;
    this.portalLogo = portalLogo;
    this.portalNameBanner = portalNameBanner;
    this.publishedDate = publishedDate;
    this.shortsForYou = shortsForYou;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToRoot false
    // keeps the root as the returned view. The parameter named parent here is the container and
    // has nothing to do with the parent field.
    View root = inflater.inflate(R.layout.search_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight of the nine views are looked up by id. A null result breaks out with id left at the
    // failing id, so later views are not searched and the message names only the first missing
    // one.
    missingId: {
      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast, so it cannot trigger the missing-view error, but it throws
      // a ClassCastException if the root is another view type.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.portal_category_banner;
      TextView portalCategoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (portalCategoryBanner == null) {
        break missingId;
      }

      id = R.id.portal_logo;
      ShapeableImageView portalLogo = ViewBindings.findChildViewById(rootView, id);
      if (portalLogo == null) {
        break missingId;
      }

      id = R.id.portal_name_banner;
      TextView portalNameBanner = ViewBindings.findChildViewById(rootView, id);
      if (portalNameBanner == null) {
        break missingId;
      }

      id = R.id.published_date;
      TextView publishedDate = ViewBindings.findChildViewById(rootView, id);
      if (publishedDate == null) {
        break missingId;
      }

      id = R.id.shorts_for_you;
      TextView shortsForYou = ViewBindings.findChildViewById(rootView, id);
      if (shortsForYou == null) {
        break missingId;
      }

      id = R.id.top_banner;
      ConstraintLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      return new SearchListHeaderBinding((ConstraintLayout) rootView, bannerImage, bannerTitle,
          parent, portalCategoryBanner, portalLogo, portalNameBanner, publishedDate, shortsForYou,
          topBanner);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
