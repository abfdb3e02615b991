/*
 * Reads the active code from PreferencesHelper on every call, and for settings also the category
 * password and language. Any of these that is null is sent as an empty string instead of stopping
 * the call.
 */
package com.velvenor.app.repo

import com.velvenor.app.data.datasource.FavouriteDataSource
import com.velvenor.app.data.datasource.SettingDataSource
import com.velvenor.app.data.model.Favourites
import com.velvenor.app.data.model.SettingModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import javax.inject.Inject

/**
 * Calls the data sources with the stored active code.
 */
class HomeRepo @Inject constructor(
    private val settingsDataSource: SettingDataSource,
    private val favouriteDataSource: FavouriteDataSource,
    private val preferencesHelper: PreferencesHelper
) {
    // Sends the stored category password and language; the server answers with its settings.
    suspend fun setSettings(): Result<SettingModel> = settingsDataSource.setSettings(
        preferencesHelper.activeCode ?: "",
        preferencesHelper.categoryPassword ?: "",
        preferencesHelper.language ?: ""
    )

    suspend fun getFavourites(): Result<Favourites> =
        favouriteDataSource.getFavourites(preferencesHelper.activeCode ?: "")

    /**
     * fav and streamId pass through unchanged; only the active code is added from preferences.
     */
    suspend fun setFavourites(fav: Int, streamId: String): Result<Favourites> =
        favouriteDataSource.setFavourites(preferencesHelper.activeCode ?: "", fav, streamId)
}
