package com.velvenor.app.data.datasource

import com.google.gson.Gson
import com.velvenor.app.data.model.EncryptedResponse
import com.velvenor.app.data.model.login.LoginResponse
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.remote.AuthService
import com.velvenor.app.data.storage.remote.SettingsService
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.EncryptionManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to IO, and a caller such as a test can pass another.
 */
class AuthDataSource @Inject constructor(

    private val service: AuthService,
    private val settingService: SettingsService,
    private val helper: PreferencesHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun login(activeCode: String, mac: String,uid : String,app : String, device: String): Result<LoginResponse> {
        // The network call and decryption run on the dispatcher, not the caller's thread.
        return withContext(dispatcher) {
            return@withContext try {
                val loginResponse: EncryptedResponse = service.loginActiveCode(
                    baseUrl = helper.baseUrl + Constants.baseAuth,
                    activeCode = activeCode,
                    macAddress = mac,
                    uid =uid,
                    app = app,
                    device = device
                )

                // A server-side rejection still returns Result.success. It carries an empty
                // LoginResponse with success false and the server's message, so callers must check
                // success and not rely on Result.failure.
                if(!loginResponse.success){
                    Result.success(
                        LoginResponse(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            loginResponse.message,
                            false,
                            ""
                        )
                    )
                }
                else {
                    // Only accepted responses are decrypted. The outer success and message then
                    // override any values in the decrypted JSON.
                    val dResponse = EncryptionManager.decrypt(loginResponse.data)
                    val realResponse = Gson().fromJson(dResponse, LoginResponse::class.java)
                    realResponse.success = loginResponse.success
                    realResponse.message = loginResponse.message
                    Result.success(realResponse)
                }

            }catch (e: Exception){
                // Network, decryption and JSON parsing errors all end up here as Result.failure.
                Result.failure(e)
            }
        }
    }
}
