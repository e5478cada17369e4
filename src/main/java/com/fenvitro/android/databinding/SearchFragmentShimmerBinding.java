/*
 * Binds the search-screen loading placeholder, a ConstraintLayout root holding eight TextView
 * rows, to typed fields. inflate builds the view tree from its layout and forwards the root to
 * bind. bind resolves each row by id and stops at the first one missing, throwing with its
 * resource name. Otherwise it returns a binding whose parent field and getRoot both refer to the
 * root view.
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

import com.fenvitro.android.R;

/**
 * The eight item fields and parent are set once, in the private constructor; instances come only
 * from inflate or bind.
 */
public final class SearchFragmentShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemEight;

  @NonNull
  public final TextView itemFive;

  @NonNull
  public final TextView itemFour;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemSeven;

  @NonNull
  public final TextView itemSix;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwo;

  @NonNull
  public final ConstraintLayout parent;

  private SearchFragmentShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemEight, @NonNull TextView itemFive, @NonNull TextView itemFour,
      @NonNull TextView itemOne, @NonNull TextView itemSeven, @NonNull TextView itemSix,
      @NonNull TextView itemThree, @NonNull TextView itemTwo, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.itemEight = itemEight;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fragment_shimmer, parent, false);
    // Attaching after inflate, instead of letting the inflater attach, keeps the returned view
    // equal to the layout root, which bind needs. A null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Rows are looked up in alphabetical order of their names, not in numeric order, and the error
    // reports the first row missing in that order. For example, if item_two and item_eight are
    // both absent, item_eight is named because it is checked first.
    missingId: {
      id = R.id.item_eight;
      TextView itemEight = ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = R.id.item_five;
      TextView itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = R.id.item_four;
      TextView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_one;
      TextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_seven;
      TextView itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = R.id.item_six;
      TextView itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = R.id.item_three;
      TextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // parent needs no lookup because it is the root itself. The cast fails with a
      // ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new SearchFragmentShimmerBinding((ConstraintLayout) rootView, itemEight, itemFive,
          itemFour, itemOne, itemSeven, itemSix, itemThree, itemTwo, parent);
    }
    // This is reachable only through a break, when id is the id of the first row not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
