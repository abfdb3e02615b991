/*
 * Supplies AppDatabase on request: get() pulls a Context from contextProvider and passes it
 * through AppModule.provideAppDatabase. checkNotNullFromProvides turns a null result into an
 * exception.
 */
package com.velvenor.app.di;

import android.content.Context;

import com.velvenor.app.data.storage.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing is cached here, so each get() reaches AppDatabase.getDatabase again.
    return provideAppDatabase(contextProvider.get());
  }

  /**
   * Only stores the provider. No Context is read until get() runs.
   */
  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
  }
}
