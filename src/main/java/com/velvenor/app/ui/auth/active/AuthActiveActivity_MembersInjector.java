/*
 * Fills the preferencesHelper field of an AuthActiveActivity that already exists, rather than
 * constructing one. injectMembers fetches a PreferencesHelper from the stored provider and hands
 * it to the static injectPreferencesHelper, which does the assignment.
 */
package com.velvenor.app.ui.auth.active;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActiveActivity_MembersInjector implements MembersInjector<AuthActiveActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AuthActiveActivity_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<AuthActiveActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AuthActiveActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(AuthActiveActivity instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(AuthActiveActivity instance,
      PreferencesHelper preferencesHelper) {
    // The field is assigned directly from another class, so it cannot be private and must be
    // visible within this package.
    instance.preferencesHelper = preferencesHelper;
  }
}
