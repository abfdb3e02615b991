/*
 * Supplies the XPlusApplication to the injection graph by resolving a Context from its provider
 * and passing it to AppModule.provideApplicationContext.
 */
package com.velvenor.app.di;

import android.content.Context;

import com.velvenor.app.XPlusApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationContextFactory implements Factory<XPlusApplication> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideApplicationContextFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public XPlusApplication get() {
    // The Context is looked up on each get call, not when the factory is built.
    return provideApplicationContext(appProvider.get());
  }

  public static AppModule_ProvideApplicationContextFactory create(
      Provider<Context> appProvider) {
    return new AppModule_ProvideApplicationContextFactory(appProvider);
  }

  public static XPlusApplication provideApplicationContext(Context app) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injection target.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationContext(app));
  }
}
