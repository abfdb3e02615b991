/*
 * Searches channels by substring: the text is wrapped in % wildcards and passed to the DAO query.
 * The query runs on the injected dispatcher, IO by default, and any exception comes back as a
 * failed Result instead of being thrown.
 */
package com.velvenor.app.repo

import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.db.ChannelsDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SearchRepo @Inject constructor(
    private val channelDao: ChannelsDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun getChannelsSearch(searchText: String): Result<List<ChannelModel>> =
        withContext(dispatcher) {
            try {
                return@withContext Result.success(
                    channelDao.getChannelsSearch("%$searchText%")
                )
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
}
