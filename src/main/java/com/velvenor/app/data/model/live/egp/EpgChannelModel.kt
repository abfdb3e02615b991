/*
 * Describes one guide programme that can be read from an XML programme element through Simple XML
 * and from JSON through Gson; the id and both timestamp fields have no XML binding.
 */
package com.velvenor.app.data.model.live.egp

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Simple XML treats the start, stop and channel_id attributes and the title element as required by
 * default, so only desc may be absent, in which case it keeps its empty default.
 */
@Root(name = "programme")
data class EpgChannelModel (

        var id: Int = 0,

        @field:Attribute(name = "start")
        var start: String = "",

        var startTimestamp: Long = 1L,

        @field:Attribute(name = "stop")
        var stop: String = "",

        var stopTimeStamp: Long = 0L,

        @field:Attribute(name = "channel_id")
        @SerializedName("channel_id")
        var channelId: String? = null,

        @field:Element(name = "title")
        @SerializedName("title")
        var title: String? = "",

        @field:Element(name = "desc", required = false)
        var desc: String = "",

        @SerializedName("stream_id")
        val stream_id: String = ""
)
