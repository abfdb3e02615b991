/*
 * Yields the wrapped activity's ViewModelStore on every call, so resolved ViewModels share that
 * activity's lifetime.
 */
package com.velvenor.app.ui.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LockCategoriesViewModelStore (private val activity:ComponentActivity):Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
