/*
 * Binds the search result card layout, whose root is a CardView, to its category, image, title and
 * portal name views. inflate builds the tree and hands the root to bind. bind resolves the four
 * children by id in order and throws naming the first one missing. The parent field is the card
 * root itself, the same object getRoot returns.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvitro.android.R;

public final class SearchNewsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView newsCategory;

  @NonNull
  public final AppCompatImageView newsImage;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView portalName;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private SearchNewsItemBinding(@NonNull CardView rootView, @NonNull TextView newsCategory,
      @NonNull AppCompatImageView newsImage, @NonNull TextView newsTitle,
      @NonNull CardView parent, @NonNull TextView portalName) {
    this.rootView = rootView;
    this.newsCategory = newsCategory;
    this.newsImage = newsImage;
    this.newsTitle = newsTitle;
    this.parent = parent;
    this.portalName = portalName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_news_item, parent, false);
    // The container supplies layout params during inflation and receives the view through addView
    // only when attachToParent is true; it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the failed id. For example, a layout lacking
    // news_title but having the rest reports news_title, since news_category and news_image were
    // found first.
    missingId: {
      id = R.id.news_category;
      TextView newsCategory = ViewBindings.findChildViewById(rootView, id);
      if (newsCategory == null) {
        break missingId;
      }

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

      // Cast rather than looked up; a root that is not a CardView throws a ClassCastException
      // before portal_name is checked.
      CardView parent = (CardView) rootView;

      id = R.id.portal_name;
      TextView portalName = ViewBindings.findChildViewById(rootView, id);
      if (portalName == null) {
        break missingId;
      }

      return new SearchNewsItemBinding((CardView) rootView, newsCategory, newsImage, newsTitle,
          parent, portalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
