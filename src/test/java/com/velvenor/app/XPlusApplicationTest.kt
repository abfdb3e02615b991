package com.velvenor.app

import androidx.lifecycle.ViewModelProvider
import com.velvenor.app.ui.LastWatchLiveActivity
import com.velvenor.app.ui.LastWatchViewModel
import com.velvenor.app.ui.lastWatch.LastWatchFragment
import com.velvenor.app.ui.search.SearchViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The application's Hilt component, joined by hand, injects the screens. */
@RunWith(RobolectricTestRunner::class)
class XPlusApplicationTest {

    private fun lastWatchFragment(): LastWatchFragment {
        val activity = Robolectric.buildActivity(LastWatchLiveActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.last_watch_fragment) as LastWatchFragment
    }

    @Test
    fun theLastWatchScreenIsInjectedThroughTheApplicationComponent() {
        assertTrue(RuntimeEnvironment.getApplication() is XPlusApplication)
        val first = lastWatchFragment()
        val second = lastWatchFragment()
        // the helper is a singleton of the application component
        assertSame(first.helper, second.helper)
        // view models with constructor arguments come only from Hilt's factory
        val provider = ViewModelProvider(first)
        assertNotNull(provider.get(LastWatchViewModel::class.java))
        assertNotNull(provider.get(SearchViewModel::class.java))
    }
}
