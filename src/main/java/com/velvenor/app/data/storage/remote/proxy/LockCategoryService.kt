/*
 * Reads the locked category list with a GET of device query parameters and writes it with a POST
 * of a caller-built map, both to a caller-given URL.
 */
package com.velvenor.app.data.storage.remote.proxy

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

    /**
     * Body keys are chosen entirely by the caller; this interface adds none.
     */
    @POST
    suspend fun setLockedCategories(
        @Url baseUrl: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): EncryptedResponse

}
