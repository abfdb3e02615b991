/*
 * Runs LockCategoriesActivity under Robolectric with ScreenTest's server, database and helper.
 * Tests click category rows to lock them, then check the lock icons, the refusal toast, what the
 * server stores and the local live-category table. The activity is built lazily on first access,
 * which open() triggers, so open() must come first in each test. lockedOnServer reads the server's
 * state back through LockCategoryDataSource using the same retrofit the app builds.
 */
package com.velvenor.app.ui.lockCategories

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.data.datasource.LockCategoryDataSource
import com.velvenor.app.di.NetworkModule
import com.velvenor.app.ui.ScreenTest
import com.velvenor.app.ui.live.LivePlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockCategoriesActivityTest : ScreenTest() {
    /**
     * Lazy, so the activity is created inside the test that first touches it, after ScreenTest's
     * setup has run.
     */
    private val activity by lazy { Robolectric.buildActivity(LockCategoriesActivity::class.java).setup().get() }
    /**
     * A getter, so every access looks the RecyclerView up again on the current activity.
     */
    private val rows get() = activity.findViewById<RecyclerView>(R.id.lock_category_rv)

    private val loading get() = activity.findViewById<View>(R.id.progress).visibility == View.VISIBLE

    /** The Live tab, focused on opening, loads the list; then a click on it loads it again: each load lands before rows are touched. */
    private fun open(): List<String> {
        waitFor { !loading }
        activity.findViewById<LinearLayout>(R.id.linearLive).performClick()
        // Four children are expected: News, Sports, Kids and Movies, as the first test asserts.
        waitFor { rows.childCount == 4 && !loading }
        return texts(rows, R.id.category_name)
    }

    /**
     * Returns row positions, not category ids, of rows whose lock icon is visible. For example,
     * after clicking rows 0 and 2 it yields [0, 2].
     */
    private fun locked() = (0 until rows.childCount).filter { rows.getChildAt(it).findViewById<View>(R.id.lockImg).visibility == View.VISIBLE }

    private fun lockedOnServer() = runBlocking {
        // Queries with active code 123456, keeps only entries flagged isLocked and maps them to
        // ids, so unlocked entries the server returns are ignored.
        LockCategoryDataSource(helper, NetworkModule.provideLockCategoryService(retrofit)).getLockedCategories("123456")
            .getOrThrow().lockedCategories.filter { it.isLocked }.map { it.categoryId }
    }

    @Test
    fun lockingTwoAndLeavingSendsThemToTheServerAndReturnsToTheLiveScreen() {
        assertEquals(listOf("News", "Sports", "Kids", "Movies"), open())
        rows.getChildAt(0).findViewById<View>(R.id.category_item).performClick()
        rows.getChildAt(2).findViewById<View>(R.id.category_item).performClick()
        // Each click's write is asynchronous, so the icons are polled rather than read at once.
        waitFor { locked() == listOf(0, 2) }
        // Going back is what sends the locks. The server then reports ids "1" and "3", which
        // belong to the clicked rows News and Kids.
        activity.onBackPressed()
        waitFor { lockedOnServer() == listOf("1", "3") }
        assertEquals(LivePlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // each click's write is its own coroutine, and REPLACE moves the row to the table's end: the rows' order is not the clicks'
        waitFor { runBlocking { db.liveCategoryDao().getAllLiveCategories().filter { it.isLocked }.map { it.categoryId }.sorted() } == listOf("1", "3") }
    }

    @Test
    fun lockingTheLastUnlockedCategoryIsRefused() {
        open()
        (0 until 4).forEach { rows.getChildAt(it).findViewById<View>(R.id.category_item).performClick() }
        waitFor { locked() == listOf(0, 1, 2) }
        // Compared to the exact literal, backtick included.
        assertEquals("You can`t Lock All Categories", ShadowToast.getTextOfLatestToast())
    }
}
