/*
 * Binds the notification_layout views to typed fields: two text views and the LinearLayout root,
 * which is also exposed as notificationParent. inflate creates the tree and passes the root to
 * bind, which finds the two children by ID and throws an exception naming the first one missing.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvitro.android.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationDescription;

  /**
   * The same object as rootView; it is set by a cast in bind, so it is never reported as missing.
   */
  @NonNull
  public final LinearLayout notificationParent;

  @NonNull
  public final TextView notificationTitle;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationDescription, @NonNull LinearLayout notificationParent,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationDescription = notificationDescription;
    this.notificationParent = notificationParent;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below attaches when asked, and throws if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.notification_description;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException after notification_description was found but before notification_title
      // is checked.
      LinearLayout notificationParent = (LinearLayout) rootView;

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((LinearLayout) rootView, notificationDescription,
          notificationParent, notificationTitle);
    }
    // If notification_description is missing, notification_title is never looked up, so the
    // message names only notification_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
