/*
 * Registers CategoryViewModel under its fully qualified class name, including the category
 * package. KeyModule adds that name to a set of strings, and BindsModule maps the same name to the
 * view model, typed as ViewModel.
 */
package com.fenvitro.android.ui.category;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvitro.android.ui.category.CategoryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide(); otherwise the set entry and
     * the map entry would not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvitro.android.ui.category.CategoryViewModel")
    public abstract ViewModel binds(CategoryViewModel vm);
  }
}
