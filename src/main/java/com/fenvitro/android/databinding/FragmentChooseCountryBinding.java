/*
 * Binds the fragment_choose_country layout. inflate builds the tree, and bind looks up the country
 * text field and the close and save buttons, throwing if any of them is absent. The result holds
 * those three views plus the root in final fields for the fragment to use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.fenvitro.android.R;

/**
 * Typed handles to the views of the fragment_choose_country layout.
 */
public final class FragmentChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup casts to MaterialAutoCompleteTextView, so a plain AutoCompleteTextView under this
   * id would throw ClassCastException.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final Button saveBtn;

  private FragmentChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoCompleteTextView,
      @NonNull AppCompatImageButton closeBtn, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.closeBtn = closeBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_choose_country, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCountryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.autoCompleteTextView;
      // The search skips rootView itself and covers only its descendants.
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      // closeBtn and saveBtn reuse ids from other layouts. The search starts at this root, so only
      // this tree's buttons can match.
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentChooseCountryBinding((LinearLayout) rootView, autoCompleteTextView,
          closeBtn, saveBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: autoCompleteTextView is present but closeBtn is not. id holds R.id.closeBtn, and
    // saveBtn is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
