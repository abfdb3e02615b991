/*
 * Supplies the AuthActiveViewModel key string through a Factory. Both get() and the static
 * provide() call KeyModule.provide() and pass the result through Dagger's non-null check. create()
 * always returns the one instance held in a nested holder class, which is built on first access.
 */
package com.velvenor.app.ui.auth.active;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthActiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthActiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthActiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AuthActiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthActiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
