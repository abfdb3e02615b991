/*
 * Hosts the last-watched live screen: it wraps its base context with the language stored in
 * preferences, inflates its layout, and puts the window into sticky immersive mode each time it
 * starts.
 */
package com.velvenor.app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvenor.app.R
import com.velvenor.app.XPlusApplication
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.utils.MyContextWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LastWatchLiveActivity:Hilt_LastWatchLiveActivity() {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_last_watch_live)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * A new helper is built on every call, and it is only used while the base context is being
     * attached.
     */
    private fun getPreferenceHelper(): PreferencesHelper {
        return PreferencesHelper(XPlusApplication.instance.applicationContext)
    }

    /**
     * attachBaseContext runs before onCreate, so the language is read through the application
     * context rather than this activity's context, which is not attached yet.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, getPreferenceHelper().language))
    }
    override fun onStart() {
        super.onStart()
        // Called in onStart rather than onCreate so the full-screen flags are set again each time
        // the activity comes back to the foreground.
        hideSystemUI()
    }


    private fun hideSystemUI() {
        // Enables sticky immersive mode.
        window.decorView.apply {systemUiVisibility = (
                // Keep the layout stable so that the content doesn't resize
                // when the system bars hide and show.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }
}
