/*
 * Reads and updates the channel table. Lists can be filtered by stream type, category, favourite
 * flag and stop time, single rows can be looked up by stream id or number, and text search is
 * supported. Single columns are updated in place. The two LiveData queries re-emit each time the
 * channel table changes.
 */
package com.velvenor.app.data.storage.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvenor.app.data.model.live.ChannelModel

@Dao
interface ChannelsDao {
    /**
     * Only the four listed stream types count. Rows are ordered by lastPlayed, which
     * updateLiveWatchHistoryList sets, newest first, with at most 15 returned.
     */
    @Query("Select * from channel where type IN ('video/hls', 'mpegts', 'mpd','mj3u') order by lastPlayed desc limit 15")
    suspend fun getLiveWatchHistory(): List<ChannelModel>

    @Query("Select * from channel where favorite = 1")
     fun getChannelsWithEPGByFavorite(): LiveData<List<ChannelModel>>

    @Query("Select * from channel where streamId=:streamID")
    suspend fun getChannelByStreamId(streamID: Int): ChannelModel?

    @Query("Select * from channel where categoryId=:category")
    suspend fun getChannelsByCategoryId(category: String): List<ChannelModel>

    /**
     * The timestamp default is taken once, at call time, so later LiveData emissions keep
     * filtering against that moment. With timestamp 1000, stopTime 900 is dropped, 1200 is kept,
     * and NULL is always kept.
     */
    @Query("Select * from channel where categoryId=:categoryId and (stopTime > :timestamp or stopTime IS NULL)")
    fun getChannelsWithEPGByCategoryId(categoryId: String,     timestamp: Long = System.currentTimeMillis()): LiveData<List<ChannelModel>>

    @Query("Select * from channel where categoryId=:category")
    suspend fun getListChannelsByCategoryId(category: String): List<ChannelModel>

    /**
     * name IS NULL yields 0 for named rows and 1 for unnamed ones, so unnamed channels come last;
     * rows are given no other order.
     */
    @Query("Select * from channel where (stopTime > :timestamp or stopTime IS NULL) order by name IS NULL asc ")
    suspend fun getAllChannels(timestamp: Long = System.currentTimeMillis()): List<ChannelModel>

    @Query("Select * from channel where type='radio'")
    suspend fun getRadioChannels(): List<ChannelModel>

    @Query("Select * from channel where favorite = 1")
    suspend fun getFavoriteList(): List<ChannelModel>

    @Query("Select * from channel where favorite = 1")
    suspend fun getFavoriteChannels(): List<ChannelModel>


    @Query("Select * from channel where (type IN ('video/hls', 'mpegts', 'mpd', 'mj3u') or categoryId='3004')")
    suspend fun getAllChannelsForChannelNumberSearch(): List<ChannelModel>

    /**
     * Several rows can share a number; only one of them is returned, and null when none has it.
     */
    @Query("Select * from channel where (type IN ('video/hls', 'mpegts', 'mpd', 'mj3u') or categoryId='3004') and streamNumber=:channelNumber")
    suspend fun getChannelsForChannelNumberSearch(channelNumber: Int): ChannelModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChannel(channels: List<ChannelModel>)

    /**
     * REPLACE deletes any conflicting row and inserts the passed object, so every column takes the
     * new value rather than being merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateChannel(vararg channels: ChannelModel)

    @Query("update channel set lastPlayed=:lastPlayed where streamId=:streamId")
    suspend fun updateLiveWatchHistoryList(streamId: Int, lastPlayed: Long)

    @Query("update channel set favorite=0")
    suspend fun clearChannels()


    @Query(
        "update channel set epgChannelId=null," +
                "   epgStart=null,    epgStop=null," +
                "   epgTitle=null," +
                "    epgDesc=null where epgChannelId IS NULL"
    )
    /**
     * Nulls the five epg columns only on rows whose epgChannelId is already NULL; redirectionUrl
     * is left as it is.
     */
    suspend fun clearChannelsRedirectionsUrls()

    @Query("Update channel set redirectionUrl=:url where streamId=:streamId")
    suspend fun updateChannelRedirectionUrl(streamId: Int, url: String)

    /**
     * Only sets the flag. Calling clearChannels first makes the list replace the favourite set
     * instead of adding to it.
     */
    @Query("Update Channel set favorite=1 where streamId IN(:ids)")
    suspend fun updateFavoriteChannels(ids: List<Int>)

    /**
     * Matches a substring of the name or of the number read as text, so "12" finds 112 and 120.
     * Any % or _ in the input acts as a wildcard.
     */
    @Query("select * from channel where( name like '%'||:searchText||'%' or streamNumber like '%'||:searchText||'%') limit 16")
    suspend fun getChannelsSearch(searchText: String): List<ChannelModel>

    @Query(
        "Select * from channel where type='video/hls' and streamNumber=:number Limit 1"
    )
    /**
     * Looks up by streamNumber, not by id, among video/hls rows only, and returns the first match
     * or null.
     */
    suspend fun getChannelById(number: Int): ChannelModel?
}
