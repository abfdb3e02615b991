/*
 * Supplies the wrapped activity's default ViewModel factory each time it is invoked as a
 * zero-argument function.
 */
package com.velvenor.app.ui.live

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LiveViewModelFactory (private val activity:ComponentActivity):Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
