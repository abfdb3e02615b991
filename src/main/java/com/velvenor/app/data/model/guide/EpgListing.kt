/*
 * Models one programme listing, bound from JSON by both Moshi and Gson. The title and description
 * getters decode Base64 text to UTF-8, and the timestamp helpers parse the stored second values.
 */
package com.velvenor.app.data.model.guide

import android.util.Base64

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

import kotlin.text.Charsets

data class EpgListing(
    @field:SerializedName("epg_id")
    @field:Json(name = "epg_id")
    var epgId: String,
    @field:SerializedName("start_timestamp")
    @field:Json(name = "start_timestamp")
    private val startTimestamp: String,
    var day: String
) {
    @Json(name = "id")
    var id: String? = ""

    // Title and description arrive Base64-encoded
    @Json(name = "title")
    var title: String? = ""
        get() {
            // Decodes on every read, so the backing field stays encoded; flag 0 is Base64.DEFAULT.
            return Base64.decode(field, 0).toString(Charsets.UTF_8)
        }

    @Json(name = "start")
    var start: String = ""
    @Json(name = "end")
    var end: String = ""

    @Json(name = "description")
    var description: String = ""
        get() {
            return Base64.decode(field, 0).toString(Charsets.UTF_8)
        }

    @SerializedName("channel_id")
    @Json(name = "channel_id")
    var channelId: String = ""

    @SerializedName("stream_id")
    @Json(name = "stream_id")
    var streamId: String = ""

    @Json(name = "has_archive")
    var has_archive: Int = 0

    @SerializedName("stop_timestamp")
    @Json(name = "stop_timestamp")
    private var stopTimestamp: String = ""

    @SerializedName("playback_url")
    @Json(name = "playback_url")
    var playback_url: String? = ""

    @Json(name = "lang")
    var lang: String? = null

    /**
     * Parses and reprints the value, so leading zeros drop ("0090" gives "90"), and non-numeric
     * text throws NumberFormatException.
     */
    fun getStartTimestamp(): String {
        return startTimestamp.toLong().toString()
    }

    /**
     * Returns the start time in seconds, as received.
     */
    fun serverStartTimestamp(): Long {
        return startTimestamp.toLong()
    }

    /**
     * Converts seconds to milliseconds, so "1700" gives 1700000.
     */
    fun startTimeStamp(): Long {
        return startTimestamp.toLong().times(1000)
    }

    fun stopTimeStamp(): Long {
        return stopTimestamp.toLong().times(1000)
    }

    fun getStopTimestamp(): String {
        return stopTimestamp.toLong().toString()
    }
}
