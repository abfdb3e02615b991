/*
 * Sets SearchActivity's helper field from a provider. Each injectMembers call pulls one
 * PreferencesHelper from the provider and passes it to the static injectHelper, which can also be
 * called directly with a helper already in hand.
 */
package com.velvenor.app.ui.search;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<PreferencesHelper> helperProvider;

  public SearchActivity_MembersInjector(Provider<PreferencesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<PreferencesHelper> helperProvider) {
    return new SearchActivity_MembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(SearchActivity instance, PreferencesHelper helper) {
    // Assigns the field from outside the class, so helper must stay non-private in SearchActivity.
    instance.helper = helper;
  }
}
