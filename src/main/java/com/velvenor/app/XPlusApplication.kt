package com.velvenor.app

import android.app.Application
import android.database.CursorWindow
import com.blankj.utilcode.util.Utils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class XPlusApplication : Hilt_XPlusApplication() {
    companion object {
        lateinit var instance: XPlusApplication private set
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned first so code run by the later init steps can already reach the
        // application.
        instance = this
        Utils.init(this)
        resizeCursorWindowSize()

    }

    // Enlarges the CursorWindow buffer through reflection so large rows can be read
    private fun resizeCursorWindowSize() {
        // Any reflection failure is swallowed, which leaves the platform's default window size in
        // place.
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field[null] = CURSOR_WINDOW_SIZE
        } catch (ignored: Exception) {

        }
    }

}

/**
 * 100 * 1024 * 1024 = 104,857,600 bytes, or 100 MiB per cursor window.
 */
internal const val CURSOR_WINDOW_SIZE = 100 * 1024 * 1024
