/*
 * Serves live-channel data by toggling a channel's favorite flag through the channels DAO and
 * fetching a channel's short programme guide. A guide request picks the proxy or direct Retrofit
 * service from preferences and returns LiveData already set to loading. When the call completes,
 * it posts the decrypted, Gson-parsed result or an error. Non-empty results are kept in the
 * in-memory map so later requests for the same id skip the network, and their listings are
 * converted and written to the EPG DAO on the IO dispatcher.
 */
package com.velvenor.app.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.util.Log
import com.google.gson.Gson
import com.velvenor.app.data.model.EncryptedResponse
import com.velvenor.app.data.model.Resource
import com.velvenor.app.data.model.guide.Epg
import com.velvenor.app.data.model.guide.EpgListing
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.egp.EpgChannelModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.ChannelsDao
import com.velvenor.app.data.storage.local.db.EpgDao
import com.velvenor.app.data.storage.remote.RetrofitApiService
import com.velvenor.app.data.storage.remote.proxy.ProxyRetrofitApiService
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.EncryptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class LiveZalRepository @Inject constructor(
    var sharedPreference: PreferencesHelper,
    var channelsDao: ChannelsDao,
    var epgDao: EpgDao,
    var retrofitProxyApiService: ProxyRetrofitApiService,
    var retrofitService: RetrofitApiService
) {
    // Cache of loaded short EPG results, keyed by stream id
    var channelsInfoMap: MutableMap<String, Resource<Epg>> = mutableMapOf()

    suspend fun addChannelToFavorites(channel: ChannelModel) {
        // The flag is set on the passed object itself before the update, so the caller's instance
        // reflects the change even if the update then fails.
        channel.favorite = 1
        channelsDao.updateChannel(channel)
    }

    suspend fun removeChannelFromFavorites(channel: ChannelModel) {
        channel.favorite = 0
        channelsDao.updateChannel(channel)
    }

    /**
     * A cached entry is delivered at once with no network call and no refresh, so a guide stays as
     * first loaded for as long as it stays in the map.
     */
    fun getChannelInfoLiveData(id: String): LiveData<Resource<Epg>> {
        val liveData = MutableLiveData<Resource<Epg>>()
        if (channelsInfoMap.containsKey(id)) {
            liveData.value = channelsInfoMap[id]
            return liveData
        }
        // This uses setValue, so the method must be called on the main thread; only the
        // asynchronous results use postValue.
        liveData.value = Resource.loading(null)
        val call: Call<EncryptedResponse>
        // Both branches send identical arguments and differ only in which service makes the call.
        if (sharedPreference.isProxy) {
            // The `!!` throws a NullPointerException when no active code is stored, before any
            // request is made or any error is posted.
            call = retrofitProxyApiService.getShortEpg(
                sharedPreference.baseUrl + "/api/mobile/get-short-epg-streams",
                sharedPreference.activeCode!!,
                Constants.MAC_ADDRESS,
                Constants.UID,
                "live-p2",
                "live",
                Constants.DEVICE_TYPE,
                id
            )
        } else {
            call = retrofitService.getShortEpg(
                sharedPreference.baseUrl + "/api/mobile/get-short-epg-streams",
                sharedPreference.activeCode!!,
                Constants.MAC_ADDRESS,
                Constants.UID,
                "live-p2",
                "live",
                Constants.DEVICE_TYPE,
                id
            )
        }
        // Retrofit delivers these callbacks on the main thread only on Android's VM, so the value
        // is posted.
        call.enqueue(object : Callback<EncryptedResponse> {
            override fun onResponse(
                call: Call<EncryptedResponse>, response: Response<EncryptedResponse>
            ) {
                // A null body (a refused request) reports the error as a failed call does.
                response.body()?.let {
                    val decrypted = EncryptionManager.decrypt(it.data)
                    Log.e("epgResponse", decrypted)
                    val epg: Epg = Gson().fromJson(decrypted, Epg::class.java)
                    // An empty listing is passed on, but neither cached nor stored.
                    if (epg.epgListings.isEmpty()) return liveData.postValue(Resource.success(epg))
                    val channelsEpg = convert(epg.epgListings)
                    // The insert runs in a new scope tied to no lifecycle, and the result below is
                    // posted without waiting for it to finish.
                    CoroutineScope(Dispatchers.IO).launch {
                        epgDao.insertEpg(channelsEpg)
                    }
                    channelsInfoMap[id] = Resource.success(epg)
                    liveData.postValue(Resource.success(epg))
                } ?: liveData.postValue(Resource.error("Connection Error", null))
            }

            override fun onFailure(call: Call<EncryptedResponse>, t: Throwable) {
                liveData.postValue(Resource.error("Connection Error", null))
            }
        })
        return liveData
    }

    /**
     * Builds EPG records from the listings, keeping only those whose start and stop differ both as
     * timestamps and as raw values. For example, a listing whose start and end strings are equal
     * is dropped even if its timestamps differ.
     */
    fun convert(epgs: List<EpgListing>): List<EpgChannelModel> {
        val epgList: MutableList<EpgChannelModel> = mutableListOf()
        if (epgs.isEmpty()) return epgList
        for (epg in epgs) {
            // Both comparisons must show a difference, so a mismatch in either form alone is not
            // enough to keep a listing.
            if (epg.startTimeStamp() != epg.stopTimeStamp() && epg.start != epg.end)
                epgList.add(
                    EpgChannelModel(
                        0,
                        epg.start,
                        epg.startTimeStamp(),
                        epg.end,
                        epg.stopTimeStamp(),
                        epg.channelId,
                        epg.title,
                        epg.description,
                        epg.streamId
                    )
                )
        }
        return epgList
    }
}
