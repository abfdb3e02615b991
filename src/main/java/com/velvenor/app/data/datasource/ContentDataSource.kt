/*
 * Fetches live channels, live categories and EPG listings from a remote content service and turns
 * each reply into model objects. Each method runs on the injected dispatcher (IO by default) and
 * builds its endpoint URL from the base URL in PreferencesHelper. It then passes the reply's data
 * field through EncryptionManager.decrypt and parses the decrypted text with Gson. Results come
 * back wrapped in Result, so callers check for failure instead of catching exceptions. The only
 * shared state is that base URL, read on every call, so the methods need no call order.
 */
package com.velvenor.app.data.datasource

import com.google.gson.Gson
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.model.live.egp.EpgTable
import com.velvenor.app.data.model.live.egp.EpgTableResponse
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.ContentService
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.EncryptionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentDataSource @Inject constructor
    (private val helper: PreferencesHelper,
    private val contentService: ContentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    // The decrypted JSON is parsed as an array of ChannelModel and copied into a List, so the
    // reply must be a top-level JSON array.
    suspend fun loadLiveChannels(activeCode: String , macAddress : String, uid: String, app: String , device:String): Result<List<ChannelModel>> =
        withContext(dispatcher) {
            // Any exception from the network call, decryption or parsing lands in the catch below
            // and becomes a failure Result.
            return@withContext try {
                Result.success(
                    Gson().fromJson(
                        EncryptionManager.decrypt(
                            contentService
                                .loadLiveChannels(
                                    baseUrl = "${helper.baseUrl}/api/mobile/get-live-streams",
                                    activeCode = activeCode,
                                    macAddress = macAddress,
                                    uid = uid,
                                    app = app,
                                    device = device
                                )
                                .data),
                        Array<ChannelModel>::class.java).toList())
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
    // Follows the same flow as loadLiveChannels, but calls the categories endpoint and parses an
    // array of LiveCategoriesModel.
    suspend fun loadLiveCategories(activeCode: String , macAddress : String, uid: String, app: String , device:String): Result<List<LiveCategoriesModel>> =
        withContext(dispatcher) {
            return@withContext try {
                Result.success(
                    Gson().fromJson(
                        EncryptionManager.decrypt(
                            contentService
                                .loadLiveCategories(
                                    baseUrl = "${helper.baseUrl}/api/mobile/get-categories",
                                    activeCode = activeCode,
                                    macAddress = macAddress,
                                    uid = uid,
                                    app = app,
                                    device = device
                                )
                                .data),
                        Array<LiveCategoriesModel>::class.java).toList())
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
    // Only the active code comes from the caller. The MAC address, UID and device type come from
    // Constants, and the app name and stream type are fixed.
    suspend fun getEpgTable(activeCode: String): Result<EpgTableResponse> =
        withContext(dispatcher) {
            return@withContext try {
                // The reply is parsed as an EpgTable, and only its epgListing is kept, as the
                // programme of this new EpgTableResponse.
                val tableResponse = EpgTableResponse()
                tableResponse.programme = Gson().fromJson(
                        EncryptionManager.decrypt(
                            contentService.getEpgTable(
                                baseUrl = helper.baseUrl + "/api/mobile/get-long-epg-streams",
                                activeCode =  activeCode,
                                mac = Constants.MAC_ADDRESS,
                                uid = Constants.UID,
                                appName = "live-p2",
                                device = Constants.DEVICE_TYPE,
                                type = "live"
                            ).data),
                    EpgTable::class.java).epgListing
                Result.success(tableResponse)
            } catch (e: Exception) {
                // Unlike the two loaders, this catch does not print the stack trace.
                Result.failure(e)
            }
        }


}
