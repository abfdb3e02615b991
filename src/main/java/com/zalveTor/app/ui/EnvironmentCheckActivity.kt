package com.zalveTor.app.ui

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.velvenor.app.R
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.other.ApplicationLogic
import com.velvenor.app.ui.auth.active.AuthActiveActivity
import com.velvenor.app.ui.skipLogin.SkipLoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Startup gate. It runs the device checks, then either shows an error message or loads remote
 * config and opens the next screen.
 */
@AndroidEntryPoint
class EnvironmentCheckActivity : Hilt_EnvironmentCheckActivity() {

    /**
     * These flags live in the companion object so other screens can read them after this activity
     * finishes. They only reset when the process restarts.
     */
    companion object {
        var isDebugging = false
        var isTamper = false
        var isEmulator = false
        var isHook = false
        var isRoot = false
        var isDebugEnabled = false
    }
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_environment_check)

        MobileAds.initialize(this) { }
        val applicationLogic = ApplicationLogic(applicationContext)
        // All six checks run on every creation, before environmentCheck reads the flags.
        isDebugEnabled = (applicationLogic.checkIsDebugEnabled())
        isDebugging = (applicationLogic.checkIsDebugging())
        isEmulator = (applicationLogic.checkIsEmulator())
        isHook = (applicationLogic.checkIsHook())
        isRoot = (applicationLogic.checkIsRoot())
        isTamper = (applicationLogic.checkIsTamper())

        environmentCheck()
    }

    private fun environmentCheck() {
        val tvMessage = findViewById<TextView>(R.id.tv_message)
        val progress = findViewById<ProgressBar>(R.id.progress)


        var message = ""
        var safe = true

        // The checks are ordered and only the first match sets the message, so a debugged emulator
        // reports the debugging error code.
        if (isDebugging) {
            safe = false
            toast("Debugging")
            Log.e("environmentCheck", "Debugging")
            message = "Unsupported device..\n Please contact administrator\nError 579"
        } else if (isEmulator) {
            Toast.makeText(applicationContext, "setupEmulator", Toast.LENGTH_LONG).show()
            safe = false
            toast("Emulator")
            Log.e("environmentCheck", "isEmulator")
            message = "Unsupported device..\n Please contact administrator\nError 582"
        } else if (isHook) {
            safe = false
            toast("Hook")
            Log.e("environmentCheck", "isHook")
            message = "Unsupported device..\n Please contact administrator\nError 583"
        } else if (isTamper) {
            Toast.makeText(applicationContext, "isTamper", Toast.LENGTH_LONG).show()
            safe = false
            toast("Tamper")
            Log.e("environmentCheck", "isTamper")
            message = "Unsupported device..\n Please contact administrator\nError 584"
        } else {
            message = "Unsupported device..\n Please contact administrator"
        }
        // Only a passing device reaches remote config. Otherwise the spinner is replaced by the
        // message and the activity stays on screen.
        if (safe) {
            getRemoteConfig()
        } else {
            tvMessage.text = message
            progress.visibility = View.GONE
            tvMessage.visibility = View.VISIBLE

        }


    }

    private fun toast(txt: String) {
    }

    private fun getRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero interval makes every launch fetch from the server instead of reusing cached
        // values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {

                    Log.e("mFirebaseRemoteConfig", mFirebaseRemoteConfig.all.toString())
                    val baseUrl = mFirebaseRemoteConfig.getString("imo")
                    val inReview = mFirebaseRemoteConfig.getBoolean("inReview")
                    val versionName = mFirebaseRemoteConfig.getString("versionName")
                    // The base URL is stored before navigating because later requests build their
                    // URLs from it.
                    preferencesHelper.baseUrl = baseUrl
                    // Login is skipped only when the review flag is true and the remote version
                    // string equals "4.5" exactly.
                    if (inReview && versionName == "4.5") {
                        startActivity(Intent(applicationContext, SkipLoginActivity::class.java))
                    } else {
                        startActivity(Intent(applicationContext, AuthActiveActivity::class.java))
                    }
                    finish()
                } else {
                    // On failure the activity stays open with no retry, so the user has to
                    // relaunch.
                    Toast.makeText(this, "Error , Try Again", Toast.LENGTH_SHORT).show()
                }

            }
    }

}
