/*
 * Describes one channel in the guide, with each field bound by Moshi from the JSON key named in
 * its annotation. The epg field carries that channel's programme listings, and url and epg may be
 * null.
 */
package com.velvenor.app.data.model.guide

import com.squareup.moshi.Json

data class ChannelGuide(
    @field:Json(name = "name")
    var name: String,
    @field:Json(name = "img")
    var img: String,
    @field:Json(name = "url")
    var url: String?,
    @field:Json(name = "epg")
    var epg: Epg?,
    @field:Json(name = "stream_id")
    var stream_id: Long,
    @field:Json(name = "tvArchive")
    var tvArchive: Int,
    @field:Json(name = "channel_id")
    var channelId: String,
)
