/*
 * Base for Robolectric screen tests. One BackendServer serves each test class. Before each test
 * the PreferencesHelper is filled as after activation, and the server's categories and channels
 * are loaded into AppDatabase through ContentDataSource. Subclasses start activities on that data,
 * use waitFor to let work on other threads and the main looper settle, and read visible labels
 * from view trees with texts.
 */
package com.velvenor.app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvenor.app.data.datasource.ContentDataSource
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.AppDatabase
import com.velvenor.app.di.NetworkModule
import com.velvenor.app.utils.Constants
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Shared by the screen tests: a logged-in user with the server's categories and channels in the database. */
abstract class ScreenTest {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() { server = BackendServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    val app = RuntimeEnvironment.getApplication()
    val helper = PreferencesHelper(app)
    /**
     * Both are getters: every read calls getDatabase again and builds a new Retrofit client, so
     * the client sees the URLs set in loggedInWithChannels.
     */
    val db get() = AppDatabase.getDatabase(app)
    val retrofit get() = NetworkModule.provideRetrofitClient(NetworkModule.provideOkHttpClient(helper), helper)

    @Before
    fun loggedInWithChannels() = runBlocking {
        // The URLs are set before retrofit is first read below, so the loads go to this class's
        // server.
        helper.baseUrl = server.baseUrl()
        helper.url = server.baseUrl()
        helper.activeCode = "123456"
        helper.userName = "demo"
        helper.password = "demo-pass"
        val content = ContentDataSource(helper, NetworkModule.provideContentService(retrofit))
        // Categories and channels are inserted as the server returns them; getOrThrow fails setup
        // if either load fails.
        db.liveCategoryDao().insertLiveCategory(
            content.loadLiveCategories("123456", Constants.MAC_ADDRESS, Constants.UID, "live-p2", Constants.DEVICE_TYPE).getOrThrow())
        db.channelsDao().insertChannel(
            content.loadLiveChannels("123456", Constants.MAC_ADDRESS, Constants.UID, "live-p2", Constants.DEVICE_TYPE).getOrThrow())
    }

    /**
     * Each round advances the main looper by 50 ms, checks what(), then sleeps 25 ms for
     * background threads. After 400 rounds (20 s of looper time, about 10 s of wall time) it
     * fails. what() is first checked after one idle round.
     */
    fun waitFor(what: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (what()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /** The visible texts with this id under a view, in order. */
    fun texts(view: View, id: Int): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else if (view.id == id && view.visibility == View.VISIBLE) listOf((view as TextView).text.toString()) else emptyList()
}
