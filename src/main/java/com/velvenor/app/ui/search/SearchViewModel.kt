/*
 * Backs a channel search screen. Each value set on searchTextChannels starts a repository search
 * on the IO dispatcher, and channelsLiveData switches to that search's result. Favorite toggles
 * change the flag on the model, then save it to the local DAO and the home repository in the
 * background. A list of all channels, cached from the DAO, supplies positions through
 * getChannelIndex.
 */
package com.velvenor.app.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.db.ChannelsDao
import com.velvenor.app.repo.HomeRepo
import com.velvenor.app.repo.SearchRepo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel @Inject constructor(
    internal val repository: SearchRepo,
    private val homeRepo: HomeRepo,
    private val db: ChannelsDao
) : ViewModel() {
    private fun loadChannels(searchText: String): LiveData<List<ChannelModel>> {
        val liveData: MutableLiveData<List<ChannelModel>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {

            // Only a successful result is posted; on failure this LiveData never emits.
            repository.getChannelsSearch(searchText).onSuccess {
                // postValue is used because this runs on an IO thread, not the main thread.
                liveData.postValue(
                    it
                )
            }



        }

        return liveData
    }

    fun addChannelToFavorites(channelModel: ChannelModel) {
        channelModel.favorite = 1
        // A standalone scope is used, so the writes are not cancelled when the ViewModel is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {
            db.updateChannel(channelModel)

            homeRepo.setFavourites(
                1,
                channelModel.streamId.toString()
            )

        }
    }

    fun removeChannelFromFavorites(channelModel: ChannelModel) {
        channelModel.favorite = 0
        CoroutineScope(Dispatchers.IO).launch {
            db.updateChannel(channelModel)

            homeRepo.setFavourites(
                0,
                channelModel.streamId.toString()
            )

        }
    }


    val searchTextChannels = MutableLiveData<String>()
    /**
     * switchMap stops observing the previous search's LiveData, so a late result from an older
     * query is not delivered.
     */
    val channelsLiveData: LiveData<List<ChannelModel>> =
        Transformations.switchMap(searchTextChannels) { loadChannels(it) }
    private val allChannels = mutableListOf<ChannelModel>()
    /**
     * Returns -1 when the model is absent, including before the cache has loaded.
     */
    fun getChannelIndex(model: ChannelModel): Int {
        return allChannels.indexOf(model)
    }

    fun loadAllChannels() {

        viewModelScope.launch(Dispatchers.IO) {

            val channels = db.getAllChannels(System.currentTimeMillis())

            // The list is only changed on the main thread, where getChannelIndex reads it.
            withContext(Dispatchers.Main) {

                allChannels.addAll(channels)

            }
        }

    }


    fun loadAllChannelsOnce() {
        // If the DAO returns no channels, the cache stays empty, so later calls query again.
        if (allChannels.isEmpty())
            loadAllChannels()

    }
}
