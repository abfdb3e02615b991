/*
 * Builds the app's Dagger singleton component through Hilt's ApplicationComponentManager and uses
 * it to inject XPlusApplication. The component supplier passes this application in as the context
 * module. onCreate runs the injection before the platform's own onCreate work.
 */
package com.velvenor.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of XPlusApplication: holds the singleton component, built on first use, and injects
 * the application in onCreate.
 */
public abstract class Hilt_XPlusApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerXPlusApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_XPlusApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a subclass onCreate that calls super first already
    // sees its injected fields set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeated calls into no-ops, so fields are injected at most once.
    if (!injected) {
      injected = true;
      ((XPlusApplication_GeneratedInjector) generatedComponent()).injectXPlusApplication(UnsafeCasts.<XPlusApplication>unsafeCast(this));
    }
  }
}
