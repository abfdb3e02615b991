/*
 * Declares calls that read settings, write them, and fetch the client IP.
 */
package com.velvenor.app.data.storage.remote

import com.velvenor.app.data.model.EncryptedResponse
import com.velvenor.app.data.model.IpResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface SettingsService {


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

    @Headers("Cache-control: no-cache")
    @GET
    suspend fun getIp(
        @Url baseUrl: String,
    ): IpResponse
}
