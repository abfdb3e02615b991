/*
 * Forwards a login to AuthDataSource with Constants.DEVICE_TYPE added as the device type, and
 * returns the data source's Result unchanged.
 */
package com.velvenor.app.repo

import com.velvenor.app.data.datasource.AuthDataSource
import com.velvenor.app.data.model.login.LoginResponse
import com.velvenor.app.utils.Constants
import javax.inject.Inject

class AuthRepository @Inject constructor(private val authDataSource: AuthDataSource) {

    suspend fun loginActive(code: String, mac: String, uid: String, app: String): Result<LoginResponse> =
        authDataSource.login(code, mac, uid, app, Constants.DEVICE_TYPE)
}
