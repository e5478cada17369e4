/*
 * Holds typed references to the sign-in screen's views, built from the fragment_sign_in layout.
 * inflate creates the tree, attaching it only when asked, and passes the root to bind. bind looks
 * up eight required children by ID in a fixed order and hands them to the private constructor.
 * bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout. A returned
 * binding has every field non-null, and a missing view ends in an exception instead.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvitro.android.R;

/**
 * Typed handles to the views of the fragment_sign_in layout. The password field has no input
 * layout handle, since only the email is validated on this screen.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView rather than Button, so bind accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView createAccBtn;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageButton signInBackBtn;

  @NonNull
  public final Button signInBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView createAccBtn,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView forgotPasswordBtn, @NonNull TextInputEditText passwordInput,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageButton signInBackBtn,
      @NonNull Button signInBtn) {
    this.rootView = rootView;
    this.createAccBtn = createAccBtn;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.passwordInput = passwordInput;
    this.progressBar = progressBar;
    this.signInBackBtn = signInBackBtn;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.createAccBtn;
      // The return type is inferred from the local variable, so a view with this ID but an
      // unrelated class throws ClassCastException instead of the missing-view error.
      TextView createAccBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccBtn == null) {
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

      id = R.id.forgotPasswordBtn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInBackBtn;
      AppCompatImageButton signInBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBackBtn == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // The root is cast only once all eight children are found, so a root of another type throws
      // ClassCastException after the lookups.
      return new FragmentSignInBinding((LinearLayout) rootView, createAccBtn, emailInput,
          emailInputLayout, forgotPasswordBtn, passwordInput, progressBar, signInBackBtn,
          signInBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both forgotPasswordBtn and signInBtn are absent, the first three lookups
    // pass and the break happens at forgotPasswordBtn. Only its resource name, in
    // package:id/forgotPasswordBtn form, appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
