/*
 * Wraps the programme list that Gson reads from the epg_listings JSON key.
 */
package com.velvenor.app.data.model.live.egp

import com.google.gson.annotations.SerializedName

data class EpgTable(@SerializedName("epg_listings") val epgListing: List<EpgChannelModel>)
