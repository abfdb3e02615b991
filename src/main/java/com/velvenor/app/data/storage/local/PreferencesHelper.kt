/*
 * Stores app settings and session values in one private SharedPreferences file, with each value
 * exposed as a property. Each getter reads a fixed key and falls back to a default, and each
 * setter writes that key through an editor committed with apply(). The constructor must run before
 * any property is used, because it assigns the handle in the companion object that every accessor
 * reads. A value read right after it is set returns the new value, since apply() updates the
 * in-memory map at once and writes to disk in the background. clear() drops only some of the keys,
 * so only those properties go back to their defaults.
 */
package com.velvenor.app.data.storage.local

import android.content.Context
import android.content.SharedPreferences

import com.velvenor.app.utils.Constants

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps one instance for the application component, so the shared handle is normally assigned
 * once. A second instance would reassign it to the same file, because both the name and the
 * application context are fixed.
 */
@Singleton
class PreferencesHelper @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * This must run before any getter or setter, because every accessor reads the lateinit handle
     * assigned here.
     */
    init {
        sharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
    }

    // The stored language, "pt" until one is set.
    var language: String?
        get() = sharedPreferences.getString(LANGUAGE, "pt")
        set(value) {
            // Passing null to putString removes the key, so setting language to null makes the
            // getter return "pt" again. The same holds for every nullable String property below.
            sharedPreferences.edit().putString(LANGUAGE, value).apply()
        }

    /**
     * Unlike userName and password, which read "" when absent, this reads null until a code is
     * stored, so callers can tell an unset code from an empty one.
     */
    var activeCode: String?
        get() = sharedPreferences.getString(ACTIVE_CODE, null)
        set(value) {
            sharedPreferences.edit().putString(ACTIVE_CODE, value).apply()
        }

    var userName: String?
        get() = sharedPreferences.getString(USER_NAME, "")
        set(value) {
            sharedPreferences.edit().putString(USER_NAME, value).apply()
        }

    var password: String?
        get() = sharedPreferences.getString(PASSWORD, "")
        set(value) {
            sharedPreferences.edit().putString(PASSWORD, value).apply()
        }

    var extraLink: String?
        get() = sharedPreferences.getString(EXTRA_LINK, "http://x.com/")
        set(value) {
            sharedPreferences.edit().putString(EXTRA_LINK, value).apply()
        }

    /**
     * getString returns the non-null default when the key is missing, and the setter accepts only
     * non-null values.
     */
    var url: String
        get() = sharedPreferences.getString(URL, "http://google.com")!!
        set(value) {
            sharedPreferences.edit().putString(URL, value).apply()
        }

    var uid: String
        get() = sharedPreferences.getString(UID, "")!!
        set(value) {
            sharedPreferences.edit().putString(UID, value).apply()
        }

    /**
     * Reads true until set, and clear() removes this key, so after clear() it reads true again.
     */
    var autoPlay: Boolean
        get() = sharedPreferences.getBoolean(AUTO_PLAY, true)
        set(value) {
            sharedPreferences.edit().putBoolean(AUTO_PLAY, value).apply()
        }

    /**
     * Reads 28 when unset, including after clear() removes the key.
     */
    var subtitleFontSize: Int
        get() = sharedPreferences.getInt(SUBTITLE_SIZE, 28)
        set(value) {
            sharedPreferences.edit().putInt(SUBTITLE_SIZE, value).apply()
        }

    var categoryPassword: String?
        get() = sharedPreferences.getString(CATEGORYPASSWORD, "0000")
        set(value) {
            sharedPreferences.edit().putString(CATEGORYPASSWORD, value).apply()
        }

    var expireDate: String?
        get() = sharedPreferences.getString(ExpireDate, "")
        set(value) {
            sharedPreferences.edit().putString(ExpireDate, value).apply()
        }

    /**
     * Declared nullable, but the getter never returns null: it returns -1 when unset. Assigning
     * null throws NullPointerException at value!!, so callers must pass a number.
     */
    var channelId: Int?
        get() = sharedPreferences.getInt(ChannelID, -1)
        set(value) {
            sharedPreferences.edit().putInt(ChannelID, value!!).apply()
        }

    var proxy_host: String?
        get() = sharedPreferences.getString(PROXY_HOST, "203.0.113.10")
        set(value) {
            sharedPreferences.edit().putString(PROXY_HOST, value).apply()
        }

    var proxy_port: Int
        get() = sharedPreferences.getInt(PROXY_PORT, 1981)
        set(value) {
            sharedPreferences.edit().putInt(PROXY_PORT, value).apply()
        }

    /**
     * The elvis fallback repeats the default so the property can be non-null. An unset key reads
     * "-2".
     */
    var categoryId: String
        get() = sharedPreferences.getString(CategoryId, "-2") ?: "-2"
        set(value) {
            sharedPreferences.edit().putString(CategoryId, value).apply()
        }

    /**
     * Reads true until something stores false, and clear() does not remove this key.
     */
    var isFirstLogin: Boolean
        get() = sharedPreferences.getBoolean(IS_FIRST_LOGIN, true)
        set(value) {
            sharedPreferences.edit().putBoolean(IS_FIRST_LOGIN, value).apply()
        }

    /**
     * Returns null until a zone is stored. Because of the setter's value!!, assigning null throws
     * rather than removing the key.
     */
    var timeZone: String?
        get() = sharedPreferences.getString(TIME_ZONE, null)
        set(value) {
            sharedPreferences.edit().putString(TIME_ZONE, value!!).apply()
        }

    /**
     * Reads 0 when unset. Assigning null throws at value!!.
     */
    var currentServerTIme: Long?
        get() = sharedPreferences.getLong(CurrentTime, 0)
        set(value) {
            sharedPreferences.edit().putLong(CurrentTime, value!!).apply()
        }

    var EPG: Boolean
        get() = sharedPreferences.getBoolean(EPG_KEY_SHOW_EPG, true)
        set(value) {
            sharedPreferences.edit().putBoolean(EPG_KEY_SHOW_EPG, value).apply()
        }

    /**
     * Both row coordinates read 0f until saved, and each setter rejects null through value!!.
     */
    var draggableViewRowX: Float?
        get() = sharedPreferences.getFloat(DRAGGABLE_VIEW_ROW_X, 0f)
        set(value) {
            sharedPreferences.edit().putFloat(DRAGGABLE_VIEW_ROW_X, value!!).apply()
        }

    var draggableViewRowY: Float?
        get() = sharedPreferences.getFloat(DRAGGABLE_VIEW_ROW_Y, 0f)
        set(value) {
            sharedPreferences.edit().putFloat(DRAGGABLE_VIEW_ROW_Y, value!!).apply()
        }

    var androidQrCodeImg: String?
        get() = sharedPreferences.getString(QECODE, "")
        set(value) {
            sharedPreferences.edit().putString(QECODE, value).apply()
        }

    var rcCodeImg: String?
        get() = sharedPreferences.getString(RCCODE, "")
        set(value) {
            sharedPreferences.edit().putString(RCCODE, value).apply()
        }

    var rcIosQr: String?
        get() = sharedPreferences.getString(RCIOSQR, "")
        set(value) {
            sharedPreferences.edit().putString(RCIOSQR, value).apply()
        }
    var rcAndroidQr: String?
        get() = sharedPreferences.getString(RCANDROIDQR, "")
        set(value) {
            sharedPreferences.edit().putString(RCANDROIDQR, value).apply()
        }
    var iosQrCodeImg: String?
        get() = sharedPreferences.getString(QECODE2, "")
        set(value) {
            sharedPreferences.edit().putString(QECODE2, value).apply()
        }

    var extraQRCodeImageOne: String?
        get() = sharedPreferences.getString(EXTRA_QRCODE_ONE, "")
        set(value) {
            sharedPreferences.edit().putString(EXTRA_QRCODE_ONE, value).apply()
        }

    var extraQRCodeImageTwo: String?
        get() = sharedPreferences.getString(EXTRA_QRCODE_TWO, "")
        set(value) {
            sharedPreferences.edit().putString(EXTRA_QRCODE_TWO, value).apply()
        }

    var isProxy: Boolean
        get() = sharedPreferences.getBoolean(ISPROXY, false)
        set(value) {
            sharedPreferences.edit().putBoolean(ISPROXY, value).apply()
        }

    /**
     * clear() does not remove this key, so the count survives it.
     */
    var trialCount: Int
        get() = sharedPreferences.getInt(TRIALCOUNT, 0)
        set(value) {
            sharedPreferences.edit().putInt(TRIALCOUNT, value).apply()
        }

    var diference : Int
        get() = sharedPreferences.getInt(Diffrence, 0)
        set(value) {
            sharedPreferences.edit().putInt(Diffrence, value).apply()
        }

    var liteApp: Boolean
        get() = sharedPreferences.getBoolean(withAnimation, true)
        set(value) {
            sharedPreferences.edit().putBoolean(withAnimation, value).apply()
        }

    var allowRemoteAction: Boolean
        get() = sharedPreferences.getBoolean(ALLOW_REMOTE_ACTION, false)
        set(value) {
            sharedPreferences.edit().putBoolean(ALLOW_REMOTE_ACTION, value).apply()
        }

    /**
     * The elvis turns a null result into "" so the property can stay non-null.
     */
    var instanceUrl: String
        get() = sharedPreferences.getString(FIREBASE_INSTANCE_URL, "")?:""
        set(value) {
            sharedPreferences.edit().putString(FIREBASE_INSTANCE_URL, value).apply()
        }

    /**
     * Like trialCount, this key is not removed by clear(), so its value survives clear().
     */
    var loginErrorsCount: Int
        get() = sharedPreferences.getInt(LOGIN_ERRORS, 0)
        set(value) {
            sharedPreferences.edit().putInt(LOGIN_ERRORS, value).apply()
        }

    var smallPlayerAlwaysShown: Boolean
        get() = sharedPreferences.getBoolean(SMALL_PLAYER_STATUS, false)
        set(value) {
            sharedPreferences.edit().putBoolean(SMALL_PLAYER_STATUS, value).apply()
        }

    /**
     * Stored as the enum's value field and read back by passing the stored int to getByValue. An
     * unset key passes 0.
     */
    var smallPlayerPosition: Constants.SmallPlayerPosition
        get() = Constants.SmallPlayerPosition.getByValue(sharedPreferences.getInt(
            SMALL_PLAYER_POSITION, 0))
        set(value) {
            sharedPreferences.edit().putInt(SMALL_PLAYER_POSITION, value.value).apply()}

    var baseUrl: String?
        get() = sharedPreferences.getString(REMOTE_BASE_URL, "")
        set(value) {sharedPreferences.edit().putString(REMOTE_BASE_URL, value).apply()}

    /**
     * All nine removals go into one editor and one apply(), so they are applied together.
     * Afterwards language reads "pt", autoPlay reads true, subtitleFontSize reads 28,
     * categoryPassword reads "0000", and activeCode reads null. Keys not listed, such as uid,
     * isFirstLogin and the proxy settings, keep their values.
     */
    fun clear() {
        sharedPreferences.edit()
            .remove(ACTIVE_CODE)
            .remove(USER_NAME)
            .remove(PASSWORD)
            .remove(LANGUAGE)
            .remove(URL)
            .remove(AUTO_PLAY)
            .remove(SUBTITLE_SIZE)
            .remove(CATEGORYPASSWORD)
            .remove(ExpireDate)
            .apply()
    }
    /**
     * The key strings are what is stored on disk. Changing a constant's text leaves data saved
     * under the old key unread. Reusing a key for a different type makes the typed getter throw
     * ClassCastException.
     */
    companion object {

        /**
         * This is the name of the preferences file. Changing it opens a different file that holds
         * none of the existing values.
         */
        private const val SHARED_NAME = "VelveNor"
        private const val LANGUAGE = "LANGUAGE"
        private const val ACTIVE_CODE = "activeCode"
        private const val EXTRA_LINK = "extra_link"
        private const val USER_NAME = "userName"
        private const val PASSWORD = "password"
        private const val IS_FIRST_LOGIN = "IS_FIRST_LOGIN"
        private const val URL = "Url"
        private const val UID = "uid"
        private const val AUTO_PLAY = "auto_play"
        private const val SUBTITLE_SIZE = "SubtitleFontSize"
        private const val CATEGORYPASSWORD = "categoryPassword"
        private const val PROXY_HOST = "proxyhost"
        private const val PROXY_PORT = "proxyport"
        private const val ChannelID = "ChannelID"
        private const val CategoryId = "CategoryID"
        private const val ExpireDate = "ExpireDate"
        private const val TIME_ZONE = "time_zone"
        private const val CurrentTime = "CurrentTime"
        private const val EPG_KEY_SHOW_EPG = "KEY_EPG2"
        private const val DRAGGABLE_VIEW_ROW_X = "rowX"
        private const val DRAGGABLE_VIEW_ROW_Y = "rowY"
        private const val QECODE = "QECODE"
        private const val RCCODE = "RCCODE"
        private const val RCIOSQR = "RCIOSQR"
        private const val RCANDROIDQR = "RCANDROIDQR"
        private const val QECODE2 = "QECODE2"
        private const val EXTRA_QRCODE_ONE = "EXTRA_QRCODE_1"
        private const val EXTRA_QRCODE_TWO = "EXTRA_QRCODE_2"
        private const val ISPROXY = "ISPROXY"
        private const val TRIALCOUNT = "TRIALCOUNT"
        private const val Diffrence = "Diffrence"
        private const val withAnimation = "Animation"
        private const val ALLOW_REMOTE_ACTION = "ALLOW_REMOTE_ACTION"
        /**
         * This handle lives in the companion, so every instance shares it. It stays unassigned
         * until an instance's init block runs, and any access before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sharedPreferences: SharedPreferences
        private const val FIREBASE_INSTANCE_URL = "FIREBASE_INSTANCE_URL"
        private const val LIVE_VIEW_TYPE = "live view type2"
        private const val LOGIN_ERRORS = "LOGIN_ERRORS"
        private const val SMALL_PLAYER_STATUS = "SMALL_PLAYER_STATUS"
        private const val SMALL_PLAYER_POSITION = "SMALL_PLAYER_POSITION"
        private const val LastChannelID = "LastChannelID"
        private const val REMOTE_BASE_URL = "REMOTE_BASE_URL"
    }
}
