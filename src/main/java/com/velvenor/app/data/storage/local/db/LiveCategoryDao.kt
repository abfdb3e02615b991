/*
 * Stores live categories and uses parent_id = 1 as a keep mark. Rows can be marked all at once or
 * by id, and clearEmptyLiveCategories deletes every row without the mark.
 */
package com.velvenor.app.data.storage.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velvenor.app.data.model.live.LiveCategoriesModel

@Dao
interface LiveCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLiveCategory(category: LiveCategoriesModel)

    /**
     * categoryId IS NULL sorts rows with a null id last. The next two queries are the same, one as
     * LiveData and one as a suspend list.
     */
    @Query("Select * from category order by categoryId IS NULL asc")
    suspend fun getLiveCategories(): List<LiveCategoriesModel>

    @Query("Select * from category order by categoryId IS NULL asc")
    fun getAllCategories(): LiveData<List<LiveCategoriesModel>>

    @Query("Select * from category order by categoryId IS NULL asc")
    suspend fun getAllLiveCategories(): List<LiveCategoriesModel>

    @Query("Select * from category where categoryId=:id")
    suspend fun getLiveCategoryById(id: String): LiveCategoriesModel

    @Query("Update category set parent_id=1 where categoryId IN(:ids)")
    suspend fun updateLiveCategories(ids: List<Int>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLiveCategory(categories: List<LiveCategoriesModel>)

    @Query("Update category set parent_id=1")
    suspend fun clearLiveCategories()

    /**
     * A row whose parent_id is NULL is not deleted, because "!= 1" is NULL rather than true for
     * it. Right after clearLiveCategories, this deletes nothing.
     */
    @Query("Delete From category where parent_id!=1")
    suspend fun clearEmptyLiveCategories()

}
