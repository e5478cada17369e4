/*
 * Holds typed references to the sign-up screen's views, built from the fragment_sign_up layout,
 * whose root is a ScrollView. inflate creates the tree and passes its root to bind. bind looks up
 * twelve required children by ID, in field order, and hands them to the private constructor. Each
 * of the three text fields comes with its own input layout handle. Callers get either a binding
 * with every field non-null or an exception, never a partial binding.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
 * Typed handles to the views of the fragment_sign_up layout.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText fullNameInput;

  @NonNull
  public final TextInputLayout fullNameInputLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signInBtn;

  @NonNull
  public final AppCompatImageButton signUpBackBtn;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final CheckBox termsAndAgreementsCheckbox;

  @NonNull
  public final TextView termsOfUseBtn;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText fullNameInput,
      @NonNull TextInputLayout fullNameInputLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView signInBtn, @NonNull AppCompatImageButton signUpBackBtn,
      @NonNull Button signUpBtn, @NonNull CheckBox termsAndAgreementsCheckbox,
      @NonNull TextView termsOfUseBtn) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.fullNameInput = fullNameInput;
    this.fullNameInputLayout = fullNameInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.signInBtn = signInBtn;
    this.signUpBackBtn = signUpBackBtn;
    this.signUpBtn = signUpBtn;
    this.termsAndAgreementsCheckbox = termsAndAgreementsCheckbox;
    this.termsOfUseBtn = termsOfUseBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root that bind was given, typed as ScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true flag needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.emailInput;
      // The lookup's type comes from the local variable, so a view with this ID but an
      // incompatible class throws ClassCastException here, not the missing-view error.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The text field and its layout are looked up separately, so each must carry its own ID in
      // the layout.
      id = R.id.fullNameInput;
      TextInputEditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.fullNameInputLayout;
      TextInputLayout fullNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      // Typed as TextView here, so the layout may put any TextView subclass under this ID.
      TextView signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signUpBackBtn;
      AppCompatImageButton signUpBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBackBtn == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.termsAndAgreementsCheckbox;
      // A CheckBox or one of its subclasses is needed under this ID to pass the inferred cast.
      CheckBox termsAndAgreementsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsAndAgreementsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsOfUseBtn;
      TextView termsOfUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBtn == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root other than a
      // ScrollView fails with ClassCastException after the lookups.
      return new FragmentSignUpBinding((ScrollView) rootView, emailInput, emailInputLayout,
          fullNameInput, fullNameInputLayout, passwordInput, passwordInputLayout, progressBar,
          signInBtn, signUpBackBtn, signUpBtn, termsAndAgreementsCheckbox, termsOfUseBtn);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only passwordInputLayout missing, the first five lookups pass and id is
    // left at R.id.passwordInputLayout. The message then ends with its resource name in
    // package:id/passwordInputLayout form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
