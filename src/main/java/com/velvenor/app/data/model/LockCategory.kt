/*
 * Gson model of one category and its locked flag. Every parameter has a default, so Kotlin emits a
 * no-arg constructor, and keys absent from the JSON keep these defaults.
 */
package com.velvenor.app.data.model

import com.google.gson.annotations.SerializedName

data class LockCategory(
    @SerializedName("id")
    var categoryId: String = "",

    @SerializedName("category_name")
    var categoryName: String? = null,

    @SerializedName("locked")
    var isLocked: Boolean = false,

    @SerializedName("category_type")
    var type: String? = null
)
