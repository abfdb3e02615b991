package com.velvenor.app.data.model.live

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * LiveCategoriesModel
 * Determines if the category is locked or not.
 */
data class LiveCategoriesModel(
    @Json(name = "id")
    @SerializedName("id")
    var categoryId: String,

    @Json(name = "category_name")
    @SerializedName("category_name")
    var categoryName: String,

    var isLocked: Boolean = false,
)
