/*
 * Saves a FavoriteCategory by passing it straight to FavoriteDao.insertFavoriteCategory, with no
 * checks of its own.
 */
package com.velvenor.app.repo

import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.storage.local.db.FavoriteDao
import javax.inject.Inject

class FavouritesRepo @Inject constructor(private val db: FavoriteDao) {

    suspend fun addNewFavoriteCategory(category: FavoriteCategory) {
        db.insertFavoriteCategory(category)
    }
}
