package com.velvenor.app.repo

import android.util.Base64
import com.velvenor.app.data.datasource.ContentDataSource
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.model.live.egp.EpgChannelModel
import com.velvenor.app.data.model.live.egp.EpgTableResponse
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.ChannelsDao
import com.velvenor.app.data.storage.local.db.EpgDao
import com.velvenor.app.data.storage.local.db.LiveCategoryDao
import com.velvenor.app.utils.Constants
import javax.inject.Inject

class LiveRepository @Inject constructor(
    private val contentDataSource: ContentDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val channelsDao: ChannelsDao,
    private val categoryDao: LiveCategoryDao,
    private val epgDao: EpgDao
) {

    suspend fun getLiveCategories(liveCategories: List<Int>) {
        val result =
            contentDataSource.loadLiveCategories(
                    preferencesHelper.activeCode!!,
                    Constants.MAC_ADDRESS,
                    Constants.UID,
                    "live-p2",
                    Constants.DEVICE_TYPE
                )
        // On a failed load the stored categories are kept unchanged.
        if (!result.isSuccess) return
        val response: List<LiveCategoriesModel> = result.getOrDefault(emptyList())
        // Categories whose ids are in the given list are marked as locked
        for (i in response) {
            if (liveCategories.contains(i.categoryId.toInt())) {
                i.isLocked = true
            }
        }
        categoryDao.insertLiveCategory(item = response)
    }

    suspend fun getChannels(liveChannels: List<Int>?) {

        val result =
            contentDataSource.loadLiveChannels(
                    preferencesHelper.activeCode!!,
                    Constants.MAC_ADDRESS,
                    Constants.UID,
                    "live-p2",
                    Constants.DEVICE_TYPE
                )
        // On a failed load nothing is written, so the previously stored channels stay in place.
        if (!result.isSuccess) return
        val response = result.getOrDefault(emptyList())
        channelsDao.insertChannel(channels = response)
        categoryDao.clearEmptyLiveCategories()
        // A null or empty list leaves existing favorite flags untouched.
        if (!liveChannels.isNullOrEmpty()) {
            channelsDao.updateFavoriteChannels(liveChannels)
        }
    }

    suspend fun getEPGTable() {
        // Throws NullPointerException when no active code is stored, before any request is made.
        val result = contentDataSource.getEpgTable(preferencesHelper.activeCode!!)
        if (!result.isSuccess) return
        val response: EpgTableResponse = result.getOrNull() ?: return
        // The old EPG is deleted before decoding, so a malformed Base64 field throws during the
        // loop and leaves the table empty until the next successful load.
        epgDao.clearEpg()
        // EPG titles and descriptions arrive Base64-encoded
        for (i: EpgChannelModel in response.programme) {
            // Decoded bytes become text through the platform default charset, which is UTF-8 on
            // Android.
            i.title = String(Base64.decode(i.title, Base64.DEFAULT))
            i.desc = String(Base64.decode(i.desc, Base64.DEFAULT))
        }
        epgDao.insertEpg(response.programme)
    }

    suspend fun clearLongEpgs() {
        epgDao.clearEpg()
    }

    suspend fun updateChannelRedirectionUrl(streamId: Int, url: String) {
        channelsDao.updateChannelRedirectionUrl(streamId, url = url)
    }
}
