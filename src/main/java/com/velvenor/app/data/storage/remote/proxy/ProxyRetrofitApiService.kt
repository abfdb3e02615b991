/*
 * Fetches the short EPG for one stream as a Retrofit Call, which the caller must execute or
 * enqueue itself.
 */
package com.velvenor.app.data.storage.remote.proxy

import com.velvenor.app.data.model.EncryptedResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ProxyRetrofitApiService {
    /**
     * The stream_id argument is sent under the query name channel_id.
     */
    @GET
    fun getShortEpg(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac_address") mac: String,
        @Query("uid") uid: String,
        @Query("app_name") appName: String,
        @Query("type") type: String,
        @Query("device_type") device: String,
        @Query("channel_id") stream_id: String,
    ): Call<EncryptedResponse>

}
