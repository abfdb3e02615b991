/*
 * Fills the helper field of an existing FavoriteActivity. injectMembers fetches a
 * PreferencesHelper from the stored provider and passes it to the static injectHelper, which
 * performs the assignment.
 */
package com.velvenor.app.ui.favourites;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {
  private final Provider<PreferencesHelper> helperProvider;

  public FavoriteActivity_MembersInjector(Provider<PreferencesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<FavoriteActivity> create(
      Provider<PreferencesHelper> helperProvider) {
    return new FavoriteActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(FavoriteActivity instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(FavoriteActivity instance, PreferencesHelper helper) {
    // This direct assignment from another class requires the field to be non-private and reachable
    // within this package.
    instance.helper = helper;
  }
}
