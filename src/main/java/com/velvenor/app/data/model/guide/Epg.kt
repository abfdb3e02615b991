/*
 * Wraps the programme listings read from the epg_listings key, starting as an empty list.
 */
package com.velvenor.app.data.model.guide

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class Epg(
    @field:SerializedName("epg_listings")
    @field:Json(name = "epg_listings")
    var epgListings: List<EpgListing> = arrayListOf()
)
