/*
 * Drives the search screen under Robolectric: text typed into the search field must list the
 * matching channel names, a click must open the live player for that channel, and a long press
 * must toggle the channel's favourite on the server. The activity is built lazily, so each test's
 * first touch of search creates it. type returns only once the view model has posted a new channel
 * list and the RecyclerView shows one child per adapter item, so the names it reads belong to that
 * search.
 */
package com.velvenor.app.ui.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.data.datasource.FavouriteDataSource
import com.velvenor.app.di.NetworkModule
import com.velvenor.app.ui.ScreenTest
import com.velvenor.app.ui.live.LivePlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest : ScreenTest() {
    private val search by lazy { Robolectric.buildActivity(SearchActivity::class.java).setup().get() }
    private val results get() = search.findViewById<RecyclerView>(R.id.rv_search)

    private fun type(text: String): List<String> {
        // Kept so the wait compares by identity: a search that gives an equal list still counts
        // once a new list object is posted.
        val before = search.viewModel.channelsLiveData.value
        search.findViewById<EditText>(R.id.ed_search).setText(text)
        waitFor { search.viewModel.channelsLiveData.value.let { it != null && it !== before } && results.childCount == results.adapter!!.itemCount }
        return texts(results, R.id.tv_channel_name_item)
    }

    private fun serverFavourites() = runBlocking {
        FavouriteDataSource(helper, NetworkModule.provideFavouriteService(retrofit)).getFavourites("123456").getOrThrow().favourites.map { it.stream_id }
    }

    @Test
    fun typingListsTheMatchingChannelsAndChoosingOnePlaysItInTheLiveScreen() {
        assertEquals(listOf("News One", "World News"), type("new"))
        // The second row is World News, so the category and channel checked below come from it.
        results.getChildAt(1).performClick()
        waitFor { shadowOf(search).peekNextStartedActivity() != null }
        assertEquals(LivePlayerActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
        assertEquals("1", helper.categoryId)
        assertEquals(1, helper.channelId)
    }

    @Test
    fun aTextWithNoMatchListsNoneAndALongPressFlipsTheFavouriteOnTheServer() {
        assertEquals(emptyList<String>(), type("zzz"))
        type("world")
        results.getChildAt(0).performLongClick()
        waitFor { 102 in serverFavourites() }
        results.getChildAt(0).performLongClick()
        waitFor { 102 !in serverFavourites() }
        // The other favourite, 101, must survive both flips of 102.
        assertTrue(101 in serverFavourites())
    }
}
