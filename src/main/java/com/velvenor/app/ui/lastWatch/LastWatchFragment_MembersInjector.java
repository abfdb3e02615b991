/*
 * Sets a LastWatchFragment's helper field from a Dagger Provider of PreferencesHelper. The
 * constructor or create stores the provider, and each injectMembers call asks it for a value
 * through get. That value goes to the static injectHelper, which can also be called directly with
 * a ready PreferencesHelper.
 */
package com.velvenor.app.ui.lastWatch;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastWatchFragment_MembersInjector implements MembersInjector<LastWatchFragment> {
  private final Provider<PreferencesHelper> helperProvider;

  public LastWatchFragment_MembersInjector(Provider<PreferencesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<LastWatchFragment> create(
      Provider<PreferencesHelper> helperProvider) {
    return new LastWatchFragment_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(LastWatchFragment instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(LastWatchFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
