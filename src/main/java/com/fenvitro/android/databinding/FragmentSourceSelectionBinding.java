/*
 * Holds typed references to the source-selection screen's views, built from the
 * fragment_source_selection layout. inflate creates the tree and passes its root to bind. bind
 * finds six required children by ID in field order and hands them to the private constructor.
 * continueBtn and launcherContinueBtn are separate buttons, and each needs its own ID. The result
 * has every field non-null, or bind throws.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fenvitro.android.R;

/**
 * Typed handles to the views of the fragment_source_selection layout.
 */
public final class FragmentSourceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final Button launcherContinueBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutSources;

  @NonNull
  public final RecyclerView sourceList;

  @NonNull
  public final SwitchCompat switchBtn;

  /**
   * Private, so bind is the only way to construct one.
   */
  private FragmentSourceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull Button continueBtn,
      @NonNull Button launcherContinueBtn, @NonNull ShimmerFrameLayout shimmerLayoutSources,
      @NonNull RecyclerView sourceList, @NonNull SwitchCompat switchBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.launcherContinueBtn = launcherContinueBtn;
    this.shimmerLayoutSources = shimmerLayoutSources;
    this.sourceList = sourceList;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_source_selection, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceSelectionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.backBtn;
      // The local variable's type sets the cast, so a view with this ID but another class throws
      // ClassCastException here rather than the missing-view error.
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.launcherContinueBtn;
      Button launcherContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (launcherContinueBtn == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutSources;
      ShimmerFrameLayout shimmerLayoutSources = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutSources == null) {
        break missingId;
      }

      id = R.id.sourceList;
      RecyclerView sourceList = ViewBindings.findChildViewById(rootView, id);
      if (sourceList == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // SwitchCompat is the AppCompat class, and a platform Switch under this ID would not pass
      // the cast.
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // The root is cast last, after all six lookups, so a root that isn't a LinearLayout throws
      // ClassCastException here.
      return new FragmentSourceSelectionBinding((LinearLayout) rootView, backBtn, continueBtn,
          launcherContinueBtn, shimmerLayoutSources, sourceList, switchBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with shimmerLayoutSources missing, the first three lookups pass and the message
    // carries the shimmerLayoutSources resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
