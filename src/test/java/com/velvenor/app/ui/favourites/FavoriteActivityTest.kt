package com.velvenor.app.ui.favourites

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.ui.ScreenTest
import com.velvenor.app.ui.favourites.favofiteDialog.AddFavoriteDialog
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

    private fun open() = Robolectric.buildActivity(FavoriteActivity::class.java, Intent().putExtra("type", "live")).setup().get()

    private val FavoriteActivity.categories get() = findViewById<RecyclerView>(R.id.categories_rv)

    private fun addCategory(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_category).setText(name)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        waitFor { true }
    }

    @Test
    fun aNewCategoryTakesAChannelThatTheBrowserListsAndPlays() {
        var chosen = -1
        val host = open()
        AddFavoriteDialog.newInstance("live", object : AddFavoriteDialog.FavoriteDialogCallback {
            override fun onCategorySelected(categoryID: Int) { chosen = categoryID }
        }).show(host.supportFragmentManager, null)
        waitFor { runBlocking { db.favoriteDao().getFavoriteCategory("live") }.isNotEmpty() }
        host.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.add_new_cat).performClick()
        waitFor { true }
        addCategory("ab")
        assertEquals(app.getString(R.string.write_category), ShadowToast.getTextOfLatestToast())
        addCategory("Sport picks")
        waitFor { runBlocking { db.favoriteDao().getFavoriteCategory("live") }.size == 2 }
        val list = host.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.categories_rv)
        list.getChildAt(0).performClick()
        assertEquals(runBlocking { db.favoriteDao().getFavoriteCategory("live") }[0].categoryId, chosen)

        val sport = runBlocking { db.favoriteDao().getFavoriteCategory("live") }.single { it.categoryName == "Sport picks" }
        runBlocking { db.channelsDao().getChannelByStreamId(201)!!.let { it.favorite = 1; it.fav_cat_id = sport.categoryId; db.channelsDao().updateChannel(it) } }
        val browser = open()
        waitFor { browser.categories.childCount == 2 }
        assertEquals(listOf("general", "Sport picks"), texts(browser.categories, R.id.category_name))
        browser.categories.getChildAt(1).performClick()
        val items = browser.findViewById<RecyclerView>(R.id.items_rv)
        waitFor { items.childCount == 1 }
        assertEquals(listOf("Sport Live"), texts(items, R.id.itemName))
        items.getChildAt(0).performClick()
        val play = shadowOf(browser).nextStartedActivity
        assertEquals(PlayerExo::class.java.name, play.component!!.className)
        assertTrue(play.extras.toString().contains("/live/demo/demo-pass/201.ts"))
    }

    @Test
    fun aCategoryWithNoChannelsShowsNoContent() {
        runBlocking { db.favoriteDao().insertFavoriteCategory(com.velvenor.app.data.model.favorite.FavoriteCategory("Empty one", "live")) }
        val browser = open()
        waitFor { browser.categories.childCount > 0 && browser.findViewById<View>(R.id.no_content_txt).visibility == View.VISIBLE }
    }
}
