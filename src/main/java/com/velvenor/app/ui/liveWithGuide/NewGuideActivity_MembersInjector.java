/*
 * Sets NewGuideActivity's preferences helper: injectMembers asks the provider for an instance and
 * injectHelper assigns it.
 */
package com.velvenor.app.ui.liveWithGuide;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGuideActivity_MembersInjector implements MembersInjector<NewGuideActivity> {
  private final Provider<PreferencesHelper> helperProvider;

  public NewGuideActivity_MembersInjector(Provider<PreferencesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<NewGuideActivity> create(
      Provider<PreferencesHelper> helperProvider) {
    return new NewGuideActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(NewGuideActivity instance) {
    // Asks the provider on each call; whether the same helper comes back depends on its binding.
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(NewGuideActivity instance, PreferencesHelper helper) {
    // Direct assignment, so the field cannot be private.
    instance.helper = helper;
  }
}
