/*
 * Sets PlayerExo's helper field from a provider. Each injectMembers call pulls one
 * PreferencesHelper from the provider and hands it to the static injectHelper, which callers can
 * also use directly with a helper they already hold.
 */
package com.velvenor.app.ui.player;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerExo_MembersInjector implements MembersInjector<PlayerExo> {
  private final Provider<PreferencesHelper> helperProvider;

  public PlayerExo_MembersInjector(Provider<PreferencesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<PlayerExo> create(Provider<PreferencesHelper> helperProvider) {
    return new PlayerExo_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(PlayerExo instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(PlayerExo instance, PreferencesHelper helper) {
    // Writes the field directly from another class, so helper must stay non-private in PlayerExo.
    instance.helper = helper;
  }
}
