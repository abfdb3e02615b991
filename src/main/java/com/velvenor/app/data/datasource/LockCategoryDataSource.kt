/*
 * Saves and loads a device's locked category ids through a remote endpoint, running each call on a
 * background dispatcher and returning the outcome as a Result. Both methods build the URL from
 * helper.baseUrl and identify the caller with the active code and the device constants; loading
 * also decrypts the response and parses it.
 */
package com.velvenor.app.data.datasource

import com.google.gson.Gson
import com.velvenor.app.data.model.LockCategory
import com.velvenor.app.data.model.LockedCategories
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.LockCategoryService
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.EncryptionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The dispatcher defaults to Dispatchers.IO but can be supplied by the caller.
 */
class LockCategoryDataSource @Inject constructor(
    internal val helper: PreferencesHelper,
    internal val service: LockCategoryService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Exceptions from the service call come back as a failure instead of being thrown; success
     * always carries true.
     */
    suspend fun setLockedCategories(activeCode: String, categories: List<Int>): Result<Boolean> {
        return withContext(dispatcher) {
            try {
                val bodyParts = mutableMapOf<String, Any>()
                bodyParts["code"] = activeCode
                bodyParts["mac_address"] = Constants.MAC_ADDRESS
                bodyParts["uid"] = Constants.UID
                bodyParts["app_name"] = "live-p2"
                bodyParts["device_type"] = Constants.DEVICE_TYPE
                // The ids are sent as an array rather than as a List.
                bodyParts["category_id"] = categories.toTypedArray()
                service.setLockedCategories("${helper.baseUrl}/api/mobile/lock_categories", bodyParts)
                Result.success(true)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    suspend fun getLockedCategories(activeCode: String): Result<LockedCategories> {
        return withContext(dispatcher) {
            try {
                val response = service.getLockedCategories(
                    "${helper.baseUrl}/api/mobile/lock_categories",
                    activeCode,
                    Constants.MAC_ADDRESS,
                    Constants.UID,
                    "live-p2",
                    Constants.DEVICE_TYPE,

                    )
                // The payload arrives encrypted, so it must be decrypted before Gson can read it
                // as a JSON array of LockCategory objects.
                val decryptedData = EncryptionManager.decrypt(response.data)
                val data: Array<LockCategory> =
                    Gson().fromJson(decryptedData, Array<LockCategory>::class.java)
                Result.success(LockedCategories(data.toList()))
            } catch (e: Exception) {
                // Network, decryption and parsing errors all reach this handler, which prints them
                // before returning the failure.
                e.printStackTrace()
                Result.failure(e)
            }
        }
    }
}
