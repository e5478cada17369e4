/*
 * Holds typed references to the forgot-password screen's views and builds them from the
 * fragment_forgot_password layout. inflate creates the view tree from that layout and passes its
 * root to bind. bind looks up each required child by ID and hands all of them to the private
 * constructor. bind can also be called on its own with a view tree that already exists. Either way
 * the caller gets a binding with every field non-null, or an exception, so the fields never need
 * null checks.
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
 * Typed handles to the views of the fragment_forgot_password layout.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatImageButton forgotPasswordBackBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendBtn;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has already
   * found.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull AppCompatImageButton forgotPasswordBackBtn, @NonNull ProgressBar progressBar,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordBackBtn = forgotPasswordBackBtn;
    this.progressBar = progressBar;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.cancelBtn;
      // The result type is inferred from the local variable, so a view with this ID but another
      // class fails with ClassCastException here rather than with the missing-view error.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBackBtn;
      AppCompatImageButton forgotPasswordBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBackBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that isn't a LinearLayout
      // throws ClassCastException after the lookups succeed.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, cancelBtn, emailInput,
          emailInputLayout, forgotPasswordBackBtn, progressBar, sendBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if emailInput is absent, the cancelBtn lookup passes and id is left at
    // R.id.emailInput. The message then ends with that resource name in package:id/emailInput
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
