/*
 * Registers LockCategoriesViewModel in two parts. BindsModule puts the view model into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * strings.
 */
package com.velvenor.app.ui.lockCategories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LockCategoriesViewModel_HiltModules {
    private LockCategoriesViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.velvenor.app.ui.lockCategories.LockCategoriesViewModel")
        public abstract ViewModel binds(LockCategoriesViewModel vm);
    }

    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            // This string equals the StringKey above, so the set entry and the map key stay in
            // agreement.
            return "com.velvenor.app.ui.lockCategories.LockCategoriesViewModel";
        }
    }
}
