/*
 * Tests FavoriteActivity and AddFavoriteDialog on ScreenTest's logged-in database. The
 * favourite-category table is emptied before each test, so the dialog's "general" category is
 * created afresh. The first test covers the full path. It long-presses a Kids channel in
 * LivePlayerActivity, creates and picks a category in the dialog, and opens the favourites browser
 * from the live screen's intent. It then plays the item in PlayerExo until the player is ready.
 */
package com.velvenor.app.ui.favourites

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.velvenor.app.R
import com.velvenor.app.ui.ScreenTest
import com.velvenor.app.ui.favourites.favofiteDialog.AddFavoriteDialog
import com.velvenor.app.ui.live.LivePlayerActivity
import com.velvenor.app.ui.player.PlayerExo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest : ScreenTest() {
    @Before
    fun noFavouriteCategories() = db.openHelper.writableDatabase.execSQL("DELETE FROM fav_category")

    /**
     * The "type" extra selects which kind of favourites the screen lists.
     */
    private fun open() = Robolectric.buildActivity(FavoriteActivity::class.java, Intent().putExtra("type", "live")).setup().get()

    private val FavoriteActivity.categories get() = findViewById<RecyclerView>(R.id.categories_rv)

    /**
     * Fills and confirms the most recently shown dialog, the new-category form; waitFor { true }
     * gives one round of looper idling and a sleep for the insert to land.
     */
    private fun addCategory(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_category).setText(name)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        waitFor { true }
    }

    @Test
    fun aChannelAddedFromTheLiveScreenToANewCategoryIsListedAndPlays() {
        val live = Robolectric.buildActivity(LivePlayerActivity::class.java).setup().get()
        waitFor { live.adapter != null }
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        // Category "3" holds Kids Fun; its position is looked up by id because the screen's own
        // categories come before the server's.
        waitFor { live.rv_categoryS!!.findViewHolderForAdapterPosition(live.categories.indexOfFirst { it.categoryId == "3" }) != null }
        live.rv_categoryS!!.findViewHolderForAdapterPosition(live.categories.indexOfFirst { it.categoryId == "3" })!!.itemView.performClick()
        waitFor { live.channels.firstOrNull()?.name == "Kids Fun" && live.rv_channels!!.findViewHolderForAdapterPosition(0) != null }
        live.rv_channels!!.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        waitFor { true }
        val dialog = live.supportFragmentManager.fragments.filterIsInstance<AddFavoriteDialog>().single()
        // On first use the dialog lists the one "general" category it creates.
        waitFor { dialog.recyclerView!!.childCount == 1 }
        dialog.requireView().findViewById<View>(R.id.add_new_cat).performClick()
        waitFor { true }
        addCategory("ab")
        // A two-letter name is refused with the write_category toast and adds no row; "Kids picks"
        // below is accepted.
        assertEquals(app.getString(R.string.write_category), ShadowToast.getTextOfLatestToast())
        addCategory("Kids picks")
        waitFor { dialog.recyclerView!!.childCount == 2 }
        dialog.recyclerView!!.getChildAt(1).performClick()
        // Stream 301 is Kids Fun; its favorite flag turns to 1 once the tap on the new category is
        // handled.
        waitFor { runBlocking { db.channelsDao().getChannelByStreamId(301)!!.favorite } == 1 }

        live.moviesIcon!!.performClick()
        // The intent that moviesIcon started is replayed to build the browser screen.
        val browser = Robolectric.buildActivity(FavoriteActivity::class.java, shadowOf(live).nextStartedActivity).setup().get()
        waitFor { browser.categories.childCount == 2 }
        assertEquals(listOf("general", "Kids picks"), texts(browser.categories, R.id.category_name))
        browser.categories.getChildAt(1).performClick()
        val items = browser.findViewById<RecyclerView>(R.id.items_rv)
        waitFor { items.childCount == 1 }
        assertEquals(listOf("Kids Fun"), texts(items, R.id.itemName))
        items.getChildAt(0).performClick()
        val play = shadowOf(browser).nextStartedActivity
        assertEquals(PlayerExo::class.java.name, play.component!!.className)
        // The play intent's extras hold a stream path made of the stored user name, password and
        // stream id 301 with a .ts suffix.
        assertTrue(play.extras.toString().contains("/live/demo/demo-pass/301.ts"))
        val player = Robolectric.buildActivity(PlayerExo::class.java, play).setup().get().findViewById<PlayerView>(R.id.player_view).player!!
        waitFor { player.playbackState == Player.STATE_READY }
    }

    @Test
    fun theDialogMakesOneGeneralCategoryOfItsOwnTypeAndClosesWhenRecreated() {
        // A "movie" host, with the dialog shown directly and a callback that ignores the choice.
        val host = Robolectric.buildActivity(FavoriteActivity::class.java, Intent().putExtra("type", "movie")).setup()
        AddFavoriteDialog.newInstance("movie", object : AddFavoriteDialog.FavoriteDialogCallback {
            override fun onCategorySelected(categoryID: Int) {}
        }).show(host.get().supportFragmentManager, null)
        waitFor { host.get().supportFragmentManager.fragments.filterIsInstance<AddFavoriteDialog>().singleOrNull()?.recyclerView?.childCount == 1 }
        // Opening the dialog for "movie" creates exactly one "general" category of that type.
        assertEquals(listOf("general"), runBlocking { db.favoriteDao().getFavoriteCategory("movie") }.map { it.categoryName })

        // After recreating the host the dialog must be gone, and no second general category may
        // have been made.
        host.recreate()
        waitFor { host.get().supportFragmentManager.fragments.none { it is AddFavoriteDialog } }
        assertEquals(1, runBlocking { db.favoriteDao().getFavoriteCategory("movie") }.size)
    }

    @Test
    fun aCategoryWithNoChannelsShowsNoContent() {
        // A live category with no channels; the test passes once the browser lists categories and
        // shows no_content_txt, and fails if waitFor times out.
        runBlocking { db.favoriteDao().insertFavoriteCategory(com.velvenor.app.data.model.favorite.FavoriteCategory("Empty one", "live")) }
        val browser = open()
        waitFor { browser.categories.childCount > 0 && browser.findViewById<View>(R.id.no_content_txt).visibility == View.VISIBLE }
    }
}
