/*
 * Drives the settings screen: setSettings fetches settings from the home repository, reports
 * progress through uiState, and saves the returned password, language and instance URL into
 * preferences; clearDatabase wipes cached channels and categories and marks the next login as a
 * first login.
 */
package com.velvenor.app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.velvenor.app.R
import com.velvenor.app.XPlusApplication
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.ChannelsDao
import com.velvenor.app.data.storage.local.db.LiveCategoryDao
import com.velvenor.app.repo.HomeRepo
import com.velvenor.app.utils.UiStates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    private val homeRepo: HomeRepo,
    private val helper: PreferencesHelper,
    private val channelsDao: ChannelsDao,
    private val liveCategoryDao: LiveCategoryDao
) :
    ViewModel() {

    private val _uiState = MutableLiveData<UiStates>()
    val uiState: LiveData<UiStates>
        get() = _uiState
    var remote: MutableLiveData<Boolean> = MutableLiveData()

    fun setSettings() {
        // Without a connection no request is made, and the state goes straight to NoConnection.
        if (NetworkUtils.isConnected()) {

            _uiState.value = UiStates.Loading
            // Launched on Main so that _uiState.value can be assigned directly after the
            // suspending repository call returns.
            viewModelScope.launch(Dispatchers.Main) {
                val result = homeRepo.setSettings()
                if (result.isSuccess) {
                    result.getOrNull()?.let {
                        // Success is emitted before the preferences are written, so an observer
                        // reacting to it at once may still read the old language.
                        _uiState.value = UiStates.Success(it)
                        helper.categoryPassword = it.password
                        helper.language = it.lang
                        helper.instanceUrl = it.firebaseInstanceUrl


                    } ?: kotlin.run {
                        // A successful result that carries null is reported as Empty, not Error.
                        _uiState.value = UiStates.Empty
                    }
                } else {
                    _uiState.value =
                        UiStates.Error(XPlusApplication.instance.getString(R.string.general_error))
                }
            }
        } else {
            _uiState.value = UiStates.NoConnection
        }
    }


    fun clearDatabase() {
        viewModelScope.launch(Dispatchers.IO) {
            liveCategoryDao.clearEmptyLiveCategories()
            channelsDao.clearChannels()
            // Written only after both clears return without throwing.
            helper.isFirstLogin = true
        }

    }

}
