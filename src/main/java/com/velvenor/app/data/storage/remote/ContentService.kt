/*
 * Declares the calls that fetch live channels, live categories and the EPG table. Each takes a
 * full URL and the same device identity parameters, and returns an encrypted reply for the caller
 * to decode.
 */
package com.velvenor.app.data.storage.remote

import com.velvenor.app.data.model.EncryptedResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ContentService {

    @GET
    suspend fun loadLiveChannels(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac_address") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name") app: String,
        @Query("device_type") device: String,
        @Query("type") type: String = "live",
    ): EncryptedResponse

    /**
     * encoded = true sends app_name as given, without percent-encoding, so the caller must pass an
     * already-encoded value.
     */
    @GET
    suspend fun loadLiveCategories(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac_address") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name", encoded = true) app: String,
        @Query("device_type") device: String,
        @Query("type") type: String = "live",
    ): EncryptedResponse

    /**
     * Unlike the two calls above, type has no default and must be passed.
     */
    @GET
    suspend fun getEpgTable(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac_address") mac: String,
        @Query("uid") uid: String,
        @Query("app_name", encoded = true) appName: String,
        @Query("type") type: String,
        @Query("device_type") device: String,
    ): EncryptedResponse

}
