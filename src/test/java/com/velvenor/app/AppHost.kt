/*
 * Drives the app end to end under Robolectric. It starts a local backend and follows the chain of
 * activities the app launches from its launcher intent. After each screen settles, it prints the
 * visible text and saves a PNG. When app.code is set and a screen has the code field, it types the
 * code, clicks login and records the resulting screen too.
 */
package com.velvenor.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer

/**
 * The app's host here, not a test: starts the stand-in server, launches the manifest's launcher
 * activity under Robolectric as Android would, follows each activity that the app starts, and
 * prints what each screen shows (with a PNG of it in target/screens).
 * Run: mvn test -Dtest=AppHost [-Dapp.code=CODE] (the code is typed into the activation screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun run() {
        // Port 0 lets the server pick a free port, and its URL goes into the system property
        // before any activity is built.
        val server = BackendServer.start(0)
        System.setProperty("remoteconfig.imo", server.baseUrl())
        val app: Application = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // At most eight screens are recorded, which ends the loop even if the app keeps starting
        // activities; with a code, one activity uses two of them.
        while (intent != null && screen < 8) {
            // An intent with no component names no class to build, so it is printed and the loop
            // ends.
            val component = intent.component ?: break.also { println("== the app asked Android for: $intent") }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            show(activity, ++screen)
            val code = System.getProperty("app.code")
            val codeField = activity.findViewById<EditText>(R.id.activeEt)
            if (code != null && codeField != null) {
                codeField.setText(code)
                activity.findViewById<View>(R.id.loginTV).performClick()
                settle()
                show(activity, ++screen)
            }
            // Reading the next started activity also removes it from Robolectric's queue. It is
            // null when the app started nothing, which ends the loop.
            intent = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }

    private fun settle() {
        // Forty rounds of a real 100 ms sleep plus 100 ms of main-looper time, about four seconds
        // in all, give background work time to post its results to the UI.
        repeat(40) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    private fun show(activity: Activity, screen: Int) {
        println("== screen $screen: ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        texts(root).forEach { println("   $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
