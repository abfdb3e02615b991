/*
 * Tests SettingsDialog as LivePlayerActivity's settings button opens it, against a BackendServer
 * owned by this class. @Before stores a logged-in user in PreferencesHelper and fills the channels
 * table from the server, so the live screen has data; @After idles and stops the server.
 * settings() builds the live screen and returns its single SettingsDialog. click() presses a view
 * inside that dialog and returns the newest dialog, which submit() fills and confirms, returning
 * the toast it showed. started() reads intents the live screen fired, so it only works after
 * settings() has set live.
 */
package com.velvenor.app.ui.newSettings

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.velvenor.app.R
import com.velvenor.app.data.datasource.ContentDataSource
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.AppDatabase
import com.velvenor.app.di.NetworkModule
import com.velvenor.app.ui.auth.active.AuthActiveActivity
import com.velvenor.app.ui.live.LivePlayerActivity
import com.velvenor.app.ui.lockCategories.LockCategoriesActivity
import com.velvenor.app.ui.player.PlayerExo
import com.velvenor.app.utils.Constants
import java.io.File
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

/** The settings dialog as the live screen opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class SettingsDialogTest {
    /**
     * JUnit builds a new instance per test, so each test has its own server, port and request log.
     */
    private val server = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val helper = PreferencesHelper(app)

    /** Idling lets ButterKnife's debounce (one flag for every view) take clicks again. */
    @After fun stopServer() {
        idle()
        server.stop()
    }

    /** What activation leaves behind: the login and the channels in the database. */
    @Before
    fun loggedIn() = runBlocking {
        // Both base URLs must be set before the retrofit below is built, since the client reads
        // them from helper.
        helper.baseUrl = server.baseUrl()
        helper.url = server.baseUrl()
        helper.activeCode = "123456"
        helper.userName = "demo"
        helper.password = "demo-pass"
        helper.rcCodeImg = "4821"
        helper.isFirstLogin = false
        // Built the same way the app's NetworkModule builds it, so setup talks to this server
        // exactly as the screens do.
        val retrofit = NetworkModule.provideRetrofitClient(NetworkModule.provideOkHttpClient(helper), helper)
        val channels = ContentDataSource(helper, NetworkModule.provideContentService(retrofit))
            .loadLiveChannels("123456", Constants.MAC_ADDRESS, Constants.UID, "live-p2", Constants.DEVICE_TYPE).getOrThrow()
        // runBlocking lets the insert finish before any test builds the live screen.
        AppDatabase.getDatabase(app).channelsDao().insertChannel(channels)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 400 times. Each pass advances the looper 50 ms and sleeps 25 ms of real time, so
     * it gives up after about 20 s of looper time and 10 s of wall time.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (what()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /**
     * Set by settings(). Calling started() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var live: LivePlayerActivity

    /** The live screen, and the settings dialog its settings button opens. */
    private fun settings(): SettingsDialog {
        live = Robolectric.buildActivity(LivePlayerActivity::class.java).setup().get()
        live.findViewById<View>(R.id.settingsBtn).performClick()
        idle()
        // single() fails if the click produced no SettingsDialog or more than one.
        return live.supportFragmentManager.fragments.filterIsInstance<SettingsDialog>().single()
    }

    private fun SettingsDialog.click(id: Int): Dialog {
        requireDialog().findViewById<View>(id).performClick()
        idle()
        // Returns whichever dialog was shown last. If the click opened none, that is the settings
        // dialog itself.
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Types into the PIN dialog's fields in order, presses OK and returns the toast it shows. */
    private fun Dialog.submit(vararg pins: String): String? {
        // Cleared first so a toast from an earlier submit is not returned. A null result means
        // this submit showed none.
        ShadowToast.reset()
        // zip stops at the shorter list, so submit("1234") fills only et_pass and leaves the other
        // two fields as they were.
        listOf(R.id.et_pass, R.id.et_new_pass, R.id.et_confirm_pass).zip(pins).forEach { (id, pin) ->
            findViewById<EditText>(id).setText(pin)
        }
        findViewById<View>(R.id.tv_ok).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Each call consumes one started intent and returns null when none is left.
     */
    private fun started() = shadowOf(live).nextStartedActivity

    @Test
    fun theRemoteControlCodeIsShownAsAQrCodeAndTheHelpShowsTheExpiryDayOfTheDevicesZone() {
        // The default zone is saved and restored in finally so later tests in the same JVM keep
        // the original zone.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"))
        try {
            helper.expireDate = "4102444800" // 2100-01-01 00:00 UTC, 13:00 in Auckland
            val settings = settings()
            val rc = settings.requireDialog().findViewById<ImageView>(R.id.rcScanImg)
            // The QR image is set asynchronously, so its drawable is polled.
            waitFor { rc.drawable != null }
            assertEquals("2100-01-01", settings.click(R.id.tv_help).text(R.id.tv_Date))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theDialogComesBackWhenTheLiveScreenIsRecreated() {
        // The controller is kept so the screen can be recreated through it.
        val screen = Robolectric.buildActivity(LivePlayerActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.settingsBtn).performClick()
        idle()
        screen.recreate()
        idle()
        // Exactly one dialog after recreation: the restored one comes back and no duplicate is
        // added.
        assertEquals(1, screen.get().supportFragmentManager.fragments.filterIsInstance<SettingsDialog>().size)
    }

    @Test
    fun lockCategoriesOpenOnlyWithTheCategoryPin() {
        val pin = settings().click(R.id.tv_lock_category)
        val short = app.getString(R.string.write_password)
        // An empty or two-digit PIN gets the short-PIN message. A wrong four-digit PIN gets
        // wrong_password both as a toast and as the field's error.
        assertEquals(short, pin.submit(""))
        assertEquals(short, pin.submit("00"))
        assertEquals(app.getString(R.string.wrong_password), pin.submit("1234"))
        assertEquals(app.getString(R.string.wrong_password), pin.findViewById<EditText>(R.id.et_pass).error.toString())
        assertNull(started())

        // The stored category PIN, which the next test shows is 0000 until changed, gives no
        // toast, starts LockCategoriesActivity and closes the dialog.
        assertNull(pin.submit("0000"))
        assertEquals(LockCategoriesActivity::class.java.name, started().component!!.className)
        assertFalse(pin.isShowing)
    }

    @Test
    fun changingThePinChecksTheOldOneAndTheRepeatThenSendsTheNewOne() {
        val dialog = settings().click(R.id.tv_change_pass)
        assertEquals(app.getString(R.string.change_pass), dialog.text(R.id.text_header))
        // The checks run in order: old PIN first (1111 fails), then length of the new one (45 is
        // too short), then the repeat (4567 against 4568). The stored PIN stays 0000 through all
        // three.
        assertEquals(app.getString(R.string.wrong_password), dialog.submit("1111", "4567", "4567"))
        assertEquals(app.getString(R.string.pass_validation), dialog.submit("0000", "45", "45"))
        assertEquals(app.getString(R.string.pass_mismatch), dialog.submit("0000", "4567", "4568"))
        assertEquals("0000", helper.categoryPassword)

        assertEquals(app.getString(R.string.pass_changed), dialog.submit("0000", "4567", "4567"))
        assertEquals("4567", helper.categoryPassword)
        // The new PIN is also sent to the server as password_category in a qr_codes request.
        waitFor { server.requests().any { it.contains("/qr_codes?") && it.contains("password_category=4567") } }
        // A fresh settings() rebuilds the live screen and reassigns live, so started() reads
        // intents from the new screen.
        val pin = settings().click(R.id.tv_lock_category)
        assertEquals(app.getString(R.string.wrong_password), pin.submit("0000"))
        pin.submit("4567")
        assertEquals(LockCategoriesActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun signingOutForgetsTheUserAndTheDatabaseAndRestartsActivation() = runBlocking {
        val dao = AppDatabase.getDatabase(app).channelsDao()
        val dialog = settings()
        // Channel 101 is made a favourite after the screen opens, so sign-out has something to
        // clear.
        dao.updateFavoriteChannels(listOf(101))
        dialog.click(R.id.tv_logOut)

        val next = started()
        assertEquals(AuthActiveActivity::class.java.name, next.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Masked so extra flags do not matter, while both CLEAR_TASK and NEW_TASK must be present.
        assertEquals(flags, next.flags and flags)
        assertTrue(live.isFinishing)
        assertNull(helper.activeCode)
        // After sign-out, activeCode becomes null while userName becomes an empty string.
        assertEquals("", helper.userName)
        // The first-login flag and the favourites are cleared asynchronously, hence the wait.
        waitFor { helper.isFirstLogin && runBlocking { dao.getFavoriteChannels().isEmpty() } }
    }

    @Test
    fun choosingALanguageStoresAndSendsItThenRestartsTheScreens() {
        val settings = settings()
        // Waits until the stored language reads "en" before checking which row shows the check
        // mark.
        waitFor { helper.language == "en" }
        val dialog = settings.click(R.id.tv_language)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.img_arabic).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.img_english).visibility)

        // Picking the other row stores its code, starts AuthActiveActivity, finishes the live
        // screen and sends the code as lang in a qr_codes request.
        dialog.findViewById<View>(R.id.tv_arabic).performClick()
        idle()
        assertEquals("pt", helper.language)
        assertEquals(AuthActiveActivity::class.java.name, started().component!!.className)
        assertTrue(live.isFinishing)
        waitFor { server.requests().any { it.contains("/qr_codes?") && it.contains("lang=pt") } }
    }

    @Test
    fun recordingsAreListedFromTheRecordingsFolderAndTheChosenOnePlays() {
        // Storage permissions are granted up front so the recordings folder can be read without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dialog = settings()
        dialog.click(R.id.tv_recordedVideos)
        // With no recordings folder yet, the first click produces only the empty_records toast.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.empty_records), ShadowToast.getTextOfLatestToast())

        val folder = File(Environment.getExternalStorageDirectory(), "Movies/Spider Tv").apply { mkdirs() }
        // One byte each is enough; only the file names are checked.
        val names = listOf("match.mp4", "news.mp4").onEach { File(folder, it).writeText("x") }
        // Counting shown dialogs first lets the wait tell the new list dialog apart from earlier
        // ones.
        val before = ShadowDialog.getShownDialogs().size
        dialog.click(R.id.tv_recordedVideos)
        waitFor { ShadowDialog.getShownDialogs().size > before }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_Records)
        // Measured and laid out by hand so the RecyclerView creates its rows; without this,
        // childCount stays at 0.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.recordName).text.toString() }
        // Compared sorted because the listing order is not fixed.
        assertEquals(names.sorted(), shown.sorted())

        list.getChildAt(0).performClick()
        val play = started()
        assertEquals(PlayerExo::class.java.name, play.component!!.className)
        // The url extra is the full path of the file in the clicked row.
        assertEquals(File(folder, shown[0]).path, play.getStringExtra("url"))
    }

    @Test
    fun remoteControlToggleFlipsTheFlagTheLabelAndTheLiveScreensListening() {
        // With the touchscreen feature reported as absent, the remote toggle is shown, as asserted
        // next.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.touchscreen", false)
        val dialog = settings()
        assertEquals(View.VISIBLE, dialog.requireDialog().findViewById<View>(R.id.remote_action_flag).visibility)
        // The path is keyed by rcCodeImg 4821, set in loggedIn.
        val path = FirebaseDatabase.getInstance("https://remote-db.example").reference.child("rcremote").child("4821").child("keyaction")
        // A value is written first so that null read after turning the remote on shows the key was
        // cleared.
        path.setValue("up:0")
        dialog.click(R.id.remote_action_flag)
        assertTrue(helper.allowRemoteAction)
        assertEquals("RC ON", dialog.requireDialog().findViewById<TextView>(R.id.remote_action_flag).text.toString())
        // The "unread" sentinel separates "no callback yet" from a callback that delivered null.
        var value: Any? = "unread"
        path.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue() }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        assertNull(value)

        dialog.click(R.id.remote_action_flag)
        assertFalse(helper.allowRemoteAction)
        assertEquals("RC OFF", dialog.requireDialog().findViewById<TextView>(R.id.remote_action_flag).text.toString())
    }

    @Test
    fun fromThePlayerTheRemoteControlToggleChangesNothing() {
        // Opens PlayerExo directly as a live player. Its settings button opens the same dialog,
        // but the toggle there leaves the flag false and the label RC OFF.
        val player = Robolectric.buildActivity(PlayerExo::class.java, Intent(app, PlayerExo::class.java).putExtra("type", "live")
            .putExtra("url", server.baseUrl() + "/live/101.m3u8")).setup().get()
        player.findViewById<View>(R.id.settingsBtn).performClick()
        idle()
        val dialog = player.supportFragmentManager.fragments.filterIsInstance<SettingsDialog>().single()
        dialog.click(R.id.remote_action_flag)
        assertFalse(helper.allowRemoteAction)
        assertEquals("RC OFF", dialog.requireDialog().findViewById<TextView>(R.id.remote_action_flag).text.toString())
    }
}
