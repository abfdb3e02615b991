/*
 * Tests PlayerExo under Robolectric against a BackendServer started before and stopped after each
 * test. play() reaches the player through SkipLoginActivity's review mode, while open() uses
 * PlayerExo.start with a type and returns the controller so tests can drive the lifecycle.
 * ExoPlayer loads on its own threads, so runUntil alternates main-looper time with short real
 * sleeps until a condition holds. The tests cover HLS and progressive playback, subtitle choice,
 * playback errors, remote key actions through Firebase Realtime Database, pause and resume, and
 * handing the stream to a Cast session.
 */
package com.velvenor.app.ui.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.mediarouter.media.MediaRouter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.database.FirebaseDatabase
import com.velvenor.app.R
import com.velvenor.app.cast.ExpandedControlsActivity
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.skipLogin.SkipLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import stubs.server.BackendServer
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PlayerExoTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        // The media router outlives the test's framework statics, which Robolectric resets.
        MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
        server = BackendServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Types the URL in review mode, presses play, and opens the player that SkipLogin starts, its
     * window focused as on the screen.
     */
    private fun play(url: String): PlayerExo {
        val skip = Robolectric.buildActivity(SkipLoginActivity::class.java).setup().get()
        skip.findViewById<EditText>(R.id.channel_url_txt).setText(url)
        skip.findViewById<View>(R.id.play_channel_txt).performClick()
        // The intent SkipLogin fires for the typed URL is what the player is built from.
        val intent = shadowOf(skip).nextStartedActivity
        return Robolectric.buildActivity(PlayerExo::class.java, intent).setup().windowFocusChanged(true).get()
    }

    /** The player as the favourites ("live") and the recordings ("") start it. */
    private fun open(url: String, type: String): ActivityController<PlayerExo> {
        val from = Robolectric.setupActivity(Activity::class.java)
        PlayerExo.start(from, url, type)
        // Returns the controller, not the activity, so tests can call pause, stop, destroy or
        // resume on it.
        return Robolectric.buildActivity(PlayerExo::class.java, shadowOf(from).nextStartedActivity).setup()
    }

    private fun runUntil(condition: () -> Boolean) {
        // The deadline is 15 s. Each pass idles 20 ms of looper time and sleeps 2 ms. The final
        // assert re-checks, so a timeout fails the test instead of returning quietly.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
        assertTrue(condition())
    }

    @Test
    fun reviewModePlaysHlsAndProgressiveUrls() {
        for (path in listOf("/live/101.m3u8", "/movie/102.mp4")) {
            // Each path gets its own player from play().
            val player = play(server.baseUrl() + path)
            runUntil { player.player?.playbackState == Player.STATE_READY }
            assertEquals(View.GONE, player.findViewById<View>(R.id.loadingView).visibility)
            assertTrue(server.requests().any { it.startsWith("GET $path") })
            if (path.endsWith(".m3u8")) {
                // The subtitle dialog lists the stream's WebVTT rendition and turns it on.
                player.findViewById<View>(R.id.subtitleBtn).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The only fragment must be the TrackSelectionDialog. Its list shows "none" first,
                // then the stream's renditions.
                val dialog = (player.supportFragmentManager.fragments.single() as TrackSelectionDialog).dialog as AlertDialog
                val items = dialog.listView.adapter
                val names = (0 until items.count).map { items.getItem(it).toString() }
                assertEquals(player.getString(R.string.exo_track_selection_none), names[0])
                // The rendition name is looked up in the default locale, so the match holds
                // whatever language the JVM runs in.
                val english = names.indexOf(Locale.forLanguageTag("en").getDisplayName(Locale.getDefault()))
                dialog.listView.performItemClick(null, english, english.toLong())
                // Passes once any selected track's first format has language "en".
                runUntil { player.player!!.currentTrackSelections.all.any { it?.getFormat(0)?.language == "en" } }
            }
        }
    }

    @Test
    fun reviewModeRejectsAnEmptyUrl() {
        val skip = Robolectric.buildActivity(SkipLoginActivity::class.java).setup().get()
        skip.findViewById<View>(R.id.play_channel_txt).performClick()
        // Pressing play with no URL puts the validation message on the field and starts nothing.
        assertEquals(skip.getString(R.string.channel_url_validation), skip.findViewById<EditText>(R.id.channel_url_txt).error.toString())
        assertNull(shadowOf(skip).nextStartedActivity)
    }

    @Test
    fun aMissingStreamShowsThePlaybackError() {
        // Stream 999 does not exist on the server, so the player shows general_error_playback.
        val player = play(server.baseUrl() + "/movie/999.mp4")
        val message = player.findViewById<TextView>(R.id.exo_error_message)
        runUntil { message.visibility == View.VISIBLE }
        assertEquals(player.getString(R.string.general_error_playback), message.text.toString())
    }

    @Test
    fun aKeyActionOnTheRemotePathActsOnThePlayer() {
        // Set before play() so the player listens under code 4711.
        PreferencesHelper(RuntimeEnvironment.getApplication()).rcCodeImg = "4711"
        val player = play(server.baseUrl() + "/movie/102.mp4")
        runUntil { player.player?.isPlaying == true }
        val keyAction = FirebaseDatabase.getInstance("https://remote-db.example").reference
            .child("rcremote").child("4711").child("keyaction")
        // This value pauses playback. The bare "play_or_pause" written next leaves it paused.
        keyAction.setValue("play_or_pause:1")
        runUntil { player.player?.playWhenReady == false }
        keyAction.setValue("play_or_pause")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.player.playWhenReady)
        // a volume key from the remote reaches the screen, which shows the controls
        val view = player.findViewById<PlayerView>(R.id.player_view)
        // The controller is hidden first so its reappearance shows the vup action arrived.
        view.hideController()
        keyAction.setValue("vup:1")
        runUntil { view.isControllerVisible }
    }

    @Test
    fun aClosedPlayerTakesNoMoreRemoteActions() {
        // Uses a different code from the previous test so the two remote paths do not overlap.
        PreferencesHelper(RuntimeEnvironment.getApplication()).rcCodeImg = "4712"
        open(server.baseUrl() + "/movie/102.mp4", "").pause().stop().destroy()
        // The log is cleared after destroy, so only entries written after the key action count.
        ShadowLog.clear()
        FirebaseDatabase.getInstance("https://remote-db.example").reference
            .child("rcremote").child("4712").child("keyaction").setValue("vup:1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("receiveRemoteAction").isEmpty())
    }

    @Test
    fun leavingThePlayerAndComingBackPlaysOn() {
        val screen = open(server.baseUrl() + "/movie/102.mp4", "")
        runUntil { screen.get().player?.playbackState == Player.STATE_READY }
        // A full pause-stop-start-resume cycle must bring the player back to STATE_READY.
        screen.pause().stop().start().resume()
        runUntil { screen.get().player?.playbackState == Player.STATE_READY }
    }

    @Test
    fun changingTheScreenFitGoesOnFromWhereItWas() {
        val player = play(server.baseUrl() + "/movie/102.mp4")
        // Waiting past 500 ms means a restart from zero would show up as a smaller position.
        runUntil { player.player.currentPosition > 500 }
        val at = player.player.currentPosition
        player.findViewById<View>(R.id.screenFitBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes clicks again
        assertTrue(player.player.currentPosition >= at)
    }

    @Test
    fun aLiveStreamThatEndsOrFailsGoesOnInANewPlayerAndTheOldOneIsReleased() {
        for (path in listOf("/live/101.m3u8", "/live/999.m3u8")) {
            // Both a stream that plays and a missing one (999) must end in a new player object,
            // while the old player's playback thread dies, showing it was released.
            val screen = open(server.baseUrl() + path, "live").get()
            val first = screen.player
            runUntil { screen.player !== first && !first.playbackLooper.thread.isAlive }
        }
    }

    @Test
    fun withACastSessionOpenTheStreamGoesToTheReceiver() {
        val sessions = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).sessionManager
        // The session starts before play(), so the player sends the stream to the receiver instead
        // of playing it.
        sessions.startSession(Intent())
        try {
            val url = server.baseUrl() + "/movie/102.mp4"
            val player = play(url)
            val loaded = sessions.currentCastSession.remoteMediaClient
            assertEquals(url, loaded.mediaInfo.contentId)
            // Review mode sends an empty title, position 0 and an mp4 content type, and no local
            // player is created.
            assertEquals("", loaded.mediaInfo.metadata.getString(MediaMetadata.KEY_TITLE))
            assertEquals(0L, loaded.approximateStreamPosition)
            assertEquals("video/mp4", loaded.mediaInfo.contentType)
            assertNull(player.player)
            // Advancing one second lets the delayed start of ExpandedControlsActivity run and the
            // player finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(ExpandedControlsActivity::class.java.name, shadowOf(player).nextStartedActivity.component?.className)
            assertTrue(player.isFinishing)
        } finally {
            sessions.endCurrentSession(true)
        }
    }

    @Test
    fun aCastSessionStartedWhileALiveStreamPlaysGetsThatStream() {
        // A bare activity plays the role of the favourites screen.
        val favourites = Robolectric.setupActivity(Activity::class.java)
        val url = server.baseUrl() + "/live/101.m3u8"
        PlayerExo.start(favourites, url, "live")
        val player = Robolectric.buildActivity(PlayerExo::class.java, shadowOf(favourites).nextStartedActivity).setup().get()
        runUntil { player.player?.playbackState == Player.STATE_READY }
        val sessions = CastContext.getSharedInstance(favourites).sessionManager
        // The session starts after local playback is ready. The receiver must get the same URL
        // with the HLS MIME type.
        sessions.startSession(Intent())
        try {
            assertEquals(url, sessions.currentCastSession.remoteMediaClient.mediaInfo.contentId)
            assertEquals(MimeTypes.APPLICATION_M3U8, sessions.currentCastSession.remoteMediaClient.mediaInfo.contentType)
        } finally {
            sessions.endCurrentSession(true)
        }
    }
}
