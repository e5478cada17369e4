/*
 * Binds the fragment_change_name layout. Either inflate overload creates the tree and passes its
 * root to bind, which resolves the close and save buttons, the name field with its input layout,
 * and the progress bar. The fields are public and final, so callers read them directly and the
 * binding never changes which views it holds.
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
 * Typed handles to the views of the fragment_change_name layout.
 */
public final class FragmentChangeNameBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  /**
   * Looked up by its own id, independently of nameInputLayout.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveBtn;

  private FragmentChangeNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout, @NonNull ProgressBar progressBar,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_change_name, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.closeBtn;
      // closeBtn, saveBtn and progressBar are ids that several layouts' bindings share. The search
      // is limited to this root's descendants, so views of other trees are never picked up.
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      // A view with this id but of another type fails with ClassCastException, not with the
      // missing-view error.
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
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

      // The root itself must be a LinearLayout, or this cast throws.
      return new FragmentChangeNameBinding((LinearLayout) rootView, closeBtn, nameInput,
          nameInputLayout, progressBar, saveBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: closeBtn, nameInput and nameInputLayout are found but progressBar is not. id holds
    // R.id.progressBar, and saveBtn is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
