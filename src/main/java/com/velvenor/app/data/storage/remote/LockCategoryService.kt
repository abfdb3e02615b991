/*
 * Reads locked categories by GET with the device identity parameters and writes them by POST with
 * a map body. Unlike the favourites calls, neither sends a no-cache header.
 */
package com.velvenor.app.data.storage.remote

import com.velvenor.app.data.model.EncryptedResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LockCategoryService {

    @GET
    suspend fun getLockedCategories(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac_address") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name") app: String,
        @Query("device_type") device: String,
    ): EncryptedResponse

    @POST
    suspend fun setLockedCategories(
        @Url baseUrl: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): EncryptedResponse

}
