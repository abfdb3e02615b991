/*
 * Drives LivePlayerActivity in a w960dp-h540dp configuration. Every test gets a fresh
 * BackendServer, an emptied database and a PreferencesHelper set as for a just-activated user.
 * Tests act as a remote would, through key events sent to onKeyDown and clicks on RecyclerView
 * rows. They read the screen's public state while waitFor idles the main looper until loading done
 * elsewhere shows. They cover categories, channel choice and resuming, number entry, EPG and
 * catch-up, favourites, locking, reconnects, remote-control search through Firebase Realtime
 * Database and the icons leading to other screens.
 */
package com.velvenor.app.ui.live

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.DebouncingOnClickListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.firebase.database.FirebaseDatabase
import com.velvenor.app.R
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.AppDatabase
import com.velvenor.app.ui.LastWatchLiveActivity
import com.velvenor.app.ui.favourites.FavoriteActivity
import com.velvenor.app.ui.favourites.favofiteDialog.AddFavoriteDialog
import com.velvenor.app.ui.liveWithGuide.NewGuideActivity
import com.velvenor.app.ui.newSettings.SettingsDialog
import com.velvenor.app.ui.search.SearchActivity
import java.io.IOException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class LivePlayerActivityTest {
    /**
     * Each test gets its own server, so request checks see only that test's traffic.
     */
    private lateinit var server: BackendServer
    private val helper = PreferencesHelper(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Each test starts as a user just activated: the tables that earlier tests filled from their
        // own servers are emptied, so the screen starts on this server's data.
        AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables()
        // Nothing is inserted here: the screen loads categories and channels from this server by
        // itself.
        server = BackendServer.start(0)
        // ButterKnife's click debounce is static; its re-enable may be left queued by an earlier test.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        helper.baseUrl = server.baseUrl()
        helper.url = server.baseUrl()
        helper.activeCode = "123456"
        helper.userName = "demo"
        helper.password = "demo-pass"
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each round idles the looper 20 ms and sleeps 20 ms; check throws "timed out" after 20 s of
     * wall time.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Starts the screen and waits until the stored (or first) channel plays. */
    private fun start(): LivePlayerActivity {
        val activity = Robolectric.buildActivity(LivePlayerActivity::class.java).setup().get()
        // Both a current channel and the category adapter must exist before tests interact with
        // the screen.
        waitFor { activity.currentChannel != null && activity.adapter != null }
        return activity
    }

    /**
     * findViewHolderForAdapterPosition is null until that row is laid out, so this waits for
     * layout.
     */
    private fun row(rv: RecyclerView?, position: Int): View {
        waitFor { rv!!.findViewHolderForAdapterPosition(position) != null }
        return rv!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun key(activity: LivePlayerActivity, code: Int) {
        // Only ACTION_DOWN is delivered, straight to onKeyDown; no key-up follows.
        activity.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))
    }

    /**
     * DPAD_CENTER opens the category list; the row is found by category id, not by a fixed
     * position.
     */
    private fun openCategory(activity: LivePlayerActivity, id: String) {
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor { activity.categories.any { it.categoryId == id } }
        row(activity.rv_categoryS, activity.categories.indexOfFirst { it.categoryId == id }).performClick()
    }

    @Test
    fun browseListsSpecialAndServerCategoriesAndTheirChannels() {
        val activity = start()
        waitFor { activity.categories.size > 5 }
        // The first five entries are the screen's own categories with negative ids; the server's
        // follow.
        assertEquals(listOf("-1", "-2", "-4", "-5", "-10"), activity.categories.take(5).map { it.categoryId })
        // Movies, which the server also returns, is not in this list.
        assertEquals(listOf("News", "Sports", "Kids"), activity.categories.drop(5).map { it.categoryName })
        openCategory(activity, "1")
        waitFor { activity.channels.map { it.name } == listOf("News One", "World News") }
        // The count label carries a trailing space.
        assertEquals("2 ", activity.channelsNum!!.text.toString())
        openCategory(activity, "-2")
        waitFor { activity.channels.size > 2 }
        // The "-2" list mixes categories but includes no channel of category 4.
        assertTrue(activity.channels.none { it.categoryId == "4" })
    }

    @Test
    fun emptyCategoryHidesTheListAndCount() {
        val activity = start()
        openCategory(activity, "-10")
        // Category "-10" has no channels here: the count label is GONE and the channel adapter is
        // empty.
        waitFor { activity.channelsNum!!.visibility == View.GONE }
        assertEquals(0, activity.rv_channels!!.adapter!!.itemCount)
    }

    @Test
    fun withNothingPlayingACategoryListsItsChannelsUnmarkedAndTheyTakeFocus() {
        helper.categoryId = "-10" // the stored category has no channels, so no channel is current
        val activity = Robolectric.buildActivity(LivePlayerActivity::class.java).setup().get()
        openCategory(activity, "1")
        waitFor { activity.channels.size == 2 }
        openCategory(activity, "1") // opened from an empty list, the list shows from the second opening
        val first = row(activity.rv_channels, 0)
        first.findViewById<View>(R.id.linear_channel_item).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing playing, no row shows the is_selected mark even when focused, and
        // currentChannel stays null.
        assertEquals(View.GONE, first.findViewById<View>(R.id.is_selected).visibility)
        assertNull(activity.currentChannel)
    }

    @Test
    fun choosingAChannelPlaysItAndTheNextStartResumesIt() {
        val activity = start()
        openCategory(activity, "1")
        waitFor { activity.channels.size == 2 && activity.rv_channels!!.visibility == View.VISIBLE }
        // Position 1 of category "1" is World News, number 2; the helper then stores category "1"
        // and position 1.
        row(activity.rv_channels, 1).performClick()
        assertEquals("World News", activity.tv_channel_name!!.text.toString())
        assertEquals("2", activity.tv_channel_num!!.text.toString())
        assertEquals("1", helper.categoryId)
        assertEquals(1, helper.channelId)
        // Playback requests stream 102's playlist from the server.
        waitFor { server.requests().any { it.startsWith("GET /live/102.m3u8") } }
        activity.finish()
        // A fresh start resumes from the stored category and position.
        assertEquals("World News", start().currentChannel!!.name)
    }

    @Test
    fun comingBackFromLastWatchedPlaysTheChannelChosenThere() {
        val controller = Robolectric.buildActivity(LivePlayerActivity::class.java).setup()
        waitFor { controller.get().currentChannel?.name == "News One" }
        controller.pause().stop()
        helper.categoryId = "1" // as LastWatchFragment stores a choice
        helper.channelId = 1
        // The stored choice is changed while stopped; restart and resume must re-read it and
        // switch channels.
        controller.restart().resume()
        waitFor { controller.get().currentChannel?.name == "World News" }
        waitFor { server.requests().any { it.startsWith("GET /live/102.m3u8") } }
    }

    @Test
    fun channelNumberFromTheRemotePlaysThatChannelOrSaysNotFound() {
        val activity = start()
        key(activity, KeyEvent.KEYCODE_3)
        // A single digit shows in tv_channel_number before channel 3 plays and the number view
        // hides.
        assertEquals("3", activity.tv_channel_number!!.text.toString())
        waitFor { activity.tv_channel_name!!.text.toString() == "Sport Live" }
        assertEquals(3, activity.currentChannel!!.num)
        assertEquals(View.GONE, activity.channelNumView!!.visibility)
        key(activity, KeyEvent.KEYCODE_9)
        key(activity, KeyEvent.KEYCODE_9)
        // Channel 99 does not exist: a toast says so and channel 3 keeps playing.
        waitFor { ShadowToast.getTextOfLatestToast() == "Channel Not Found" }
        assertEquals(3, activity.currentChannel!!.num)
    }

    @Test
    fun infoPanelAndCatchUpListShowTheChannelsEpgAndPlayAPastProgramme() {
        val activity = start()
        // Now and next titles plus a progress above zero show the current programme was found; the
        // short-EPG endpoint must have been called.
        waitFor { activity.info_now_title!!.text.isNotEmpty() && activity.info_next_title!!.text.isNotEmpty() }
        assertTrue(activity.epg_time_progress!!.progress > 0)
        assertTrue(server.requests().any { it.startsWith("GET /api/mobile/get-short-epg-streams") })
        activity.tvReplayBtn!!.performClick()
        // currentView switches to "EPGDAYS" as soon as replay is tapped.
        assertEquals("EPGDAYS", activity.currentView.value)
        waitFor { activity.rv_days!!.adapter!!.itemCount > 0 && activity.rv_epg!!.adapter!!.itemCount > 0 }
        // the first day opens on the earliest programme, a past one of News One, which has archive
        row(activity.rv_days, 0).performClick()
        waitFor { row(activity.rv_epg, 0).findViewById<View>(R.id.playEpg).visibility == View.VISIBLE }
        row(activity.rv_epg, 0).performClick()
        val player = activity.playerView!!.player!!
        // The catch-up URL has the form /timeshift/<user>/<password>/<digits>/<segment>/101.m3u8,
        // stream 101 being News One.
        waitFor { player.playbackState == Player.STATE_READY &&
            player.currentMediaItem!!.playbackProperties!!.uri.toString().matches(Regex(".*/timeshift/demo/demo-pass/\\d+/.+/101\\.m3u8")) }
    }

    @Test
    fun longPressAddsTheFavouriteToAChosenCategoryAndTheIconShowsFavourites() {
        val activity = start()
        openCategory(activity, "3")
        waitFor { activity.channels.isNotEmpty() && activity.channels[0].categoryId == "3" }
        row(activity.rv_channels, 0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddFavoriteDialog>().single()
        row(dialog.recyclerView, 0).performClick() // "general", made for the first use
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        assertEquals("general", (dialog.recyclerView!!.getChildAt(0) as TextView).text.toString())
        // Choosing the category gives the channel a positive fav_cat_id.
        assertTrue(activity.channels[0].fav_cat_id > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.favoriteIcon!!.performClick()
        // The favourites icon renames the list to "Favourites" and lists the channel just added.
        assertEquals("Favourites", activity.catName!!.text.toString())
        waitFor { activity.channels.any { it.name == "Kids Fun" } }
    }

    @Test
    fun lockedCategoryAndItsChannelsLeaveTheLists() {
        val activity = start()
        openCategory(activity, "2")
        // The category adapter's current index is set to category "2" before the lock icon is
        // pressed.
        activity.adapterCat.currentIndex = activity.categories.indexOfFirst { it.categoryId == "2" }
        activity.lockIcon!!.performClick()
        waitFor { activity.categories.none { it.categoryId == "2" } }
        openCategory(activity, "-2")
        waitFor { activity.channels.size > 2 }
        // After locking, "-2" lists no channel of category 2 or 4.
        assertTrue(activity.channels.none { it.categoryId == "2" || it.categoryId == "4" })
    }

    @Test
    fun playerControlsAndReconnectingAtMostThreeTimes() {
        val activity = start()
        activity.screenFitBtn!!.performClick()
        // One tap on the fit button moves its label to "Normal".
        assertEquals("Normal", activity.screenFitTV!!.text.toString())
        activity.audioBtn!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The audio button adds a fragment to the screen.
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
        val listener = PlayerErrorListener(activity)
        // Four source errors in a row leave reconnectCount at 3, and the toast layout shows.
        repeat(4) { listener.onPlayerError(ExoPlaybackException.createForSource(IOException())) }
        assertEquals(3, activity.reconnectCount)
        assertEquals(View.VISIBLE, activity.toastLayout!!.visibility)
        val category = activity.liveViewModel.currentCategory!!.categoryId
        // The trigger is set to "-1"; a TIME_TICK broadcast sets it back to the current category's
        // id.
        activity.liveViewModel.channelsWithEPGTrigger.value = "-1"
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(category, activity.liveViewModel.channelsWithEPGTrigger.value)
    }

    @Test
    fun remoteControlSearchReachesTheScreenAndIsCleared() {
        // Remote actions are allowed and the rc code "4821" decides the rcremote node the screen
        // listens to.
        helper.allowRemoteAction = true
        helper.rcCodeImg = "4821"
        val activity = start()
        val action = FirebaseDatabase.getInstance("https://remote-db.example").reference
            .child("rcremote").child("4821").child("keyaction")
        // Writing "search:Sport" opens category "-5", named "RC Search", listing Sport Live.
        action.setValue("search:Sport")
        waitFor { activity.catName!!.text.toString() == "RC Search" }
        assertEquals(listOf("Sport Live"), activity.channels.map { it.name })
        assertEquals("-5", activity.liveViewModel.currentCategory!!.categoryId)
        activity.deleteFirebaseValue()
        // value starts as "x", so reading null proves the listener ran and found the node cleared.
        var value: Any? = "x"
        action.addValueEventListener(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { value = snapshot.getValue() }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(value)
    }

    @Test
    fun iconsOpenSettingsAndTheOtherScreens() {
        val activity = start()
        activity.settingIcon!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings icon shows a SettingsDialog fragment rather than starting a screen.
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingsDialog })
        val app = shadowOf(activity)
        // nextStartedActivity hands each intent out once, so each check sees only the intent its
        // icon just started.
        for ((icon, screen) in listOf(activity.guideIcon to NewGuideActivity::class.java, activity.searchIcon to SearchActivity::class.java,
            activity.lastWatchIcon to LastWatchLiveActivity::class.java, activity.moviesIcon to FavoriteActivity::class.java)) {
            icon!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen.name, app.nextStartedActivity.component!!.className)
        }
    }
}
