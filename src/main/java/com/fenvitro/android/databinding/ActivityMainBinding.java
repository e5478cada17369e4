/*
 * Binds the activity_main layout to typed fields. inflate creates the view tree, and bind looks up
 * each required child by id before the private constructor stores them. The nested network_error
 * layout gets its own NetworkErrorLayoutBinding. container is not looked up at all: it is the root
 * view itself, cast to ConstraintLayout. If any required child is absent, the whole bind fails
 * with an exception naming that id.
 */
package com.fenvitro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenvitro.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View idViewAboveNavViewBottom;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * it.
   */
  @NonNull
  public final NetworkErrorLayoutBinding networkError;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull BottomNavigationView bottomNavView, @NonNull ConstraintLayout container,
      @NonNull View idViewAboveNavViewBottom,
      @NonNull FragmentContainerView navHostFragmentActivityMain,
      @NonNull NetworkErrorLayoutBinding networkError, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomNavView = bottomNavView;
    this.container = container;
    this.idViewAboveNavViewBottom = idViewAboveNavViewBottom;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.networkError = networkError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so inflate returns the layout's own root, not the parent.
    // Attaching, if requested, is done by hand on the next lines. Passing the parent still lets
    // the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all checks one exit: id is set before each lookup, so after any
    // break it still holds the id of the view that was absent.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // Same object as the root, so container and getRoot() refer to one view; a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.idViewAboveNavViewBottom;
      View idViewAboveNavViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (idViewAboveNavViewBottom == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_main;
      FragmentContainerView navHostFragmentActivityMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMain == null) {
        break missingId;
      }

      id = R.id.network_error;
      View networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }
      NetworkErrorLayoutBinding binding_networkError = NetworkErrorLayoutBinding.bind(networkError);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null, so the constructor never receives a missing
      // view.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar, bottomNavView,
          container, idViewAboveNavViewBottom, navHostFragmentActivityMain, binding_networkError,
          toolbar);
    }
    // Turns the numeric id into its full resource name (package, type and entry). For example, if
    // bottomBar exists but bottomNavView does not, the message names bottomNavView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
