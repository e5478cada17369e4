/*
 * Binds the bottom_sheet_dialog layout to typed fields. inflate creates the view tree, and bind
 * checks that twenty required children exist before the private constructor stores them: ten
 * TextViews and ten plain Views with hr ids. The root is kept privately and returned by getRoot.
 * One missing child aborts the whole bind with an exception naming that child's id, so callers
 * never receive a partly filled binding.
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

/**
 * Every public field is final and non-null once construction succeeds, so holders can read them
 * without null checks for the binding's lifetime.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advertiseBtn;

  @NonNull
  public final TextView changePasswordBtn;

  @NonNull
  public final TextView chooseCountry;

  @NonNull
  public final TextView deleteAccountBtn;

  @NonNull
  public final TextView editNameBtn;

  @NonNull
  public final TextView emailBtn;

  /**
   * hr1 through hr9 and hrMain are typed only as View, so any widget class found under those ids
   * is accepted without a narrowing cast.
   */
  @NonNull
  public final View hr1;

  @NonNull
  public final View hr2;

  @NonNull
  public final View hr3;

  @NonNull
  public final View hr4;

  @NonNull
  public final View hr5;

  @NonNull
  public final View hr6;

  @NonNull
  public final View hr7;

  @NonNull
  public final View hr8;

  @NonNull
  public final View hr9;

  @NonNull
  public final View hrMain;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView selectSourcesBtn;

  @NonNull
  public final TextView signOutBtn;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private BottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advertiseBtn, @NonNull TextView changePasswordBtn,
      @NonNull TextView chooseCountry, @NonNull TextView deleteAccountBtn,
      @NonNull TextView editNameBtn, @NonNull TextView emailBtn, @NonNull View hr1,
      @NonNull View hr2, @NonNull View hr3, @NonNull View hr4,
      @NonNull View hr5, @NonNull View hr6, @NonNull View hr7,
      @NonNull View hr8, @NonNull View hr9, @NonNull View hrMain,
      @NonNull TextView privacyPolicy, @NonNull TextView selectSourcesBtn,
      @NonNull TextView signOutBtn, @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.advertiseBtn = advertiseBtn;
    this.changePasswordBtn = changePasswordBtn;
    this.chooseCountry = chooseCountry;
    this.deleteAccountBtn = deleteAccountBtn;
    this.editNameBtn = editNameBtn;
    this.emailBtn = emailBtn;
    this.hr1 = hr1;
    this.hr2 = hr2;
    this.hr3 = hr3;
    this.hr4 = hr4;
    this.hr5 = hr5;
    this.hr6 = hr6;
    this.hr7 = hr7;
    this.hr8 = hr8;
    this.hr9 = hr9;
    this.hrMain = hrMain;
    this.privacyPolicy = privacyPolicy;
    this.selectSourcesBtn = selectSourcesBtn;
    this.signOutBtn = signOutBtn;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so inflate returns the sheet's own root rather than the parent;
    // attaching is done by hand next when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all twenty checks: id is stored before each lookup, so
    // after any break it still holds the id of the absent view.
    missingId: {
      // Lookups run in field order and the first absent id wins: if both advertise_btn and hr_3
      // are missing, only advertise_btn is reported.
      id = R.id.advertise_btn;
      TextView advertiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (advertiseBtn == null) {
        break missingId;
      }

      id = R.id.change_password_btn;
      TextView changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.choose_country;
      TextView chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      TextView deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.edit_name_btn;
      TextView editNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (editNameBtn == null) {
        break missingId;
      }

      id = R.id.email_btn;
      TextView emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      // The ten hr lookups follow the same pattern, so a missing View aborts exactly like a
      // missing TextView.
      id = R.id.hr_1;
      View hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      id = R.id.hr_2;
      View hr2 = ViewBindings.findChildViewById(rootView, id);
      if (hr2 == null) {
        break missingId;
      }

      id = R.id.hr_3;
      View hr3 = ViewBindings.findChildViewById(rootView, id);
      if (hr3 == null) {
        break missingId;
      }

      id = R.id.hr_4;
      View hr4 = ViewBindings.findChildViewById(rootView, id);
      if (hr4 == null) {
        break missingId;
      }

      id = R.id.hr_5;
      View hr5 = ViewBindings.findChildViewById(rootView, id);
      if (hr5 == null) {
        break missingId;
      }

      id = R.id.hr_6;
      View hr6 = ViewBindings.findChildViewById(rootView, id);
      if (hr6 == null) {
        break missingId;
      }

      id = R.id.hr_7;
      View hr7 = ViewBindings.findChildViewById(rootView, id);
      if (hr7 == null) {
        break missingId;
      }

      id = R.id.hr_8;
      View hr8 = ViewBindings.findChildViewById(rootView, id);
      if (hr8 == null) {
        break missingId;
      }

      id = R.id.hr_9;
      View hr9 = ViewBindings.findChildViewById(rootView, id);
      if (hr9 == null) {
        break missingId;
      }

      id = R.id.hr_main;
      View hrMain = ViewBindings.findChildViewById(rootView, id);
      if (hrMain == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.select_sources_btn;
      TextView selectSourcesBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectSourcesBtn == null) {
        break missingId;
      }

      id = R.id.sign_out_btn;
      TextView signOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (signOutBtn == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type would throw
      // ClassCastException here even with all twenty children present.
      return new BottomSheetDialogBinding((ConstraintLayout) rootView, advertiseBtn,
          changePasswordBtn, chooseCountry, deleteAccountBtn, editNameBtn, emailBtn, hr1, hr2, hr3,
          hr4, hr5, hr6, hr7, hr8, hr9, hrMain, privacyPolicy, selectSourcesBtn, signOutBtn,
          termsAndConditions);
    }
    // Converts the numeric id into its full resource name so the message identifies the view by
    // name, for example sign_out_btn when that child alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
