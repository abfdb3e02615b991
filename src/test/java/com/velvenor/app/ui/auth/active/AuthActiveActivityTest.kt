/*
 * Drives AuthActiveActivity against a BackendServer shared by the class. A code is typed or
 * returned from the scanner and login is pressed. The tests then follow the result through the
 * intro player to the started LivePlayerActivity and the stored credentials. Login and the intro
 * run off the main thread, so each test polls with waitFor. The JVM default locale is saved when
 * the companion loads and restored after all tests.
 */
package com.velvenor.app.ui.auth.active

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.velvenor.app.R
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.live.LivePlayerActivity
import java.time.Duration
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/** Activation with a code against the stand-in backend, as the launcher opens it. */
@RunWith(RobolectricTestRunner::class)
class AuthActiveActivityTest {
    companion object {
        private lateinit var server: BackendServer
        /**
         * Captured when the companion initializes, before any screen has changed the default
         * locale.
         */
        private val locale = Locale.getDefault()

        @BeforeClass @JvmStatic fun startServer() { server = BackendServer.start(0) }

        /** The screen sets the stored language ("pt" by default) as the JVM's default locale. */
        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            Locale.setDefault(locale)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val helper = PreferencesHelper(app)

    @Before
    fun remoteConfigFetched() {
        // Only baseUrl is set beforehand; userName, password, activeCode and url come from the
        // login response and are asserted.
        helper.baseUrl = server.baseUrl()
    }

    /**
     * Sets the code field and taps login without waiting; callers poll for the outcome.
     */
    private fun activateWith(code: String): AuthActiveActivity {
        val activity = Robolectric.buildActivity(AuthActiveActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.activeEt).setText(code)
        activity.findViewById<View>(R.id.loginTV).performClick()
        return activity
    }

    /** Idles until what() holds, for up to 20 s of wall time: the intro and the login run on their own threads. */
    private fun waitFor(what: () -> Boolean) {
        // Unlike ScreenTest.waitFor, this returns silently when time runs out, so the next
        // assertion reports the failure.
        val end = System.currentTimeMillis() + 20000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    @Test
    fun rightCodeStoresTheUserAndOpensLiveAfterTheIntro() {
        val activity = activateWith("123456")
        // The activity finishes only after the intro has ended and the live screen has been
        // started.
        waitFor { activity.isFinishing }

        assertEquals(LivePlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("123456", helper.activeCode)
        assertEquals("demo", helper.userName)
        assertEquals("demo-pass", helper.password)
        assertEquals(server.baseUrl(), helper.url)
    }

    @Test
    fun aScannedCodeLogsInAndOpensLive() {
        // The count is taken first so only requests made by this test are inspected.
        val before = server.requests().size
        val activity = Robolectric.buildActivity(AuthActiveActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.scanTV).performClick()
        val scan = shadowOf(activity).nextStartedActivity
        assertEquals(CaptureActivity::class.java.name, scan.component!!.className)
        // Plays back the scanner returning RESULT_OK with the code in the zxing result extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "123456"))
        // the live screen is started with the permission request beside it: every started screen is kept
        val started = mutableListOf<String?>()
        // nextStartedActivity hands each started intent out once, so every poll drains them all
        // into started until it yields null. Checking only one intent could miss the live screen
        // queued behind the permission request.
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.mapTo(started) { it.component?.className }.contains(LivePlayerActivity::class.java.name) }

        // The scanned code travels as the code query parameter of the mobile login GET.
        assertTrue(server.requests().drop(before).any { it.startsWith("GET /api/mobile/login?code=123456&") })
        assertTrue(started.contains(LivePlayerActivity::class.java.name))
    }

    @Test
    fun leavingDuringTheIntroAndComingBackStillOpensLive() {
        val screen = Robolectric.buildActivity(AuthActiveActivity::class.java).setup()
        screen.get().findViewById<EditText>(R.id.activeEt).setText("123456")
        screen.get().findViewById<View>(R.id.loginTV).performClick()
        // The screen is paused, stopped and brought back mid-intro; the live screen must still
        // open once the intro ends.
        screen.pause().stop().start().resume()
        waitFor { screen.get().isFinishing }

        assertEquals(LivePlayerActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingLoginAgainReleasesTheFirstIntro() {
        val activity = activateWith("123456")
        // The first intro's player is taken before the second tap; the test passes once its
        // playback thread has ended.
        val intro = activity.findViewById<PlayerView>(R.id.playerView).player as SimpleExoPlayer
        activity.findViewById<View>(R.id.loginTV).performClick()
        waitFor { !intro.playbackLooper.thread.isAlive }

        assertFalse(intro.playbackLooper.thread.isAlive)
    }

    @Test
    fun refusedCodeShowsTheServersMessageAndTheFormAgain() {
        val activity = activateWith("000000")
        // Polls until some toast appears, then checks it is the server's refusal text.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Invalid activation code", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginEtLayout).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        // A refused login stores no user; userName keeps its empty default.
        assertEquals("", helper.userName)
    }

    @Test
    fun emptyCodeIsNotSent() {
        // A blank code is rejected on the device: the invalid_active_code toast shows and the
        // server's request count does not change.
        val before = server.requests().size
        val activity = activateWith("  ")
        // Only the main looper is idled, since no work should reach another thread.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.invalid_active_code), ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.requests().size)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
