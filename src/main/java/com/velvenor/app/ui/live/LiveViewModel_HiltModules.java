/*
 * Registers LiveViewModel with Dagger through two modules: one binds it into a ViewModel map keyed
 * by its class name, and the other adds that same name to a set of strings.
 */
package com.velvenor.app.ui.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveViewModel_HiltModules {
  private LiveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velvenor.app.ui.live.LiveViewModel")
    public abstract ViewModel binds(LiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This name must stay equal to the StringKey on binds.
      return "com.velvenor.app.ui.live.LiveViewModel";
    }
  }
}
