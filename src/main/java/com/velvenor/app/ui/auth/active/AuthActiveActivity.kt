/*
 * Runs the activation screen: it takes a code typed in or scanned from a barcode and sends it to
 * the view model's login with a device id and a MAC value, while a bundled intro video plays.
 * Moving on to LivePlayerActivity needs both a Success state and the end of the intro.
 * loginResponse and VideoEnded record each one, and whichever of onLoginResponse or
 * onPlayerStateChanged sees the second calls startApp. When login fails in proxy mode, the screen
 * stores the next host and port from a fixed list and relaunches itself with an isLogin extra,
 * giving up after three tries. The companion keeps a process-wide BitSet of environment check
 * results that static callbacks set and clear.
 */
package com.velvenor.app.ui.auth.active

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DeviceUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.VideoListener
import com.google.zxing.integration.android.IntentIntegrator
import com.velvenor.app.R
import com.velvenor.app.XPlusApplication
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.live.LivePlayerActivity
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.getDeviceType
import com.velvenor.app.utils.MyContextWrapper
import com.velvenor.app.utils.toast
import com.velvenor.app.utils.UiStates
import dagger.hilt.android.AndroidEntryPoint
import java.util.BitSet
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Hilt injects preferencesHelper during onCreate, so the field can be read from onCreate on but
 * not in attachBaseContext.
 */
@AndroidEntryPoint
class AuthActiveActivity : Hilt_AuthActiveActivity(), Player.EventListener,
    VideoListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    private val progress: ProgressBar by lazy { findViewById(R.id.progress) }
    private val loginEtLayout: LinearLayout by lazy { findViewById(R.id.loginEtLayout) }
    private val activeEt: EditText by lazy { findViewById(R.id.activeEt) }
    private val loginTV: TextView by lazy { findViewById(R.id.loginTV) }
    private val scanTV: ImageView by lazy { findViewById(R.id.scanTV) }
    private val viewModel: AuthActiveViewModel by viewModels()
    /**
     * Set when the intro reaches STATE_ENDED, or up front when the activity is relaunched for a
     * proxy retry; together with loginResponse it decides when startApp runs.
     */
    private var VideoEnded = false
    /**
     * True once a Success state has arrived; it also keeps the Error branch from rotating proxies
     * after a success.
     */
    private var loginResponse = false
    private var count = 0
    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Set in onStop when the intro was still playing, and read in onStart to play it again.
     */
    private var introCut = false
    @Inject
    lateinit var preferencesHelper: PreferencesHelper
    // Proxies tried in order when a proxied login fails
    private var strProxiesList ="203.0.113.1:1981\n203.0.113.2:8080\n203.0.113.3:8888\n203.0.113.4:1981\n203.0.113.5:8888\n203.0.113.6:8888\n203.0.113.7:1976\n203.0.113.8:1976\n203.0.113.9:1976\n203.0.113.10:8080\n203.0.113.11:8888\n203.0.113.12:1981\n203.0.113.13:8888\n203.0.113.14:8888\n"
    /**
     * Splitting on the newline after each entry gives the 14 "host:port" entries plus a trailing
     * empty string; the retry code reads only indices 0 to 2.
     */
    val list = strProxiesList.split("\n")

    /**
     * Builds its own PreferencesHelper from the application context because the injected one is
     * not set yet when attachBaseContext runs.
     */
    private fun attachBaseContextPreferenceHelper() =
        PreferencesHelper(XPlusApplication.instance.applicationContext)

    /**
     * Wraps the base context with the stored language so resources load in that locale before any
     * layout is inflated.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(
            MyContextWrapper.wrap(
                newBase,
                attachBaseContextPreferenceHelper().language
            )
        )
    }
    /**
     * EasyPermissions calls this method again once every permission asked for under SetDateKey is
     * granted, so the date is also set right after the grant.
     */
    @AfterPermissionGranted(SetDateKey)
    private fun checkPermission() {
        val permissions = arrayOf(
            Manifest.permission.SET_TIME, Manifest.permission.SET_TIME_ZONE
        )
        if (EasyPermissions.hasPermissions(this, *permissions)) { // already have permission
            setDeviceDate()
        } else { // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "Permission Needed To Set Date", SetDateKey, *permissions)
        }
    }

    companion object {
        /**
         * Request code that ties checkPermission, its annotation and the permission request
         * together.
         */
        const val SetDateKey = 1
        /**
         * One bit per ENV_CHECK value: a positive callback sets the bit at that enum's value and a
         * negative one clears it, so the latest result for a check wins.
         */
        var envChecks: BitSet = BitSet()

        fun doProbe(ctx: Context) {
            println("doProbe: $ctx")
        }

        @JvmStatic
        fun positiveRootCheck(data: Any) {
            println("positiveRootCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.ROOT.value)
        }

        @JvmStatic
        fun negativeRootCheck(data: Any) {
            println("negativeRootCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.ROOT.value)
        }

        @JvmStatic
        fun positiveDebugCheck(data: Any) {
            println("positiveDebugCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.DEBUG.value)
        }

        @JvmStatic
        fun negativeDebugCheck(data: Any) {
            println("negativeDebugCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.DEBUG.value)
        }

        @JvmStatic
        fun positiveEmulatorCheck(data: Any) {
            println("positiveEmulatorCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.EMULATOR.value)
        }

        @JvmStatic
        fun negativeEmulatorCheck(data: Any) {
            println("negativeEmulatorCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.EMULATOR.value)
        }

        @JvmStatic
        fun positiveXposedCheck(data: Any) {
            println("positiveXposedCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.XPOSED.value)
        }

        @JvmStatic
        fun negativeXposedCheck(data: Any) {
            println("negativeXposedCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.XPOSED.value)
        }

        @JvmStatic
        fun positiveCustomFirmwareCheck(data: Any) {
            println("positiveCustomFirmwareCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.CUSTOM_FIRMWARE.value)
        }

        @JvmStatic
        fun negativeCustomFirmwareCheck(data: Any) {
            println("negativeCustomFirmwareCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.CUSTOM_FIRMWARE.value)
        }

        @JvmStatic
        fun positiveIntegrityCheck(data: Any) {
            println("positiveIntegrityCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.INTEGRITY.value)
        }

        @JvmStatic
        fun negativeIntegrityCheck(data: Any) {
            println("negativeIntegrityCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.INTEGRITY.value)
        }

        @JvmStatic
        fun positiveWirelessSecurityCheck(data: Any) {
            println("positiveWirelessSecurityCheck")
            println("data:$data")
            envChecks.set(ENV_CHECK.WIRELESS_SECURITY.value)
        }

        @JvmStatic
        fun negativeWirelessSecurityCheck(data: Any) {
            println("negativeWirelessSecurityCheck")
            println("data:$data")
            envChecks.clear(ENV_CHECK.WIRELESS_SECURITY.value)
        }
        /**
         * Values are bit indexes into envChecks, 0 to 6; for example EMULATOR sets or clears bit
         * 2.
         */
        enum class ENV_CHECK(val value: Int) {
            ROOT(0),
            DEBUG(1),
            EMULATOR(2),
            XPOSED(3),
            CUSTOM_FIRMWARE(4),
            INTEGRITY(5),
            WIRELESS_SECURITY(6)
        }
    }
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The phone layout takes the Android ID as uid and wires the scan button; other devices
        // build the uid from the serial. Both branches register the uiState observer before
        // doLogin, so any login started there reaches onLoginResponse.
        if (this.getDeviceType() == Constants.DeviceType.Phone.value) {
            setContentView(R.layout.activity_auth_active_phone)
            preferencesHelper.uid = DeviceUtils.getAndroidID()
            Constants.UID = DeviceUtils.getAndroidID()
            preferencesHelper.uid = DeviceUtils.getAndroidID()
            scanQrCode()
            viewModel.uiState.observe(this, ::onLoginResponse)
            doLogin()
            setUpViews()
        } else {
            setContentView(R.layout.activity_auth_active)
            if(preferencesHelper.uid.isEmpty()){
                preferencesHelper.uid = Build.SERIAL}
            // Example: a serial containing "unknown" gives the Android ID followed by "-unknown",
            // while any other serial is used as is; this value then replaces the uid set just
            // above.
            Constants.UID =
                if (Build.SERIAL.lowercase().contains("unknown")) DeviceUtils.getAndroidID() + "-unknown" else Build.SERIAL
            preferencesHelper.uid = Constants.UID
            println(list.toString() + "mylist")


            // onLoginResponse sets this extra when it relaunches for a retry; when the extra is
            // missing, the null string compares unequal and this branch is skipped.
            if (intent.getStringExtra("isLogin")
                    .equals("login", ignoreCase = false)
            ) {
                progress.visibility = View.VISIBLE
                loginEtLayout.visibility = View.GONE
                // This login uses Constants.ACTIVE_CODE rather than the saved preference.
                viewModel.login(
                    Constants.ACTIVE_CODE,
                    Constants.MAC_ADDRESS,
                    Constants.UID,
                    "live-p2"
                )
                // No intro is waited for on this path, so a Success state starts the app straight
                // away.
                VideoEnded = true
            }
            viewModel.uiState.observe(this,  ::onLoginResponse)
            doLogin()
            setUpViews()
        }
    }
    /**
     * Precondition: currentServerTIme must be non-null or the !! throws; AlarmManager.setTime
     * needs the SET_TIME permission that checkPermission asks for.
     */
    private fun setDeviceDate() {
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.setTime(preferencesHelper.currentServerTIme!!)
    }

    /**
     * Called from the phone branch of onCreate, so there the scan icon opens the scanner.
     */
    private fun scanQrCode() {
        scanTV.setOnClickListener {
            scanBarcode()
        }
    }

    /**
     * The scanned result comes back through onActivityResult.
     */
    private fun scanBarcode() {
        // on below line we are initializing our intent integrator.
        val intentIntegrator = IntentIntegrator(this)

        // on below line we are setting desired barcode format for our barcode scanner,
        // to allow all barcode formats we are calling all code types.
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)

        // on below line we are setting a prompt for our barcode scanner as scan
        intentIntegrator.setPrompt("Scan")

        // on below line we are setting camera id as 0 or default camera id.
        intentIntegrator.setCameraId(0)

        // on below line we are setting beep enabled as false.
        intentIntegrator.setBeepEnabled(false)

        // below line is to set barcode image enabled as false.
        intentIntegrator.setBarcodeImageEnabled(false)

        // on below line we are calling initiate scan method to initiate our scanning process.
        intentIntegrator.initiateScan()
    }

    /**
     * The click saves the trimmed text as activeCode before validation runs, because validation
     * logs in with the stored code rather than the field.
     */
    private fun setUpViews() {
        Log.e("isProxyBefore", preferencesHelper.isProxy.toString())
        loginTV.setOnClickListener {
            preferencesHelper.activeCode = activeEt.text.toString().trim()
            Log.e("isProxy  ", preferencesHelper.isProxy.toString())
            validation()
        }
    }

    /**
     * Auto-login runs only outside proxy mode and when a code was saved earlier; the saved code is
     * put into the field so that validation's empty check passes.
     */
    private fun doLogin() {
        if (!preferencesHelper.isProxy) {
            if (!preferencesHelper.activeCode.isNullOrEmpty()) {
                activeEt.setText(preferencesHelper.activeCode)
                validation()
            }
        }
    }

    private fun validation() {
        if (activeEt.text.toString().trim().isEmpty()) {
            toast(resources.getString(R.string.invalid_active_code))
            return
        } else {
            // On API level 30 and above the UID is sent as the MAC value; below that, DeviceUtils
            // supplies the MAC address.
            Constants.MAC_ADDRESS = if (Build.VERSION.SDK_INT > 29) Constants.UID else DeviceUtils.getMacAddress()
        }
        // The intro starts before login so both run together, and they meet through VideoEnded and
        // loginResponse.
        initializePlayer()

        viewModel.login(
            preferencesHelper.activeCode!!,
            Constants.MAC_ADDRESS,
            Constants.UID,
            "live-p2"
        )

    }

    /**
     * The form is shown and the spinner hidden first, and each state then changes only what it
     * needs.
     */
    private fun onLoginResponse(states: UiStates) {
        progress.visibility = View.INVISIBLE
        loginEtLayout.visibility = View.VISIBLE
        when (states) {
            UiStates.Loading -> {
                progress.visibility = View.VISIBLE
                loginEtLayout.visibility = View.GONE
            }
            is UiStates.Success<*> -> {
                loginEtLayout.visibility = View.GONE
                loginResponse = true
                if (preferencesHelper.isFirstLogin) {
                    // On a first login the view model is also asked to reset the password for the
                    // saved code.
                    preferencesHelper.activeCode?.let { viewModel.resetUserPassword(it) }
                }
                // If the intro is still playing, startApp waits for STATE_ENDED in
                // onPlayerStateChanged.
                if (VideoEnded && loginResponse) {
                    startApp()
                }
            }
            is UiStates.Error -> {

                // Proxy rotation runs only in proxy mode and before any success.
                if ((!loginResponse && preferencesHelper.isProxy)) {
                    // Worked example: with trialCount 0, list[0] is split at the colon into host
                    // and port, the screen relaunches and the count becomes 1; after list[2] the
                    // count is 3, so the next error turns proxy mode off and resets the count.
                    if (3 > preferencesHelper.trialCount) {
                        Log.e("cuurentCount", preferencesHelper.trialCount.toString())
                        // first() of the split is the host, and last() parsed as Int is the port.
                        preferencesHelper.proxy_host =
                            list[preferencesHelper.trialCount].split(":").first().toString()
                        preferencesHelper.proxy_port = list[preferencesHelper.trialCount].split(":").last().toInt()

                        Log.e("proxy_host", preferencesHelper.proxy_host.toString())
                        Log.e("proxy_port", preferencesHelper.proxy_port.toString())

                        // The relaunch reuses this activity's intent with isLogin set, so onCreate
                        // of the new instance logs in at once.
                        val intent = intent
                        intent.putExtra("isLogin", "login")
                        finish()
                        startActivity(intent)

                        validation()
                        preferencesHelper.trialCount = preferencesHelper.trialCount + 1

                    } else {
                        // After three proxies, proxy mode is switched off, which lets doLogin
                        // auto-login again with the saved code.
                        preferencesHelper.isProxy = false
                        preferencesHelper.trialCount = 0
                            val intent = intent
                        intent.putExtra("isLogin", "login")
                        finish()
                        startActivity(intent)

                        validation()
                    }

                }
                // These run for every error, after any relaunch: the message is shown, the intro
                // stops and the form comes back.
                states.message?.let { toast(it) }
                    releasePlayer()
                loginEtLayout.visibility = View.VISIBLE
            }
            UiStates.NoConnection -> {
                // Stops the intro; the reset at the top of this method has already made the form
                // visible.
                releasePlayer()
                toast(resources.getString(R.string.connection_error))
            }
            UiStates.Empty -> {}
        }
    }


    private fun startApp() {
        // If the permissions are missing the request is made, but this method still goes on to
        // LivePlayerActivity and finishes.
        checkPermission()

        startActivity(Intent(this, LivePlayerActivity::class.java))
        finish()
    }

    private fun initializePlayer() {
        // A login checked again while the intro plays starts it over in a new player.
        releasePlayer()
        playerView = findViewById(R.id.playerView)
        playerView?.visibility = View.VISIBLE
        val renderersFactory =
            DefaultRenderersFactory(this)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        player =
            SimpleExoPlayer.Builder(this, renderersFactory).build()
        playerView?.player = player
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.login_intro))
        val rawResourceDataSource =
            RawResourceDataSource(this)
        // The source is opened here so that its uri is set, because the media source below
        // reads it. The factory hands back this same opened instance.
        try {
            rawResourceDataSource.open(dataSpec)
        } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
            e.printStackTrace()
        }
        val factory = DataSource.Factory { rawResourceDataSource }
        // Only Mp4Extractor is given, so the raw resource is read as MP4.
        val introSource: MediaSource = ProgressiveMediaSource.Factory(factory, Mp4Extractor.FACTORY)
            .createMediaSource(rawResourceDataSource.uri!!)
        player?.prepare(introSource)
        player?.setPlayWhenReady(true)
        playerView?.useController = false
        // Registering this activity routes state changes to onPlayerStateChanged.
        player?.addListener(this)
        player?.addVideoListener(this)
        // FILL stretches the view to its bounds, while the scaling mode below crops the video to
        // fill the surface.
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        player?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
    }

    /**
     * Does nothing when no player exists, so errors, stops and restarts can all call it; it hides
     * the view and removes both listeners before release.
     */
    private fun releasePlayer() {
        if (player != null) {
            playerView?.visibility = View.GONE
            player!!.removeListener(this)
            player!!.removeVideoListener(this)
            player!!.release()
            player = null
        }
    }

    /**
     * Any state change makes the code field unfocusable, so it cannot be edited once the intro
     * runs.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        activeEt.isFocusable = false
        activeEt.isFocusableInTouchMode = false
        if (playbackState == Player.STATE_ENDED) {
            VideoEnded = true
            // Login has already succeeded, so the end of the intro is the second condition and
            // starts the app.
            if (loginResponse) {
                startApp()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The app starts when the intro ends, so an intro that onStop cut short plays again.
        if (introCut) initializePlayer()
    }

    override fun onStop() {
        // True only when a player exists and the intro has not ended.
        introCut = player != null && !VideoEnded
        releasePlayer()
        super.onStop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions lets it call the granted and denied callbacks and re-run
        // the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Left empty; a grant is handled by the annotation on checkPermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }


    override fun onRationaleDenied(requestCode: Int) {
        // Declining the rationale closes the screen.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // on below line we are getting
        // the activity result in our variable.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for results that did not come from the scanner. A
        // cancelled scan has null contents, which the field shows as empty, so validation then
        // shows the invalid-code toast.
        if (result != null) {
            activeEt.setText(result.contents)
            preferencesHelper.activeCode = activeEt.text.toString().trim()
            validation()
        }
    }
}
