/*
 * Binds the fragment_change_password layout, in which each of the three password fields comes with
 * a TextInputLayout. inflate creates the tree and calls bind, which fetches the nine child views
 * one by one and passes them, in field order, to the private constructor. Callers reach each view
 * through the public final fields and the root through getRoot.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvitro.android.R;

/**
 * Typed handles to the views of the fragment_change_password layout. The three input layouts
 * keep their own id shapes (currentPasswordLayout, newPasswordInputLayout,
 * confirmPasswordLayout).
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText currentPasswordInput;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  /**
   * The same progressBar id appears in other layouts; this binding resolves it only within its own
   * root.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveBtn;

  /**
   * Three parameters are TextInputEditText and three are TextInputLayout, so passing two of them
   * in swapped order would still compile. The argument order in bind must follow this parameter
   * list.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull TextInputEditText confirmPasswordInput,
      @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextInputEditText currentPasswordInput,
      @NonNull TextInputLayout currentPasswordLayout, @NonNull TextInputEditText newPasswordInput,
      @NonNull TextInputLayout newPasswordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.currentPasswordInput = currentPasswordInput;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes don't become layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      // Lookups follow the alphabetical field order, not the layout order. With several views
      // missing, the error names the alphabetically first one: confirm before current before new.
      id = R.id.closeBtn;
      // Only descendants of rootView are searched, so the closeBtn id that other layouts reuse can
      // only match inside this tree.
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      // A view here with the right id but another type throws ClassCastException instead of
      // breaking out.
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordInput;
      TextInputEditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, closeBtn,
          confirmPasswordInput, confirmPasswordLayout, currentPasswordInput, currentPasswordLayout,
          newPasswordInput, newPasswordInputLayout, progressBar, saveBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: only currentPasswordLayout and newPasswordInput are missing. The break at
    // currentPasswordLayout leaves id as R.id.currentPasswordLayout, and newPasswordInput is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
