/*
 * Binds the fragment_details layout. inflate creates the tree, and bind fetches the progress bar
 * and then the WebView before building the binding with the ConstraintLayout root. The fields are
 * public and final, so the fragment uses these two views directly for as long as it holds the
 * binding.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvitro.android.R;

/**
 * Typed handles to the views of the fragment_details layout: the article WebView and the
 * progress bar shown while the page loads.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view
    // is reported.
    missingId: {
      id = R.id.progressBar;
      // Searched among rootView's descendants only; a view of another type with this id throws
      // ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is looked up after the progress bar, so when both are missing the error names
      // progressBar.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentDetailsBinding((ConstraintLayout) rootView, progressBar, webView);
    }
    // id still holds the ID of the failed lookup; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: the progress bar is present and the WebView is absent, so id is R.id.webView when
    // the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
