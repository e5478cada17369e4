/*
 * Registers SourceSelectionViewModel with Hilt's ViewModel lookup. BindsModule puts the view model
 * into a map keyed by its fully qualified class name. KeyModule contributes that same name to a
 * set of strings.
 */
package com.fenvitro.android.ui.sourceselection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SourceSelectionViewModel_HiltModules {
  private SourceSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel")
    public abstract ViewModel binds(SourceSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey above character for character, so the name in the set finds the
      // map entry.
      return "com.fenvitro.android.ui.sourceselection.SourceSelectionViewModel";
    }
  }
}
