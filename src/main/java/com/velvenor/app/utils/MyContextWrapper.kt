/*
 * Builds a context whose configuration uses the given language and also sets that language as the
 * process-wide default locale. A null or empty language leaves the copied configuration unchanged.
 */
package com.velvenor.app.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a context so that its resources use the given language.
 */
class MyContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context?, language: String?): ContextWrapper {
            // A null context throws here.
            val config = Configuration(context!!.resources.configuration)
            if (!language.isNullOrEmpty()) {
                val locale = Locale(language)
                Locale.setDefault(locale)
                config.setLocale(locale)
            }
            return MyContextWrapper(context.createConfigurationContext(config))
        }
    }
}
