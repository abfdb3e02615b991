/*
 * Reads and updates a user's favourite streams through a remote service, running each call on the
 * injected dispatcher (IO by default) and returning a Result. Reads send the code and fixed device
 * identifiers, then decrypt the payload and parse it as a JSON array of Favourite. Writes post the
 * same identifiers with a stream id and flag.
 */
package com.velvenor.app.data.datasource

import com.google.gson.Gson
import com.velvenor.app.data.model.EncryptedResponse
import com.velvenor.app.data.model.Favourite
import com.velvenor.app.data.model.Favourites
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.FavouriteService
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.EncryptionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavouriteDataSource @Inject constructor(
    private val helper: PreferencesHelper,
    private val service: FavouriteService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Any exception from the request, decryption or parsing is returned as Result.failure rather
     * than thrown.
     */
    suspend fun getFavourites(activeCode: String) = withContext(dispatcher) {
        try {
            val response: EncryptedResponse = service.getFavourites(
                baseUrl = "${helper.baseUrl}/api/mobile/favourites",
                activeCode = activeCode, Constants.MAC_ADDRESS, Constants.UID, "live-p2", Constants
                    .DEVICE_TYPE
            )

            val decryptedData = EncryptionManager.decrypt(response.data)
            // The decrypted text must be a JSON array; a JSON object here makes Gson throw, which
            // ends in the catch.
            val list = Gson().fromJson(
                decryptedData, Array<Favourite>::class.java
            ).toList()
            Result.success(Favourites(list))
        } catch (exception: Exception) {
            exception.printStackTrace()
            Result.failure(exception)
        }
    }

    suspend fun setFavourites(activeCode: String, fav: Int, streamId: String) =
        withContext(dispatcher) {
            try {
                val body = mapOf(
                    "code" to activeCode,
                    "mac_address" to Constants.MAC_ADDRESS,
                    "uid" to Constants.UID,
                    "app_name" to "live-p2",
                    "device_type" to Constants.DEVICE_TYPE,
                    "stream_id" to streamId,
                    "fav" to fav,
                )
                // The response is not read, so success carries an empty list rather than the
                // updated favourites.
                service.setFavourites("${helper.baseUrl}/api/mobile/favourites", body)
                Result.success(Favourites(listOf()))
            } catch (exception: Exception) {
                // Unlike the read path, the failure is not printed here.
                Result.failure(exception)
            }
        }
}
