/*
 * Supplies the PostDetailViewModel key string by calling KeyModule.provide, and rejects a null
 * result through Preconditions.checkNotNullFromProvides.
 */
package com.fenvitro.android.ui.post_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder builds INSTANCE only when create first touches it, and JVM class initialization
   * keeps that step one-time and thread-safe.
   */
  private static final class InstanceHolder {
    private static final PostDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
