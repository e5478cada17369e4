/*
 * Registers SignUpViewModel with Hilt's ViewModel lookup. BindsModule puts the view model into a
 * map under its fully qualified class name. KeyModule adds that same name to a set of strings.
 */
package com.fenvitro.android.ui.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignUpViewModel_HiltModules {
  private SignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvitro.android.ui.signup.SignUpViewModel")
    public abstract ViewModel binds(SignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey above, so the set entry and the map entry share one name.
      return "com.fenvitro.android.ui.signup.SignUpViewModel";
    }
  }
}
