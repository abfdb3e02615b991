/*
 * Runs the launcher activity under Robolectric with and without the remoteconfig.imo system
 * property. When it points at a local BackendServer, the activity must save that URL in
 * PreferencesHelper and start AuthActiveActivity. When it is absent, the fetch fails, an error
 * toast shows and no activity is started. Each test idles the main looper so the posted work
 * finishes before the asserts.
 */
package com.zalveTor.app.ui

import android.os.Looper
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.auth.active.AuthActiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/** The launcher: device checks, then remote config, then the activation screen. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentCheckActivityTest {
    @After
    fun clearRemoteConfig() {
        // Cleared after each test so a URL set by one test never reaches the next, which relies on
        // the property being absent.
        System.clearProperty("remoteconfig.imo")
    }

    @Test
    fun passingDeviceStoresTheRemoteBaseUrlAndOpensActivation() {
        val server = BackendServer.start(0)
        try {
            System.setProperty("remoteconfig.imo", server.baseUrl())
            val gate = Robolectric.buildActivity(EnvironmentCheckActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(AuthActiveActivity::class.java.name, shadowOf(gate).nextStartedActivity.component!!.className)
            assertEquals(server.baseUrl(), PreferencesHelper(RuntimeEnvironment.getApplication()).baseUrl)
        } finally {
            server.stop()
        }
    }

    @Test
    fun failedFetchStaysOnTheGate() {
        val gate = Robolectric.buildActivity(EnvironmentCheckActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Error , Try Again", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(gate).nextStartedActivity)
    }
}
