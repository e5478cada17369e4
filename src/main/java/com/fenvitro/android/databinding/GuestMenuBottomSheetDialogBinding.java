/*
 * Binds the views of the guest_menu_bottom_sheet_dialog layout to typed fields. The inflate
 * methods build the view tree and hand its root to bind. bind looks up each required child by ID
 * and passes the results to the private constructor. bind stops at the first child it cannot find
 * and throws, so an instance exists only when all eight views were found.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvitro.android.R;

public final class GuestMenuBottomSheetDialogBinding implements ViewBinding {
  /**
   * The same object bind received, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advertiseBtnGuest;

  @NonNull
  public final TextView chooseCountryBtn;

  @NonNull
  public final View guestHr4;

  @NonNull
  public final View guestHr5;

  @NonNull
  public final View guestHr6;

  @NonNull
  public final View guestHrMain;

  @NonNull
  public final TextView signInBtn;

  @NonNull
  public final TextView sourceSelectionBtn;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null.
   */
  private GuestMenuBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advertiseBtnGuest, @NonNull TextView chooseCountryBtn,
      @NonNull View guestHr4, @NonNull View guestHr5, @NonNull View guestHr6,
      @NonNull View guestHrMain, @NonNull TextView signInBtn,
      @NonNull TextView sourceSelectionBtn) {
    this.rootView = rootView;
    this.advertiseBtnGuest = advertiseBtnGuest;
    this.chooseCountryBtn = chooseCountryBtn;
    this.guestHr4 = guestHr4;
    this.guestHr5 = guestHr5;
    this.guestHr6 = guestHr6;
    this.guestHrMain = guestHrMain;
    this.signInBtn = signInBtn;
    this.sourceSelectionBtn = sourceSelectionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params and attaching
    // is left to addView below. If attachToParent is true while parent is null, that addView call
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.guest_menu_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in the parent before bind runs, so a bind failure leaves
    // it attached.
    return bind(root);
  }

  @NonNull
  public static GuestMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one. If two views are
      // missing, the error names the earlier one, for example sign_in_btn rather than
      // sourceSelectionBtn.
      id = R.id.advertise_btn_guest;
      TextView advertiseBtnGuest = ViewBindings.findChildViewById(rootView, id);
      if (advertiseBtnGuest == null) {
        break missingId;
      }

      id = R.id.choose_country_btn;
      TextView chooseCountryBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryBtn == null) {
        break missingId;
      }

      id = R.id.guest_hr_4;
      View guestHr4 = ViewBindings.findChildViewById(rootView, id);
      if (guestHr4 == null) {
        break missingId;
      }

      id = R.id.guest_hr_5;
      View guestHr5 = ViewBindings.findChildViewById(rootView, id);
      if (guestHr5 == null) {
        break missingId;
      }

      id = R.id.guest_hr_6;
      View guestHr6 = ViewBindings.findChildViewById(rootView, id);
      if (guestHr6 == null) {
        break missingId;
      }

      id = R.id.guest_hr_main;
      View guestHrMain = ViewBindings.findChildViewById(rootView, id);
      if (guestHrMain == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      TextView signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sourceSelectionBtn;
      TextView sourceSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (sourceSelectionBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all eight lookups succeeded.
      return new GuestMenuBottomSheetDialogBinding((ConstraintLayout) rootView, advertiseBtnGuest,
          chooseCountryBtn, guestHr4, guestHr5, guestHr6, guestHrMain, signInBtn,
          sourceSelectionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
