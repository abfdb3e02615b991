/*
 * Fills the preferencesHelper field of an EnvironmentCheckActivity for Dagger. Each injectMembers
 * call fetches a value from the stored provider and assigns it through the static
 * injectPreferencesHelper, which can also be called directly with a ready value.
 */
package com.zalveTor.app.ui;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentCheckActivity_MembersInjector implements MembersInjector<EnvironmentCheckActivity> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public EnvironmentCheckActivity_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<EnvironmentCheckActivity> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new EnvironmentCheckActivity_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(EnvironmentCheckActivity instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(EnvironmentCheckActivity instance,
      PreferencesHelper preferencesHelper) {
    // The field is written directly, so it must not be private in EnvironmentCheckActivity.
    instance.preferencesHelper = preferencesHelper;
  }
}
