/*
 * Submits or fetches device settings for an activation code on the backend's QR-code endpoint and
 * turns the encrypted reply into a SettingModel. Each call picks the proxy or direct service by
 * the stored proxy flag and sends the device identifiers from Constants. It then decrypts the
 * response data with EncryptionManager and parses it with Gson, all on the injected dispatcher,
 * which defaults to IO. Exceptions come back as a failed Result instead of being thrown.
 */
package com.velvenor.app.data.datasource

import com.google.gson.Gson
import com.velvenor.app.data.model.SettingModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.SettingsService
import com.velvenor.app.data.storage.remote.proxy.ProxySettingsService
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.EncryptionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingDataSource @Inject constructor(
    private  val helper: PreferencesHelper,
    private val service: SettingsService,
    private val proxyService: ProxySettingsService,
    private val preferencesHelper: PreferencesHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun checkIp(){
    }

    /**
     * Sends the password and language along with the code and device fields; getSettings sends
     * only the code and device fields.
     */
    suspend fun setSettings(
        activeCode: String,
        password: String,
        lang: String
    ): Result<SettingModel> = withContext(dispatcher) {
        try {
            val url = "${helper.baseUrl}/api/mobile/qr_codes"

            // The flag is read on every call, so a change to isProxy applies to the next request.
            val res = if (preferencesHelper.isProxy) proxyService.setSettings(
                        baseUrl = url,
                        code = activeCode,
                        macAddress = Constants.MAC_ADDRESS,
                        uid = Constants.UID,
                        appName = "live-p2",
                        deviceType = Constants.DEVICE_TYPE,
                        password = password,
                        lang = lang
                    ) else service.setSettings(
                baseUrl = url,
                code = activeCode,
                macAddress = Constants.MAC_ADDRESS,
                uid = Constants.UID,
                appName = "live-p2",
                deviceType = Constants.DEVICE_TYPE,
                password = password,
                lang = lang
            )
            // The payload arrives encrypted in data and must be decrypted first, because Gson can
            // only read the plain JSON.
            val json = EncryptionManager.decrypt(res.data)
            Result.success(Gson().fromJson(json, SettingModel::class.java))
        } catch (e: Exception) {
            // An exception from the request, decryption or parsing is wrapped here, so callers
            // check the Result instead of catching.
            Result.failure(e)
        }
    }

    suspend fun getSettings(
        activeCode: String
    ): Result<SettingModel> = withContext(dispatcher) {
        try {
            val url = "${helper.baseUrl}/api/mobile/qr_codes"

            // Both branches end with the decrypted string, so the parse below is shared by both.
            val json = if (preferencesHelper.isProxy) {
                val res = proxyService.getSettings(
                    baseUrl = url,
                    code = activeCode,
                    macAddress = Constants.MAC_ADDRESS,
                    uid = Constants.UID,
                    appName = "live-p2",
                    deviceType = Constants.DEVICE_TYPE
                )

                EncryptionManager.decrypt(res.data)
            }
            else{
                val res =  service.getSettings(
                    baseUrl = url,
                    code = activeCode,
                    macAddress = Constants.MAC_ADDRESS,
                    uid = Constants.UID,
                    appName = "live-p2",
                    deviceType = Constants.DEVICE_TYPE
                )
                EncryptionManager.decrypt(res.data)
            }
            Result.success(Gson().fromJson(json, SettingModel::class.java))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
