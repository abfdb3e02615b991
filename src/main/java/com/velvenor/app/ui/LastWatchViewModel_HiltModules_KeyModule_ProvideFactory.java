/*
 * Supplies the LastWatchViewModel key string through a Factory. Both get() and the static
 * provide() call KeyModule.provide() and pass the result through Dagger's non-null check. create()
 * returns one shared instance, built the first time the holder class is touched.
 */
package com.velvenor.app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LastWatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LastWatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LastWatchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LastWatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastWatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
