/*
 * Opens LastWatchLiveActivity over ScreenTest's channels after writing watch history. It checks
 * the order of the rows and that choosing a row stores the category and channel the live screen
 * resumes from. It also checks that focusing a row swaps in a new player and releases the one the
 * row was bound with.
 */
package com.velvenor.app.ui.lastWatch

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.velvenor.app.R
import com.velvenor.app.databinding.ItemLastWatchListBinding
import com.velvenor.app.ui.LastWatchLiveActivity
import com.velvenor.app.ui.LastWatchViewModel
import com.velvenor.app.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // three preview rows on screen
class LastWatchFragmentTest : ScreenTest() {
    private fun open() = Robolectric.buildActivity(LastWatchLiveActivity::class.java).setup().get()

    private val LastWatchLiveActivity.list get() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Each row's second child is read as the channel name, so this depends on the row layout.
     */
    private fun LastWatchLiveActivity.names() =
        (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() }

    @Test
    fun theChannelsPlayedLastAreListedAndChoosingOneReturnsToItInTheLiveScreen() {
        val now = System.currentTimeMillis()
        // Streams 102, 302 and 201 get last-played times now, now + 1 and now + 2, so 201 is the
        // newest.
        runBlocking { listOf(102, 302, 201).forEachIndexed { i, id -> db.channelsDao().updateLiveWatchHistoryList(id, now + i) } }
        val screen = open()
        waitFor { screen.list.childCount == 3 }
        // Latest first: Sport Live is 201, Music Box 302, World News 102.
        assertEquals(listOf("Sport Live", "Music Box", "World News"), screen.names())
        screen.list.getChildAt(1).performClick()
        waitFor { screen.isFinishing }
        assertEquals("3", helper.categoryId)
        // Music Box is in category "3"; channelId 1 is its place in that category's list after
        // Kids Fun, the form the live screen reads back.
        assertEquals(1, helper.channelId)
    }

    @Test
    fun focusingARowPlaysItAndReleasesThePlayerItWasBoundWith() {
        val now = System.currentTimeMillis()
        runBlocking { listOf(102, 302).forEachIndexed { i, id -> db.channelsDao().updateLiveWatchHistoryList(id, now + i) } }
        val screen = open()
        waitFor { screen.list.childCount == 2 }
        // the first row has the focus as the screen opens; the second still has the player it was bound with
        val row = screen.list.getChildAt(1)
        val view = DataBindingUtil.getBinding<ItemLastWatchListBinding>(row)!!.itemVideoExoplayer
        val bound = view.player as SimpleExoPlayer
        row.requestFocus()
        // Passes once the view holds a different player and the bound one's playback thread has
        // ended.
        waitFor { view.player !== bound && !bound.playbackLooper.thread.isAlive }
    }

    @Test
    fun withNoHistoryTheListIsEmpty() {
        val screen = open()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.last_watch_fragment)!!
        // Waiting on the view model's history value makes the empty adapter meaningful: the query
        // has delivered rather than not yet run.
        val history = ViewModelProvider(fragment).get(LastWatchViewModel::class.java).liveWatchHistory
        waitFor { history.value != null }
        assertEquals(0, screen.list.adapter!!.itemCount)
    }
}
