/*
 * Settings payload that both Gson and Moshi can read, each through its own key annotations.
 */
package com.velvenor.app.data.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class SettingModel(
        @SerializedName("password_category")
        @Json(name = "password") var password: String? = "",
        @SerializedName("lang")
        @Json(name = "lang") var lang: String? = "",
        @SerializedName("rc")
        @Json(name = "rc") var rc: String? = "",

        @SerializedName("qr_android")
        var androidQrCodeImage: String? = "",
        @SerializedName("qr_iphone")
        var appleQrCOdeImage: String? = "",

        @SerializedName("first_sub_code")
        @Json(name = "first_sub_code") var qrcodeimage: String? = "",
        @SerializedName("second_sub_code")
        @Json(name = "second_sub_code") var qrcodeimage2: String? = "",

        @SerializedName("rc_qr_iphone")
        @Json(name = "rc_qr_iphone") var rcqrios: String? = "",
        @SerializedName("rc_qr_android")
        @Json(name = "rc_qr_android") var rcqrandroid: String? = "",
        @SerializedName("storage_firebase_link")
        @Json(name = "storage_firebase_link") val firebaseInstanceUrl: String = "",
)
