/*
 * Supplies KeyModule's class-name string as a Factory of String. create hands out one shared
 * instance from a nested holder class, and provide passes the module's result through
 * Preconditions, which rejects null.
 */
package com.velvenor.app.ui.lockCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static LockCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LockCategoriesViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The JVM initializes INSTANCE only when create first touches this class, so no explicit
     * locking is needed.
     */
    private static final class InstanceHolder {
        private static final LockCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
