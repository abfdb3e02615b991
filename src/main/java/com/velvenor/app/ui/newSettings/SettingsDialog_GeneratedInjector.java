/*
 * Interface through which the dependency injection component injects a SettingsDialog.
 */
package com.velvenor.app.ui.newSettings;

public interface SettingsDialog_GeneratedInjector {
    void injectSettingsDialog(SettingsDialog settingsDialog);
}
