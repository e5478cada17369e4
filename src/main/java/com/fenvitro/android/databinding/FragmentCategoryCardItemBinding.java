/*
 * Binds one fragment_category_card_item view. inflate builds a fresh card under an optional
 * parent, and bind collects its image and name views into final fields. Each card needs its own
 * binding, because the fields point at the views of the tree passed to bind.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvitro.android.R;

/**
 * Typed handles to the views of one category card in the fragment_category_card_item
 * layout.
 */
public final class FragmentCategoryCardItemBinding implements ViewBinding {
  /**
   * The card root, which getRoot returns typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewCategoryImage;

  @NonNull
  public final TextView textViewCategoryName;

  private FragmentCategoryCardItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewCategoryImage, @NonNull TextView textViewCategoryName) {
    this.rootView = rootView;
    this.imageViewCategoryImage = imageViewCategoryImage;
    this.textViewCategoryName = textViewCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card's layout_ width and height are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_category_card_item, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryCardItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.imageViewCategoryImage;
      // A view with this id that isn't an ImageView fails with ClassCastException rather than
      // taking the missing-view path.
      ImageView imageViewCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategoryImage == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView.
      return new FragmentCategoryCardItemBinding((CardView) rootView, imageViewCategoryImage,
          textViewCategoryName);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: the image is found and the name view is absent. id was last set to
    // R.id.textViewCategoryName, so that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
