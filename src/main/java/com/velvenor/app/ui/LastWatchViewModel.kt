/*
 * Loads the live-channel watch history from the channels DAO on the IO dispatcher and publishes it
 * through LiveData for the screen to observe.
 */
package com.velvenor.app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.db.ChannelsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class LastWatchViewModel @Inject constructor(
    internal val db: ChannelsDao,
) : ViewModel() {
    val liveWatchHistory: MutableLiveData<List<ChannelModel>> by lazy {
        MutableLiveData<List<ChannelModel>>()
    }

    fun loadLiveWatchHistoryChannels() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used instead of setting value because this runs off the main thread.
            liveWatchHistory.postValue(db.getLiveWatchHistory())
        }
    }
}
