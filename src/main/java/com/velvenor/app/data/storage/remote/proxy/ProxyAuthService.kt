/*
 * Logs in by sending the activation code and device details as GET query parameters to a
 * caller-given URL.
 */
package com.velvenor.app.data.storage.remote.proxy

import com.velvenor.app.data.model.EncryptedResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface ProxyAuthService {

    /**
     * The MAC goes under mac here rather than mac_address, and appver defaults to 4.5.
     */
    @Headers("Cache-control: no-cache")
    @GET
    suspend fun loginActiveCode(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name") app: String,
        @Query("device_type") device: String,
        @Query("appver") appVersion: String = "4.5"
    ): EncryptedResponse
}
