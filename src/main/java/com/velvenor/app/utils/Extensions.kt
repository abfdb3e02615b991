/*
 * Shared helpers that turn server text into objects, style and animate views on focus, show
 * messages, read screen and device facts, format timestamps, launch other apps and change the app
 * locale. Server payloads go through AES-hex decryption, then Base64 decoding, then a Moshi
 * adapter; plain JSON skips the first two steps, and list parsing uses LENIENT_FACTORY. The focus
 * helpers each install the view's single focus listener, so calling two of them on one view leaves
 * only the last. MotionLayout state is written by saveState and read by restoreState, which must
 * be given the same key.
 */
package com.velvenor.app.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.EncodeUtils
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.velvenor.app.R
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.valdesekamdem.library.mdtoast.MDToast

import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

// Wraps every adapter so that parsing tolerates malformed JSON
var LENIENT_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
    // nextAdapter returns the adapter Moshi would have chosen had this factory not been there, so
    // wrapping it in lenient() keeps normal conversion and only relaxes syntax; nested types also
    // resolve through this factory, so they become lenient too.
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return moshi.nextAdapter<Any>(this, type, annotations).lenient()
    }
}

/**
 * Parsing uses a two-digit year and the default time zone and locale, and returns epoch
 * milliseconds; text that does not match the pattern throws ParseException to the caller.
 */
fun String.toLongTImeStamp(): Long {
    val format = SimpleDateFormat("yy-MM-dd HH:mm:ss")
    val date = format.parse(this)
    return date!!.time
}

/**
 * Converts dp to pixels with rounding to nearest: at density 1.5, 3 gives 3 * 1.5 + 0.5 = 5.0, so
 * 5; without the 0.5, values like 4.99 would truncate down.
 */
fun Context.getDBof(pixl:Int): Int {
    val scale = resources.displayMetrics.density
    return (pixl * scale + 0.5f).toInt()
}
fun Context.toast(message:String){
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}
/**
 * A null message throws NullPointerException before anything is shown; the text view inside the
 * Material snackbar is centred through its snackbar_text id.
 */
fun Context.snackBar(message:String?,rootView:View) {
    val snack = Snackbar.make(rootView, message!!, Snackbar.LENGTH_LONG)
    val view = snack.view
    val tv = view.findViewById<View>(R.id.snackbar_text)
    tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
    snack.show()
}

fun Context.snackBarWithAction(message:String,actionTitle:String,rootView:View) {
    val snack = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
    val view = snack.view
    val tv = view.findViewById<View>(R.id.snackbar_text)

    tv.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
    // The action only closes the snackbar.
    snack.setAction(actionTitle) { }
    // A custom duration in milliseconds replaces LENGTH_LONG, so the bar stays ten seconds unless
    // the action or a swipe dismisses it.
    snack.duration = 10000
    snack.show()
}

/**
 * Colours are resolved through the view's own context, not the receiver, giving white on focus and
 * dark grey otherwise.
 */
fun Context.setTextViewColor(
        view: TextView,
        hasFocus: Boolean,
) {
    if (hasFocus) view.setTextColor(ContextCompat.getColor(view.context, R.color.colorWhite))
    else view.setTextColor(ContextCompat.getColor(view.context, R.color.colorDarkGray))
}

fun Context.setImageViewColor(
        view: ImageView,
        hasFocus: Boolean,
) {
    if (hasFocus) view.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.colorWhite))
    else view.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.colorDarkGray))
}

/**
 * The colour argument is a colour resource id, resolved by ContextCompat.getColor, not a packed
 * ARGB value.
 */
fun Context.setImageViewColor(
        view: ImageView,
        hasFocus: Boolean,
        color: Int,
) {
    if (hasFocus) view.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(view.context, color))
    else view.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(view.context, color))
}



/**
 * Both animator sets are built once and reused by the listener; each ObjectAnimator has only an
 * end value, so it starts from the current property value and a quick focus change animates from
 * wherever the card is. On focus the card grows to 1.2 scale with elevation 20 over 200 ms, and it
 * returns to 1 and 0 on focus loss. The optional callback runs before the animation starts.
 */
fun Context.setAnimation(
    card: View, unit: ((hasFocus: Boolean) -> Unit)?=null,
) {

    val elevationTo20 = ObjectAnimator.ofFloat(card, "elevation", 20f)
    val scaleXTo1_2 = ObjectAnimator.ofFloat(card, "scaleX", 1.2f)
    val scaleYTo1_2 = ObjectAnimator.ofFloat(card, "scaleY", 1.2f)
    elevationTo20.duration = 200
    scaleXTo1_2.duration = 200
    scaleYTo1_2.duration = 200

    val elevationToZero = ObjectAnimator.ofFloat(card, "elevation", 0f)
    val scaleXTo1 = ObjectAnimator.ofFloat(card, "scaleX", 1f)
    val scaleYTo1 = ObjectAnimator.ofFloat(card, "scaleY", 1f)
    elevationToZero.duration = 200
    scaleXTo1.duration = 200
    scaleYTo1.duration = 200


    val animatorSetFocused = AnimatorSet()
    animatorSetFocused.play(elevationTo20).with(scaleXTo1_2).with(scaleYTo1_2)


    val animatorSetUnFocused = AnimatorSet()
    animatorSetUnFocused.play(elevationToZero).with(scaleXTo1).with(scaleYTo1)


    card.setOnFocusChangeListener { v, hasFocus ->
        unit?.let { it(hasFocus) }
        if (hasFocus) {
            animatorSetFocused.start()
        } else {
            animatorSetUnFocused.start()
        }
    }
}

fun Context.setFocusBackground(
        card: View,
        unit: (hasFocus: Boolean) -> Unit
) {
    // The card must contain a view with id itemName; otherwise the null lookup result fails the
    // non-null TextView assignment and throws.
    val itemName: TextView = card.findViewById(R.id.itemName)
    card.setOnFocusChangeListener { view, hasFocus ->
        unit(hasFocus)
        if (hasFocus) {
            card.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            // Selection is what lets a marquee-ellipsized TextView scroll, so the name scrolls
            // only while the card is focused.
            itemName.isSelected = true

        } else {
            card.setBackgroundColor(ContextCompat.getColor(this, R.color.unFocusColor))
            itemName.isSelected = false
        }
    }
}

/**
 * Grows the view to 1.2 scale over five seconds with no reverse, so it stays enlarged afterwards.
 */
fun Context.scaleUpView(view: View) {
    val scaleXTo1_2 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f)
    val scaleYTo1_2 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f)
    scaleXTo1_2.duration = 5000
    scaleYTo1_2.duration = 5000


    val animatorSet = AnimatorSet()
    animatorSet.play(scaleXTo1_2).with(scaleYTo1_2)
    animatorSet.start()

}

/**
 * Any failure in decryption, Base64 decoding or parsing, including a null decrypt result hitting
 * the non-null assertion, is caught and turns into a null result. The adapter here is strict,
 * unlike the list variant.
 */
fun <T> decryptResponse(response: String, type: Class<T>): T? {
    var result: T? = null
    try {
        val decrypted = AesHexCipher().decrypt(response)
        val base64Text = String(decrypted!!)
        val adapter: JsonAdapter<T> =
                Moshi.Builder().build().adapter(type)
        result = adapter.fromJson(
                String(
                        EncodeUtils.base64Decode(base64Text)
                )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        result = null
    }
    return result
}

fun <T> decryptResponseList(response: String, type: Class<T>): List<T>? {
    var result: List<T>? = null
    try {
        val decrypted = AesHexCipher().decrypt(response)
        val base64Text = String(decrypted!!)
        val moshi: Moshi = Moshi.Builder()
                .add(LENIENT_FACTORY)
                .build()
        // Types.newParameterizedType builds List<T> at runtime, because the Class argument alone
        // cannot express the element type to Moshi.
        val listType = Types.newParameterizedType(List::class.java, type)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(listType)
        var string =
                String(EncodeUtils.base64Decode(base64Text))
        val sub = string.length / 1000
        (0..sub).forEach { index ->
            var start = index * 1000
            var end = start + 1000
            end = if (end > string.length) string.length else end
        }
        result = adapter.fromJson(
                string
        )



    } catch (e: Exception) {
        e.printStackTrace()
        result = null
    }
    return result
}

/**
 * Same strict parse as decryptResponse without the decryption and Base64 steps; a JSON null
 * literal also yields null.
 */
fun <T> getOfObjectFromStringJson(response: String, type: Class<T>): T? {
    var result: T? = null
    try {
        val adapter: JsonAdapter<T> =
                Moshi.Builder().build().adapter(type)
        result = adapter.fromJson(response)
    } catch (e: Exception) {
        e.printStackTrace()
        result = null
    }
    return result
}

fun <T> getListOfObjectFromStringJson(response: String, type: Class<T>): List<T>? {
    var result: List<T>? = null
    try {
        val moshi: Moshi = Moshi.Builder()
                .add(LENIENT_FACTORY)
                .build()
        val listType = Types.newParameterizedType(List::class.java, type)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(listType)
        result = adapter.fromJson(response)
    } catch (e: Exception) {
        e.printStackTrace()
        result = null
    }
    return result
}

/**
 * On API 30 and later, the width is the window bounds minus left and right system-bar insets,
 * counted even while the bars are hidden: bounds 1080 with a 126 px right inset gives 954. Older
 * versions use the display metrics width instead.
 */
fun Activity.getScreenWidth(): Int {
    val width: Int
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics

        val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

        width = windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }
    return width
}

fun Context.getDeviceType(): Int {
    val hasTouchscreen =
            packageManager.hasSystemFeature("android.hardware.touchscreen")
    // Read from resources, so the value can differ between resource qualifier folders.
    val deviceType = resources.getInteger(R.integer.device_type)
    // Devices without a touchscreen are treated as type 2
    return if (!hasTouchscreen) {
        2
    } else {
        deviceType
    }
}


/**
 * Null and empty ids both show a toast and return. startActivity throws ActivityNotFoundException
 * if nothing can open the URL.
 */
fun Context.openYoutubeVideo(youtubeId: String?) {
    if (youtubeId == null) {
        toast("No Youtube Trailer")
        return
    }
    if (TextUtils.isEmpty(youtubeId)) {
        toast("No Youtube Trailer")
        return
    }

    val url = "http://www.youtube.com/watch?v=$youtubeId"
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    startActivity(i)
}

fun isCastApiAvailable(context: Context?): Boolean {
    // With a null context, short-circuiting makes api false, and the context!! below then throws
    // inside the try, so the result is false.
    val api = context != null && context.getDeviceType() == Constants.DeviceType.Phone.value &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    return try {
        // The shared Cast instance is requested even when api is false, and any exception here,
        // such as missing Cast setup, makes the result false.
        CastContext.getSharedInstance(context!!)
        api
    } catch (ignored: Exception) {
        false
    }
}

/**
 * Restoring waits for the next global layout pass, and the listener removes itself so the restore
 * runs only once.
 */
fun MotionLayout.restoreState(savedInstanceState: Bundle?, key: String){
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            doRestore(savedInstanceState,key)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * A null bundle does nothing. A missing sub-bundle or value throws IllegalStateException, with -1
 * as the "absent" marker, so a stored -1 is rejected too. The transition is set before the
 * progress so the progress applies to the restored transition.
 */
private fun MotionLayout.doRestore(savedInstanceState: Bundle?, key: String) {
    savedInstanceState?.let { savedState ->

        val bundle = savedState.getBundle(key)
                ?: throw IllegalStateException("$key state was not saved")

        val startState = bundle.getInt("claptrap.motion.startState", -1).takeIf { it != -1 }
                ?: throw IllegalStateException("Could not retrieve start state for $key")

        val endState = bundle.getInt("claptrap.motion.endState", -1).takeIf { it != -1 }
                ?: throw IllegalStateException("Could not retrieve end state for $key")

        setTransition(startState, endState)

        val progress = bundle.getFloat("claptrap.motion.progress", -1f).takeIf { it != -1f }
                ?: throw IllegalStateException("Could not retrieve progress for $key")

        setProgress(progress)
    }
}

/**
 * The key names here must match those read in doRestore.
 */
fun MotionLayout.saveState(outState: Bundle, key: String) {
    outState.putBundle(key, bundleOf(
            "claptrap.motion.startState" to startState,
            "claptrap.motion.endState" to endState,
            "claptrap.motion.progress" to progress
    ))
}

fun Context.installApk(mContext: Context, apk: File?){
    if (apk == null){
        return
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        val fileUri = FileProvider.getUriForFile(mContext, "com.xplus_prime.app.provider", apk)
        mContext.grantUriPermission("com.xplus_prime.app", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val installIntent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(installIntent)
    } else {
        val fileUri = Uri.parse("file://${apk.absolutePath}")
        val installIntent = Intent(Intent.ACTION_INSTALL_PACKAGE)
        installIntent.setDataAndType(fileUri,"application/vnd.android.package-archive")
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(installIntent)
    }
}

/**
 * A new formatter is returned on each call, so callers never share one SimpleDateFormat instance.
 */
fun getDateFormat():SimpleDateFormat{
    return SimpleDateFormat("dd MMMM yyyy", Locale("en"))
}

/**
 * hh is a 12-hour clock with no AM/PM marker, so 15:30 prints as 03:30.
 */
fun getTimeFormat():SimpleDateFormat{
    return SimpleDateFormat("hh:mm", Locale("en"))
}
/**
 * A timestamp of 1700 becomes 1,700,000 ms before formatting.
 */
fun getDateCurrentTimeZone(timestamp: Long): String {
    val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale("en"))
    val calendar = Calendar.getInstance()
    // The timestamp is in seconds; the formatter shows it in the default zone.
    calendar.timeInMillis = timestamp * 1000
    return simpleDateFormat.format(calendar.time)
}
fun Activity.hideSystemUI() {
    // Enables regular immersive mode.
    // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
    // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    val flags = (View.SYSTEM_UI_FLAG_IMMERSIVE
            // Keep the layout stable when the system bars hide and show.
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            // Hide the nav bar and status bar
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LOW_PROFILE)
    // Non-sticky immersive flags are cleared when the user reveals the bars, so this must be
    // called again to hide them.
    window.decorView.systemUiVisibility = flags
}
/**
 * nextInt(996) yields 0 to 995, so the result runs from 5 to 1000 inclusive.
 */
fun getRandomNumber():Int{
    return Random().nextInt(996) + 5
}
/**
 * Folds variant Arabic letter forms onto one base letter each and removes apostrophes, so
 * spellings differing only in those letters give equal strings; the replacements run in the order
 * written.
 */
fun strReplace(st: String): String {
    var s = st;
    s = s.replace(Regex("[أإآ]"),"ا")
    s =  s.replace("ة","ه")
    s =  s.replace("ؤ","و")
    s =  s.replace("لأ","لا")
    s =  s.replace("لآ","لا")
    s =  s.replace("لإ","لا")
    s =  s.replace(Regex("[ىئ]"),"ي")
    s =  s.replace("'","")

    return s
}
/**
 * Shows an MDToast error-style toast for the long duration.
 */
fun Context.showToast(message:String){
    MDToast.makeText(this,message,Toast.LENGTH_LONG,MDToast.TYPE_ERROR).show()
}


 /**
  * A null language code makes the Locale constructor throw. The JVM default locale and the
  * activity's resources both change, but text already on screen keeps its old value until it is
  * looked up again.
  */
 fun Context.setLocale(activity: Activity, languageCode: String?) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val resources: Resources = activity.getResources()
    val config: Configuration = resources.getConfiguration()
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.getDisplayMetrics())
}
