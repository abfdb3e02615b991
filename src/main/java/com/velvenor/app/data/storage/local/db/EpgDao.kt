/*
 * Bulk-inserts programme rows into the epg table and empties it; nothing here reads them back.
 */
package com.velvenor.app.data.storage.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velvenor.app.data.model.live.egp.EpgChannelModel

@Dao
interface EpgDao {
    @Insert
    suspend fun insertEpg(programmes: List<EpgChannelModel>)

    @Query("Delete from epg")
    suspend fun clearEpg()

}
