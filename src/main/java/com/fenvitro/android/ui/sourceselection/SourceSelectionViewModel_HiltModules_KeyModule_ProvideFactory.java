/*
 * Supplies the SourceSelectionViewModel key string to Dagger through one shared factory. create()
 * returns the single instance held by InstanceHolder. Both get() and provide() delegate to
 * KeyModule.provide() and reject a null result.
 */
package com.fenvitro.android.ui.sourceselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SourceSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SourceSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building the instance until create() first touches it. Class initialization
   * makes sure it is built only once.
   */
  private static final class InstanceHolder {
    private static final SourceSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SourceSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
