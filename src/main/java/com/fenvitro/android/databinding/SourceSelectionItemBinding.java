/*
 * Binds the source-selection card, a MaterialCardView root holding a ConstraintLayout, a portal
 * name and a source image. inflate creates the view tree and passes its root to bind. bind
 * resolves those three children by id and throws naming the first one missing. cardViewParent is
 * the root itself, so it and getRoot return the same object.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenvitro.android.R;

public final class SourceSelectionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same instance as rootView, which is the view getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardViewParent;

  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final TextView portalName;

  @NonNull
  public final ShapeableImageView portalSourceImg;

  private SourceSelectionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParent, @NonNull ConstraintLayout constraintParent,
      @NonNull TextView portalName, @NonNull ShapeableImageView portalSourceImg) {
    this.rootView = rootView;
    this.cardViewParent = cardViewParent;
    this.constraintParent = constraintParent;
    this.portalName = portalName;
    this.portalSourceImg = portalSourceImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card root, which bind casts; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.source_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The root cast comes first, so a root that is not a MaterialCardView throws a
    // ClassCastException before any lookup. After that, lookups run constraint_parent,
    // portal_name, portal_source_img, and the first null one is reported.
    missingId: {
      MaterialCardView cardViewParent = (MaterialCardView) rootView;

      id = R.id.constraint_parent;
      ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
      if (constraintParent == null) {
        break missingId;
      }

      id = R.id.portal_name;
      TextView portalName = ViewBindings.findChildViewById(rootView, id);
      if (portalName == null) {
        break missingId;
      }

      id = R.id.portal_source_img;
      ShapeableImageView portalSourceImg = ViewBindings.findChildViewById(rootView, id);
      if (portalSourceImg == null) {
        break missingId;
      }

      return new SourceSelectionItemBinding((MaterialCardView) rootView, cardViewParent,
          constraintParent, portalName, portalSourceImg);
    }
    // id here is the id of the failed lookup, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
