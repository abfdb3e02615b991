/*
 * Fills the helper field of a SettingsDialog with a PreferencesHelper. injectMembers fetches a
 * value from the stored provider on each call and hands it to the static injectHelper, which
 * writes the field directly, so helper cannot be private.
 */
package com.velvenor.app.ui.newSettings;

import com.velvenor.app.data.storage.local.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDialog_MembersInjector implements MembersInjector<SettingsDialog> {
    private final Provider<PreferencesHelper> helperProvider;

    public SettingsDialog_MembersInjector(Provider<PreferencesHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static MembersInjector<SettingsDialog> create(Provider<PreferencesHelper> helperProvider) {
        return new SettingsDialog_MembersInjector(helperProvider);
    }

    @Override
    public void injectMembers(SettingsDialog instance) {
        injectHelper(instance, helperProvider.get());
    }

    /**
     * Callable on its own when a caller already holds a helper; it overwrites any earlier value.
     */
    public static void injectHelper(SettingsDialog instance, PreferencesHelper helper) {
        instance.helper = helper;
    }
}
