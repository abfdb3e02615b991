/*
 * Reads favourite items filtered by realm and favourite category, reads categories by type, flags
 * items by category id, and upserts one category.
 */
package com.velvenor.app.data.storage.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.model.favorite.FavoriteItem

@Dao
interface FavoriteDao {
    /**
     * A null fav_cat makes the comparison "= NULL", which is never true, so the result is an empty
     * list.
     */
    @Query("Select * from favorites where realm = :type and fav_cat_id = :fav_cat")
    suspend fun getFavoriteList(type: String, fav_cat: Int?): List<FavoriteItem>

    @Query("Select * from favoriteCategory where type = :type")
    suspend fun getFavoriteCategory(type: String): List<FavoriteCategory>

    @Query("Update favorites set favorite=1 where categoryId IN(:ids)")
    suspend fun updateFavoriteChannels(ids: List<Int>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavoriteCategory(category: FavoriteCategory)
}
