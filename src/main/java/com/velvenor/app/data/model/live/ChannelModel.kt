/*
 * Holds one live channel's catalog fields, read from JSON through Moshi and Gson names, plus local
 * state such as favourite flags, the current EPG programme and the last-played time, and carries
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same field order. The getters turn null strings into empty ones and ignore their arguments.
 */
package com.velvenor.app.data.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.squareup.moshi.Json

data class ChannelModel(
    @Json(name = "num")
    var num: Int? = null,

    @Json(name = "stream_display_name")
    @SerializedName("stream_display_name")
    var name: String? = null,

    @Json(name = "id")
    @SerializedName("id")
    var streamId: Long? = null,

    @Json(name = "stream_icon")
    @SerializedName("stream_icon")
    var streamIcon: String? = null,

    @Json(name = "stream_url")
    @SerializedName("stream_url")
    var streamUrl: String? = null,

    @Json(name = "epg_id")
    var epg_id: String? = null,

    @Json(name = "category_id")
    @SerializedName("category_id")
    var categoryId: String? = null,

    @Json(name = "channel_id")
    @SerializedName("channel_id")
    var channelId: String? = null,

    @Json(name = "has_epg")
    var has_epg: Boolean = false,

    @Json(name = "has_archive")
    @SerializedName("has_archive")
    var tvArchive: Int? = 1,

    var favorite: Int = 0,
    var fav_cat_id: Int = 0,

    var epgStart: String? = null,
    var epgStartTimestamp: Long = 0,
    var epgStop: String? = null,
    var epgEndTimestamp: Long = 0,
    var epgTitle: String? = null,
    var epgDesc: String? = null,

    var lastPlayed: Long = 0,

    var redirectionUrl: String? = null,

    ) : Parcelable {

    /**
     * ChannelModel.getChannelStreamUrl() - Returns the stored stream url or an empty string; the credentials are not used.
     */
    fun getChannelStreamUrl(url: String, userName: String, Password: String) : String
    = streamUrl ?: ""

    /**
     * ChannelModel.getChannelStreamUrl() - Returns the stored stream url or an empty string.
     */
    fun getChannelStreamUrl(preferencesHelper: PreferencesHelper?) : String
    = streamUrl ?: ""

    /**
     * ChannelModel.getCurrentFrameImage() - Returns the stream icon or an empty string.
     */
    fun getCurrentFrameImage(iptvPref: PreferencesHelper?) : String
    = streamIcon ?: ""

    /**
     * ChannelModel.getChannelRedirectionUrl();
     */
    fun getChannelRedirectionUrl() : String
    = redirectionUrl ?: ""

    /**
     * Parcelable
     */
    constructor(p: Parcel) : this(
        num = if (p.readInt() == 0) null else p.readInt(),
        name = p.readString(), 
        streamId = if(p.readInt() == 0) null else p.readLong(),
        streamIcon = p.readString(), 
        streamUrl = p.readString(),
        epg_id = p.readString(), 
        categoryId = p.readString(),
        channelId = p.readString(),
        has_epg = p.readInt() != 0,
        tvArchive = if(p.readInt() == 0) null else p.readInt(),
        favorite = p.readInt(), 
        fav_cat_id = p.readInt(), 
        epgStart = p.readString(),
        epgStartTimestamp = p.readLong(),
        epgStop = p.readString(),
        epgEndTimestamp = p.readLong(),
        epgTitle = p.readString(),
        epgDesc = p.readString(),
        lastPlayed = p.readLong(),
        redirectionUrl = p.readString()
    )

    /**
     * Returns 0 because only ints, longs and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes must stay in the exact order the Parcel constructor reads them, so a new field needs
     * a write here and a read at the same position there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable numbers get a marker first: num = 5 writes 1 then 5, while null writes only 0
        // and the reader then skips the value read.
        num?.let {  
            out.writeInt(1) // not null
            out.writeInt(it)
        } ?: out.writeInt(0)

        out.writeString(name)
        // The marker is an int but the value is a long, matching the reader's readInt followed by
        // readLong.
        streamId?.let {
            out.writeInt(1) // not null
            out.writeLong(it)
        } ?: out.writeInt(0)

        out.writeString(streamIcon)
        out.writeString(streamUrl)
        out.writeString(epg_id)
        out.writeString(categoryId)

        out.writeString(channelId)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if(has_epg) 1 else 0)

        // A null tvArchive writes only 0 and comes back as null, not as the constructor default of
        // 1.
        tvArchive?.let {
            out.writeInt(1) // not null
            out.writeInt(it)
        } ?: out.writeInt(0)

        // These fields are non-null, so they are written without a marker.
        out.writeInt(favorite)
        out.writeInt(fav_cat_id)

        // writeString keeps null strings, so epgStart and the other strings come back null when
        // they were null.
        out.writeString(epgStart)
        out.writeLong(epgStartTimestamp)

        out.writeString(epgStop)
        out.writeLong(epgEndTimestamp)

        out.writeString(epgTitle)
        out.writeString(epgDesc)
        out.writeLong(lastPlayed)
        out.writeString(redirectionUrl)
    }

    /**
     * The framework finds the creator by the name CREATOR, so this companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ChannelModel> {
        override fun createFromParcel(p: Parcel): ChannelModel {
            return ChannelModel(p)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ChannelModel?> {
            return arrayOfNulls(size)
        }
    }
}
