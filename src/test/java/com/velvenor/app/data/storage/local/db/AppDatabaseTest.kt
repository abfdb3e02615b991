/*
 * Runs the Room DAOs against an in-memory AppDatabase that is rebuilt before each test. It holds
 * two categories, one locked, three channels, and three guide entries placed around a fixed now.
 * Queries run on the calling thread, so DAO calls inside runBlocking finish before the assertions.
 * LiveData queries still need an observer and an idle main looper. The tests check current-EPG
 * joins, the exclusion of the locked category's channel from every list, watch-history trimming
 * and favourite categories.
 */
package com.velvenor.app.data.storage.local.db

import android.os.Looper
import androidx.room.Room
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.model.live.egp.EpgChannelModel
import com.velvenor.app.repo.FavouritesRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase
    private val now = System.currentTimeMillis()

    /**
     * streamId is num * 10, so channel 1 is stream 10 and channel 3 is stream 30; the guide rows
     * below are keyed by these stream ids.
     */
    private fun channel(num: Int, name: String, category: String, favorite: Int = 0, lastPlayed: Long = 0) =
        ChannelModel(num = num, name = name, streamId = num * 10L, categoryId = category, channelId = "ch$num",
            favorite = favorite, lastPlayed = lastPlayed)

    /**
     * Only start, stop, title and stream id vary; the stream id is stored as text.
     */
    private fun epg(streamId: Long, title: String, start: Long, stop: Long) =
        EpgChannelModel(0, "s", start, "e", stop, "ch", title, "d", streamId.toString())

    @Before
    fun fill() = runBlocking {
        // allowMainThreadQueries plus an executor that runs each task inline keep Room off
        // background threads, so each call's effect is in place when it returns.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
        db.liveCategoryDao().insertLiveCategory(listOf(
            LiveCategoriesModel("1", "News"), LiveCategoriesModel("2", "Adults", isLocked = true)))
        db.channelsDao().insertChannel(listOf(
            channel(1, "News One", "1", favorite = 1),
            channel(2, "News Two", "1"),
            channel(3, "Night News", "2", favorite = 1)))
        // Relative to now: Earlier ran from 7,200,000 ms to 3,600,000 ms before it and is over,
        // Now on spans 600,000 ms either side, and Hidden is current but belongs to stream 30 in
        // the locked category.
        db.epgDao().insertEpg(listOf(
            epg(10, "Earlier", now - 7_200_000, now - 3_600_000),
            epg(10, "Now on", now - 600_000, now + 600_000),
            epg(30, "Hidden", now - 600_000, now + 600_000)))
    }

    @After
    fun close() = db.close()

    @Test
    fun channelsOfACategoryCarryTheirCurrentEpg() = runBlocking {
        // The LiveData only runs its query once observed; idling the main looper delivers the
        // value. News Two has no programme, so its epgTitle is null.
        val live = db.channelsDao().getChannelsWithEPGByCategoryId("1", now)
        live.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("News One" to "Now on", "News Two" to null), live.value!!.map { it.name to it.epgTitle })

        // Locked categories are left out of the whole list.
        assertEquals(listOf("News One" to "Now on", "News Two" to null),
            db.channelsDao().getAllChannels(now).map { it.name to it.epgTitle })
    }

    @Test
    fun lockedCategoriesAreLeftOutOfFavouritesSearchNumbersAndHistory() = runBlocking {
        val dao = db.channelsDao()
        // History is keyed by stream id: stream 20 played at 2000, stream 10 at 1000, and stream
        // 30, in the locked category, at 3000.
        dao.updateLiveWatchHistoryList(20, 2000)
        dao.updateLiveWatchHistoryList(10, 1000)
        dao.updateLiveWatchHistoryList(30, 3000)
        // LiveRepository.getChannels clears empty categories after each load; these stay.
        db.liveCategoryDao().clearEmptyLiveCategories()
        assertEquals(2, db.liveCategoryDao().getAllLiveCategories().size)

        assertEquals(listOf("News One"), dao.getFavoriteChannels().map { it.name })
        assertEquals(listOf("News One", "News Two"), dao.getChannelsSearch("news").map { it.name })
        assertEquals("News Two", dao.getChannelsForChannelNumberSearch(2)?.name)
        assertNull(dao.getChannelsForChannelNumberSearch(3))
        // Latest first: stream 20 at 2000 precedes stream 10 at 1000, and stream 30 at 3000 is
        // left out as locked.
        assertEquals(listOf("News Two", "News One"), dao.getLiveWatchHistory().map { it.name })

        // Of more than nine played channels, the nine played last are kept, latest first.
        dao.insertChannel((4..13).map { channel(it, "Channel $it", "1", lastPlayed = it * 1000L) })
        assertEquals((13 downTo 5).map { "Channel $it" }, dao.getLiveWatchHistory().map { it.name })
    }

    @Test
    fun favouriteCategoriesListTheirChannels() = runBlocking {
        // single() also asserts that the repo's add left exactly one "live" favourite category.
        FavouritesRepo(db.favoriteDao()).addNewFavoriteCategory(FavoriteCategory("general", "live"))
        val category = db.favoriteDao().getFavoriteCategory("live").single()
        // The update rewrites channel 2 with favorite = 1 and the new category's id, which
        // getFavoriteList then filters on together with the type.
        db.channelsDao().updateChannel(channel(2, "News Two", "1", favorite = 1).apply { fav_cat_id = category.categoryId })

        assertEquals(listOf("News Two"), db.favoriteDao().getFavoriteList("live", category.categoryId).map { it.name })
    }
}
