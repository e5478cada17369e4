/*
 * Binds the profile layout to typed fields, one per required child view, so callers reach them
 * without their own ID lookups. inflate builds the tree from R.layout.fragment_profile and hands
 * its root to bind, which can also be called on a root inflated elsewhere. bind looks up 20
 * children by ID in the order of the field names and passes them, with the root, to the private
 * constructor. No field here is the root itself, unlike the post detail and search bindings; the
 * root is reached only through getRoot. The first lookup that returns null ends binding with an
 * exception naming that ID.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvitro.android.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final TextView advertiseBtn;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ConstraintLayout bottomViewGroup;

  @NonNull
  public final TextInputLayout chooseCountry;

  @NonNull
  public final AppCompatImageView earthMapImage;

  @NonNull
  public final RecyclerView favoritePostsList;

  @NonNull
  public final TextView guestChooseCountryTitle;

  @NonNull
  public final AppCompatImageButton guestMenuBtn;

  @NonNull
  public final ConstraintLayout guestProfile;

  @NonNull
  public final AppCompatImageButton menuBtn;

  @NonNull
  public final AppCompatImageView noPostIcon;

  @NonNull
  public final LinearLayoutCompat noPostLayout;

  @NonNull
  public final TextView noPostText;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final MaterialButton profileLoginBtn;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ConstraintLayout topViewGroup;

  /**
   * Arguments are matched by position, not by name; swapping two of the same type, such as
   * profileName and profileTitle, still compiles but binds each field to the other's view.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advertiseBtn, @NonNull AutoCompleteTextView autoCompleteTextView,
      @NonNull ConstraintLayout bottomViewGroup, @NonNull TextInputLayout chooseCountry,
      @NonNull AppCompatImageView earthMapImage, @NonNull RecyclerView favoritePostsList,
      @NonNull TextView guestChooseCountryTitle, @NonNull AppCompatImageButton guestMenuBtn,
      @NonNull ConstraintLayout guestProfile, @NonNull AppCompatImageButton menuBtn,
      @NonNull AppCompatImageView noPostIcon, @NonNull LinearLayoutCompat noPostLayout,
      @NonNull TextView noPostText, @NonNull ConstraintLayout profileLayout,
      @NonNull MaterialButton profileLoginBtn, @NonNull TextView profileName,
      @NonNull TextView profileTitle, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ConstraintLayout topViewGroup) {
    // Java requires each final field to be assigned exactly once here, so adding a field means
    // adding a constructor parameter and an argument in bind as well.
    this.rootView = rootView;
    this.advertiseBtn = advertiseBtn;
    this.autoCompleteTextView = autoCompleteTextView;
    this.bottomViewGroup = bottomViewGroup;
    this.chooseCountry = chooseCountry;
    this.earthMapImage = earthMapImage;
    this.favoritePostsList = favoritePostsList;
    this.guestChooseCountryTitle = guestChooseCountryTitle;
    this.guestMenuBtn = guestMenuBtn;
    this.guestProfile = guestProfile;
    this.menuBtn = menuBtn;
    this.noPostIcon = noPostIcon;
    this.noPostLayout = noPostLayout;
    this.noPostText = noPostText;
    this.profileLayout = profileLayout;
    this.profileLoginBtn = profileLoginBtn;
    this.profileName = profileName;
    this.profileTitle = profileTitle;
    this.progressBar = progressBar;
    this.swipeToRefresh = swipeToRefresh;
    this.topViewGroup = topViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed in by bind, typed as ConstraintLayout because bind casts the root to
    // that class.
    return rootView;
  }

  /**
   * Declared after getRoot, which has no effect in Java; it is still set in the constructor before
   * any caller can reach getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root and not the parent; a
    // given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it; attaching
      // happens before bind, so the binding is built on an already attached root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.advertise_btn;
      // The found view is cast to the declared type on assignment, so an ID that exists but names
      // a view of another class throws ClassCastException rather than reaching the break.
      TextView advertiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (advertiseBtn == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.bottom_view_group;
      ConstraintLayout bottomViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewGroup == null) {
        break missingId;
      }

      id = R.id.choose_country;
      TextInputLayout chooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountry == null) {
        break missingId;
      }

      id = R.id.earth_map_image;
      AppCompatImageView earthMapImage = ViewBindings.findChildViewById(rootView, id);
      if (earthMapImage == null) {
        break missingId;
      }

      id = R.id.favorite_posts_list;
      RecyclerView favoritePostsList = ViewBindings.findChildViewById(rootView, id);
      if (favoritePostsList == null) {
        break missingId;
      }

      id = R.id.guest_choose_country_title;
      TextView guestChooseCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestChooseCountryTitle == null) {
        break missingId;
      }

      id = R.id.guest_menu_btn;
      AppCompatImageButton guestMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (guestMenuBtn == null) {
        break missingId;
      }

      id = R.id.guest_profile;
      ConstraintLayout guestProfile = ViewBindings.findChildViewById(rootView, id);
      if (guestProfile == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      AppCompatImageButton menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.no_post_icon;
      AppCompatImageView noPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (noPostIcon == null) {
        break missingId;
      }

      id = R.id.no_post_layout;
      LinearLayoutCompat noPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPostLayout == null) {
        break missingId;
      }

      id = R.id.no_post_text;
      TextView noPostText = ViewBindings.findChildViewById(rootView, id);
      if (noPostText == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_login_btn;
      MaterialButton profileLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileLoginBtn == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_title;
      TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      // The same R.id.progress_bar constant is used by the search binding; each lookup is made
      // from its own rootView, so the two layouts do not interfere.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // R.id.swipeToRefresh is likewise shared with the search binding and is resolved from this
      // binding's root only.
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.top_view_group;
      ConstraintLayout topViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (topViewGroup == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null; the root cast here is the only cast of
      // the root in this binding, so a root that is not a ConstraintLayout fails at this point
      // after every lookup has already run.
      return new FragmentProfileBinding((ConstraintLayout) rootView, advertiseBtn,
          autoCompleteTextView, bottomViewGroup, chooseCountry, earthMapImage, favoritePostsList,
          guestChooseCountryTitle, guestMenuBtn, guestProfile, menuBtn, noPostIcon, noPostLayout,
          noPostText, profileLayout, profileLoginBtn, profileName, profileTitle, progressBar,
          swipeToRefresh, topViewGroup);
    }
    // id still holds the ID of the failed lookup. It is turned into its full resource name for the
    // message, e.g. "com.fenvitro.android:id/menu_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported: if advertise_btn and menu_btn are both absent,
    // advertise_btn is checked first and is the one named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
