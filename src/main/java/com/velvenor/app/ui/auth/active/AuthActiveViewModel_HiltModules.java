/*
 * Registers AuthActiveViewModel with the dependency graph in two parts. KeyModule adds the view
 * model's fully qualified class name to a set of strings, and BindsModule puts the view model into
 * a map of ViewModel keyed by the identical string.
 */
package com.velvenor.app.ui.auth.active;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthActiveViewModel_HiltModules {
  private AuthActiveViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velvenor.app.ui.auth.active.AuthActiveViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velvenor.app.ui.auth.active.AuthActiveViewModel")
    public abstract ViewModel binds(AuthActiveViewModel vm);
  }
}
