/*
 * Reads favourites with a cache-bypassing GET and writes them with a POST whose map body the
 * configured Retrofit converter serialises.
 */
package com.velvenor.app.data.storage.remote

import com.velvenor.app.data.model.EncryptedResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface FavouriteService {
    @Headers("Cache-control: no-cache")
    @GET
    suspend fun getFavourites(
        @Url baseUrl: String,
        @Query("code") activeCode: String,
        @Query("mac_address") macAddress: String,
        @Query("uid") uid: String,
        @Query("app_name") app: String,
        @Query("device_type") device: String,
    ): EncryptedResponse

    @Headers("Cache-control: no-cache")
    @POST
    suspend fun setFavourites(
        @Url baseUrl: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): EncryptedResponse

}
