/*
 * Binds the network_error_layout views to typed fields: a button, two text views, a Lottie
 * animation view and the LinearLayout root. inflate builds the tree and passes the root to bind,
 * which looks up the four children by ID in order and throws on the first one missing. Only after
 * every lookup passes does the private constructor run.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvitro.android.R;

public final class NetworkErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueBtnDialog;

  /**
   * The same object as the root view; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout networkErrorContainer;

  @NonNull
  public final TextView networkErrorDescription;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final LottieAnimationView noConnectionAnim;

  private NetworkErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueBtnDialog, @NonNull LinearLayout networkErrorContainer,
      @NonNull TextView networkErrorDescription, @NonNull TextView networkErrorText,
      @NonNull LottieAnimationView noConnectionAnim) {
    this.rootView = rootView;
    this.continueBtnDialog = continueBtnDialog;
    this.networkErrorContainer = networkErrorContainer;
    this.networkErrorDescription = networkErrorDescription;
    this.networkErrorText = networkErrorText;
    this.noConnectionAnim = noConnectionAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. attachToParent only decides the addView call
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.network_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.continue_btn_dialog;
      Button continueBtnDialog = ViewBindings.findChildViewById(rootView, id);
      if (continueBtnDialog == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or null check is made and id is not
      // changed. If the root is not a LinearLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout networkErrorContainer = (LinearLayout) rootView;

      id = R.id.network_error_description;
      TextView networkErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorDescription == null) {
        break missingId;
      }

      id = R.id.network_error_text;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      // The lookup is typed as the Lottie view class, so a view of an incompatible class under
      // this ID throws ClassCastException at this assignment.
      id = R.id.no_connection_anim;
      LottieAnimationView noConnectionAnim = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionAnim == null) {
        break missingId;
      }

      return new NetworkErrorLayoutBinding((LinearLayout) rootView, continueBtnDialog,
          networkErrorContainer, networkErrorDescription, networkErrorText, noConnectionAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
