/*
 * Binds the source-selection loading placeholder, whose layout root is a LinearLayout, and exposes
 * no other views. bind does no child lookups: sourceShimmerLinearParent and getRoot both return
 * the root it is given.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvitro.android.R;

public final class SelectSourcesShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sourceShimmerLinearParent;

  private SelectSourcesShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sourceShimmerLinearParent) {
    this.rootView = rootView;
    this.sourceShimmerLinearParent = sourceShimmerLinearParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSourcesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSourcesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_sources_shimmer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSourcesShimmerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case rejected
    // before the cast. A root that is not a LinearLayout still fails at the cast with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout sourceShimmerLinearParent = (LinearLayout) rootView;

    return new SelectSourcesShimmerBinding((LinearLayout) rootView, sourceShimmerLinearParent);
  }
}
