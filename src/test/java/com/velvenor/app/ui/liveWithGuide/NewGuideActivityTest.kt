/*
 * Drives NewGuideActivity under Robolectric against the BackendServer and helper that ScreenTest
 * provides. Each test opens the guide from a plain Activity through NewGuideActivity.start, so the
 * guide gets the same intent the live screen would send. Small extensions read view text, check
 * the loading spinner and press keys. Each test waits until loading ends, then checks the channel
 * rows, the focused programme title, or the requests the server logged. The first test picks a
 * zone in the dialog that appears on opening; the others set helper.timeZone to UTC before
 * opening.
 */
package com.velvenor.app.ui.liveWithGuide

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.velvenor.app.R
import com.velvenor.app.ui.ScreenTest
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendServer

/** The guide against the stand-in backend, opened as the live screen opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class NewGuideActivityTest : ScreenTest() {
    /**
     * Builds the guide from the intent that start recorded on the bare activity, so the extras
     * come from the real start path. The category defaults to "1", and channelId may be null.
     */
    private fun open(channelId: Long?, category: String = "1"): NewGuideActivity {
        val live = Robolectric.setupActivity(Activity::class.java)
        NewGuideActivity.start(live, category, channelId)
        // nextStartedActivity consumes the recorded intent, so calling it twice for the same start
        // would not return the same intent.
        return Robolectric.buildActivity(NewGuideActivity::class.java, shadowOf(live).nextStartedActivity).setup().get()
    }

    private fun NewGuideActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only GONE counts as loaded. An INVISIBLE spinner still reads as loading.
     */
    private fun NewGuideActivity.loaded() = findViewById<View>(R.id.epgLoading).visibility == View.GONE

    /**
     * Sends a full down-and-up pair, then advances the main looper by 300 ms so focus moves and
     * posted title updates run before the caller asserts.
     */
    private fun NewGuideActivity.key(code: Int) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun pickAZoneThenBrowseTheProgrammesAroundNowAndPlayAPastOne() {
        val guide = open(101L)
        // The zone picker is the latest dialog shown while the guide opened. Typing "tokyo"
        // filters its list so that Asia/Tokyo becomes the first item.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.searchBox).setText("tokyo")
        val zones = dialog.findViewById<ListView>(R.id.list)
        assertEquals("Asia/Tokyo", zones.adapter.getItem(0))
        // Clicking the first row stores its zone in helper.timeZone, which the next line checks.
        zones.performItemClick(zones.getChildAt(0), 0, 0)
        assertEquals("Asia/Tokyo", helper.timeZone)

        // Waits for two things: the spinner must be gone and a programme must be focused, since
        // either can happen first.
        waitFor { guide.loaded() && guide.text(R.id.epg_title).isNotEmpty() }
        // the server's time, kept from its replies: the grid opens on its day, two hours before now at most
        val day = SimpleDateFormat("MMMM d, yyyy", Locale("en")).apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }
        val now = System.currentTimeMillis()
        // Either date passes. At 01:00 Tokyo time, a grid starting two hours earlier (now minus
        // 7,200,000 ms) begins on the previous day, so both formatted days are valid.
        assertTrue(guide.text(R.id.date_epg) in listOf(day.format(now), day.format(now - 2 * 3_600_000L)))
        val grid = guide.findViewById<View>(R.id.guideView)
        // Category "1" lists News One, then World News, top to bottom.
        assertEquals(listOf("News One", "World News"), texts(grid, R.id.tv_channel_name_item))
        val first = guide.text(R.id.epg_title)
        // The title bar shows the focused cell, so its text must be one of the grid's programme
        // names.
        assertTrue(first in texts(grid, R.id.epg_name))

        // Right moves to the next programme on the same row, down moves to World News around that
        // time, and up then left return to the starting cell and its title.
        guide.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        val next = guide.text(R.id.epg_title)
        assertNotEquals(first, next)
        guide.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(guide.text(R.id.epg_title) in listOf("Headlines", "Interview"))
        guide.key(KeyEvent.KEYCODE_DPAD_UP)
        guide.key(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(first, guide.text(R.id.epg_title))

        // the programme focused first is a past one of News One, which has archive: it plays its catch-up
        guide.key(KeyEvent.KEYCODE_ENTER)
        // The regex fixes the user name, password and channel 101 in the timeshift path and leaves
        // the two middle segments free.
        waitFor { server.requests().any { it.matches(Regex("GET /timeshift/demo/demo-pass/\\d+/.+/101\\.m3u8")) } }
        // After ENTER, the player's title shows the programme that was entered.
        assertEquals(first, guide.text(R.id.title_text))
    }

    @Test
    fun theChannelOfTheExtrasLeadsTheGridAndPlays() {
        helper.timeZone = "UTC"
        // Channel 102 is World News, second in category order, but it leads the grid when passed
        // as the extra.
        val guide = open(102L)
        waitFor { guide.loaded() }
        assertEquals("World News", texts(guide.findViewById(R.id.guideView), R.id.tv_channel_name_item).first())
        // a live channel plays as HLS
        waitFor { guide.player?.playbackState == Player.STATE_READY }
        assertTrue(server.requests().any { it.startsWith("GET /live/102.m3u8") })
    }

    @Test
    fun aFailedEpgLoadGoesOnToTheNextChannelAndTheSpinnerGoes() {
        helper.timeZone = "UTC"
        // A server started on port 0 and stopped at once leaves a base URL with nothing listening,
        // so every request to it fails to connect.
        helper.baseUrl = BackendServer.start(0).apply { stop() }.baseUrl() // EPG requests fail
        val guide = open(101L)
        // the spinner goes only once both channels' requests have failed and left the queue
        waitFor { texts(guide.findViewById(R.id.guideView), R.id.tv_channel_name_item).size == 2 && guide.loaded() }
    }

    @Test
    fun aChannelWithoutProgrammesEndsTheLoadingToo() {
        helper.timeZone = "UTC"
        // Opens category "3" on channel 301. The wait needs both rows drawn and the spinner gone,
        // even though the second channel returns no programmes.
        val guide = open(301L, "3") // Music Box, the second, has no EPG
        waitFor { texts(guide.findViewById(R.id.guideView), R.id.tv_channel_name_item) == listOf("Kids Fun", "Music Box") && guide.loaded() }
    }
}
