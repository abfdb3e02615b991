package com.velvenor.app.utils

object Constants {
    // Set at login from the device; sent with every request.
    var MAC_ADDRESS: String = ""
    var UID: String = ""
    var ACTIVE_CODE: String = ""

    const val DEVICE_TYPE = "android"

    // Appended to PreferencesHelper.baseUrl for the login request.
    const val baseAuth = "/api/mobile/login"

    enum class DeviceType(val value: Int) {
        Phone(0),
        Tv(1)
    }

    /**
     * Stored by PreferencesHelper as value.
     */
    enum class SmallPlayerPosition(val value: Int) {
        TopLeft(0),
        TopRight(1),
        BottomLeft(2),
        BottomRight(3);

        companion object {
            fun getByValue(value: Int): SmallPlayerPosition = values().first { it.value == value }
        }
    }
}
