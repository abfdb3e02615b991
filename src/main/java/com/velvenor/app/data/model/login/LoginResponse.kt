/*
 * Holds a login result; message and success default to an empty string and true when the object is
 * built in Kotlin without them.
 */
package com.velvenor.app.data.model.login

data class LoginResponse(
    val status: String,
    val username: String,
    val password: String,
    val port: String,
    val host: String,
    val exp_date: String,
    var message: String = "",
    var success: Boolean = true,
    var extra_http_request: String
)
