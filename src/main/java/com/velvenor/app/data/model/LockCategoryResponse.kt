/*
 * Moshi model of a lock-category reply, carrying a Boolean data result and an optional message.
 */
package com.velvenor.app.data.model

import com.squareup.moshi.Json

data class LockCategoryResponse(
    @Json(name = "data") var data: Boolean,
    @Json(name = "message") var message: String? = ""
)
