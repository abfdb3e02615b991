/*
 * Syncs live-TV categories, channels and EPG programmes from the content data source into local
 * DAOs, with each fetch keyed by the stored active code. Each loader returns silently when its
 * Result fails, leaving the stored rows untouched. Categories are flagged locked and channels
 * flagged favourite from id lists the caller passes in. The EPG table is replaced in full after
 * its text fields are Base64-decoded.
 */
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

    suspend fun getLiveCategories(lockedCategoryIds: List<Int>) {
        val result =
            contentDataSource.loadLiveCategories(
                    preferencesHelper.activeCode!!,
                    Constants.MAC_ADDRESS,
                    Constants.UID,
                    "live-p2",
                    Constants.DEVICE_TYPE
                )
        if (!result.isSuccess) return
        val response: List<LiveCategoriesModel> = result.getOrDefault(emptyList())
        // Categories whose ids are in the given list are marked as locked
        for (category in response) {
            if (lockedCategoryIds.contains(category.categoryId.toInt())) {
                category.isLocked = true
            }
        }
        categoryDao.insertLiveCategory(categories = response)
    }

    suspend fun getChannels(favouriteStreamIds: List<Int>?) {

        val result =
            contentDataSource.loadLiveChannels(
                    preferencesHelper.activeCode!!,
                    Constants.MAC_ADDRESS,
                    Constants.UID,
                    "live-p2",
                    Constants.DEVICE_TYPE
                )
        if (!result.isSuccess) return
        val response = result.getOrDefault(emptyList())
        channelsDao.insertChannel(channels = response)
        // Runs after the channel insert, so it works against the freshly stored channels.
        categoryDao.clearEmptyLiveCategories()
        // Favourites are applied after the insert so the matching rows already exist; a null or
        // empty list skips this step.
        if (!favouriteStreamIds.isNullOrEmpty()) {
            channelsDao.updateFavoriteChannels(favouriteStreamIds)
        }
    }

    suspend fun getEPGTable() {
        val result = contentDataSource.getEpgTable(preferencesHelper.activeCode!!)
        if (!result.isSuccess) return
        // A successful but null body also returns here, before clearEpg, so the existing EPG is
        // kept.
        val response: EpgTableResponse = result.getOrNull() ?: return
        epgDao.clearEpg()
        // EPG titles and descriptions arrive Base64-encoded
        for (programme: EpgChannelModel in response.programme) {
            // If decoding throws, the table has already been cleared and stays empty.
            programme.title = String(Base64.decode(programme.title, Base64.DEFAULT))
            programme.desc = String(Base64.decode(programme.desc, Base64.DEFAULT))
        }
        epgDao.insertEpg(response.programme)
    }

    suspend fun clearLongEpgs() {
        // Clears the same table that getEPGTable refills.
        epgDao.clearEpg()
    }

    suspend fun updateChannelRedirectionUrl(streamId: Int, url: String) {
        channelsDao.updateChannelRedirectionUrl(streamId, url = url)
    }
}
