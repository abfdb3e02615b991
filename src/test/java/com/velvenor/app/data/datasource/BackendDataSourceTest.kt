/*
 * Exercises AuthDataSource and ContentDataSource over HTTP against a BackendServer that is started
 * once for the class and stopped after all its tests. Each test instance builds a
 * PreferencesHelper pointed at that server. It then passes the helper through NetworkModule's
 * OkHttp, Retrofit and service providers, so requests travel the same route the app wires up.
 * Results are unwrapped with getOrThrow, so a transport failure fails the test instead of reaching
 * the assertions.
 */
package com.velvenor.app.data.datasource

import org.robolectric.RuntimeEnvironment
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendServer

/** The data sources against the stand-in backend, joined as NetworkModule joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendDataSourceTest {
    companion object {
        private lateinit var server: BackendServer

        /**
         * One server serves every test in the class; its address is read back through baseUrl()
         * below.
         */
        @BeforeClass @JvmStatic fun startServer() { server = BackendServer.start(0) }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Initializers run top to bottom, so baseUrl is already set when helper is handed to
     * provideOkHttpClient and provideRetrofitClient on the next line.
     */
    private val helper = PreferencesHelper(RuntimeEnvironment.getApplication()).apply { baseUrl = server.baseUrl() }
    private val retrofit = NetworkModule.provideRetrofitClient(NetworkModule.provideOkHttpClient(helper), helper)

    @Test
    fun loginAcceptsAnActiveCodeAndShowsTheServersRefusalOfAnUnknownOne() = runBlocking {
        val source = AuthDataSource(NetworkModule.provideAuthService(retrofit), NetworkModule.provideSettingsService(retrofit), helper)

        val active = source.login("123456", "mac", "uid", "live-p2", "android").getOrThrow()
        assertTrue(active.success)
        assertEquals("active", active.status)
        assertEquals("demo", active.username)
        assertEquals("4102444800", active.exp_date)

        // An unknown code still returns a successful Result: the refusal is carried in
        // success=false and the server's message, not as a failure.
        val refused = source.login("000000", "mac", "uid", "live-p2", "android").getOrThrow()
        assertFalse(refused.success)
        assertEquals("Invalid activation code", refused.message)
    }

    @Test
    fun contentLoadsChannelsCategoriesAndTheEpgAroundNowAndFailsForAnUnknownCode() = runBlocking {
        val source = ContentDataSource(helper, NetworkModule.provideContentService(retrofit))

        val channels = source.loadLiveChannels("123456", "mac", "uid", "live-p2", "android").getOrThrow()
        val news = channels.first { it.num == 1 }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), channels.map { it.num })
        assertEquals("News One", news.name)
        assertEquals(101L, news.streamId)
        // The stream URL is the server's base URL followed by /live/<streamId>.m3u8, here stream
        // 101.
        assertEquals(server.baseUrl() + "/live/101.m3u8", news.streamUrl)
        assertTrue(news.has_epg)
        val categories = source.loadLiveCategories("123456", "mac", "uid", "live-p2", "android").getOrThrow()
        assertEquals(listOf("News", "Sports", "Kids", "Movies"), categories.map { it.categoryName })

        // The programmes are filtered to stream "101" whose half-open window start <= now < stop
        // holds; exactly one must match.
        val now = System.currentTimeMillis()
        val onNow = source.getEpgTable("123456").getOrThrow().programme
            .filter { it.stream_id == "101" && it.startTimestamp <= now && now < it.stopTimeStamp }
        assertEquals(1, onNow.size)
        // Which of the three titles is on depends on the clock, so any of them passes. Titles
        // arrive Base64-encoded, so they are compared in encoded form.
        assertTrue(onNow[0].title in listOf("Morning Bulletin", "Business Hour", "World Report").map { base64(it) })

        // Unlike login, loading channels with an unknown code yields a failed Result.
        assertTrue(source.loadLiveChannels("000000", "mac", "uid", "live-p2", "android").isFailure)
    }

    /**
     * Kotlin's toByteArray uses UTF-8, and the encoder is the standard Base64 alphabet with
     * padding.
     */
    private fun base64(text: String) = java.util.Base64.getEncoder().encodeToString(text.toByteArray())
}
