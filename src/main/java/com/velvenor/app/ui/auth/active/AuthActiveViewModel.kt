/*
 * Handles activation-code login for the auth screen and reports progress through uiState. login
 * checks connectivity first, then calls the repository on viewModelScope. When the response says
 * it is active, login stores the credentials, server url and expiry in PreferencesHelper before
 * publishing Success. Every other outcome sets Error or NoConnection on the same LiveData, and
 * only a failed repository call increments the stored login error count. resetUserPassword is
 * separate: it pushes settings for the code and then clears the first-login flag.
 */
package com.velvenor.app.ui.auth.active

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.velvenor.app.R
import com.velvenor.app.XPlusApplication
import com.velvenor.app.data.datasource.SettingDataSource
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.repo.AuthRepository
import com.velvenor.app.utils.UiStates
import kotlinx.coroutines.launch
import javax.inject.Inject

class AuthActiveViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val dataSource: SettingDataSource,
    private val preferencesHelper: PreferencesHelper
) : ViewModel() {

    private val _uiState =
        MutableLiveData<UiStates>()
    val uiState: LiveData<UiStates> = _uiState

    fun login(activeCode: String, mac: String, uid: String, app: String) {
        // When offline, no coroutine is started and the repository is never called, so
        // NoConnection is set right away instead of Loading.
        if (NetworkUtils.isConnected()) {
            viewModelScope.launch {
                _uiState.value = UiStates.Loading
                val result = repository.loginActive(activeCode, mac, uid, app)
                if (result.isSuccess) {
                    // A successful result that holds null sets no further state, so uiState stays
                    // at Loading.
                    result.getOrNull()?.let { response ->
                        if (response.success) {
                            if (response.status == "active") {
                                preferencesHelper.activeCode = activeCode
                                preferencesHelper.userName = response.username
                                preferencesHelper.password = response.password
                                preferencesHelper.extraLink = response.extra_http_request
                                preferencesHelper.url =
                                    "http://${response.host}:${response.port}"

                                preferencesHelper.expireDate = response.exp_date

                                _uiState.value = UiStates.Success(response)
                                // The error count is reset only on this active path; an inactive
                                // status or success=false leave it as it is.
                                preferencesHelper.loginErrorsCount = 0
                            } else {
                                _uiState.value = UiStates.Error(XPlusApplication.instance.getString(R.string.invalid_auth))
                            }
                        } else {
                            _uiState.value = UiStates.Error(response.message)
                        }
                    }
                } else {
                    // Only a failed repository result is counted here; rejections inside a
                    // successful response are not.
                    preferencesHelper.loginErrorsCount = preferencesHelper.loginErrorsCount + 1
                    _uiState.value = UiStates.Error(XPlusApplication.instance.getString(R.string.general_error))
                }
            }
        } else {
            _uiState.value = UiStates.NoConnection
        }
    }

    fun resetUserPassword(activeCode: String) {
        viewModelScope.launch {
            val language = preferencesHelper.language
            // The password is fixed, and a missing language is sent as an empty string.
            dataSource.setSettings(
                activeCode = activeCode,
                password = "0000",
                lang = language ?: ""
            )
            // Runs only after setSettings returns, and its return value is not checked.
            preferencesHelper.isFirstLogin = false
        }
    }

}
