/*
 * Interface through which the dependency injection component injects a LockCategoriesActivity.
 */
package com.velvenor.app.ui.lockCategories;

public interface LockCategoriesActivity_GeneratedInjector {
    void injectLockCategoriesActivity(LockCategoriesActivity lockCategoriesActivity);
}
