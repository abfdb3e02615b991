/*
 * Sets a LivePlayerActivity's helper field from a Dagger Provider of PreferencesHelper. The
 * constructor or create stores the provider, and each injectMembers call asks it for a value
 * through get. That value goes to the static injectHelper, which can also be called directly with
 * a ready PreferencesHelper.
 */
package com.velvenor.app.ui.live;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayerActivity_MembersInjector implements MembersInjector<LivePlayerActivity> {
  private final Provider<PreferencesHelper> helperProvider;

  public LivePlayerActivity_MembersInjector(Provider<PreferencesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<LivePlayerActivity> create(
      Provider<PreferencesHelper> helperProvider) {
    return new LivePlayerActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(LivePlayerActivity instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(LivePlayerActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
