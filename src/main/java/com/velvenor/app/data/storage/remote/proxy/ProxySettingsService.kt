/*
 * Two Retrofit GET calls whose whole address is the baseUrl argument, because @Url replaces the
 * builder's base URL. The other arguments are URL-encoded into the query string, and the reply
 * body is parsed as EncryptedResponse.
 */
package com.velvenor.app.data.storage.remote.proxy

import com.velvenor.app.data.model.EncryptedResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface ProxySettingsService {

    @Headers("Cache-control: no-cache")
    @GET
    suspend fun getSettings(
        @Url baseUrl: String,
        @Query("code") code: String,
        @Query("mac_address") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name") appName: String,
        @Query("device_type") deviceType: String
    ): EncryptedResponse

    /**
     * This call is also a GET. The password argument is sent as the password_category query
     * parameter, next to lang.
     */
    @Headers("Cache-control: no-cache")
    @GET
    suspend fun setSettings(
        @Url baseUrl: String,
        @Query("code") code: String,
        @Query("mac_address") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name") appName: String,
        @Query("device_type") deviceType: String,
        @Query("password_category") password: String,
        @Query("lang") lang: String
    ): EncryptedResponse
}
