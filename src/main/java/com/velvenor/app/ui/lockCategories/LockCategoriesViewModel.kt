/*
 * Turns the stored live categories into LockCategory objects for the lock screen, writes single
 * lock flags back through the DAO, and sends the locked id list to the remote source under the
 * stored active code. All work runs on Dispatchers.IO and reaches the UI only through LiveData
 * posted from those threads.
 */
package com.velvenor.app.ui.lockCategories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.NetworkUtils
import com.velvenor.app.data.datasource.LockCategoryDataSource
import com.velvenor.app.data.model.LockCategory
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.LiveCategoryDao
import com.velvenor.app.utils.UiStates

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockCategoriesViewModel @Inject constructor(private val db: LiveCategoryDao, private val helper: PreferencesHelper, private val lockedCategoryDataSource: LockCategoryDataSource) : ViewModel() {
    /**
     * Every getCategories call posts this same instance, so a later call rewrites the list that
     * earlier observers already hold.
     */
    var categoriesList: ArrayList<LockCategory>
    private val _uiState = MutableLiveData<UiStates>()
    val uiState: LiveData<UiStates>
        get() = _uiState

    init {
        categoriesList = ArrayList()
    }

    /**
     * Needs network and a stored active code; without a code nothing is sent.
     */
    fun setLockedCategories(locked: List<Int>) {
        CoroutineScope(Dispatchers.IO).launch {
            if (NetworkUtils.isConnected()) {
                helper.activeCode?.let { lockedCategoryDataSource.setLockedCategories(it, locked) }
            } else {
                // Uses postValue, not setValue, because this runs on an IO thread.
                _uiState.postValue(UiStates.NoConnection)
            }
        }
    }

    /**
     * Each call returns a fresh LiveData that receives exactly one value, and an empty table
     * yields an empty list.
     */
    fun getCategories(): LiveData<List<LockCategory>> {
        val data = MutableLiveData<List<LockCategory>>()
        viewModelScope.launch(Dispatchers.IO) {
            val list = db.getAllLiveCategories()
            // Cleared here, under the list's lock, so calls that overlap (the tab's focus and its
            // click) don't append a second copy of every category.
            synchronized(categoriesList) {
                categoriesList.clear()
                for (i in list.indices) {
                    categoriesList.add(i, LockCategory(list[i].categoryId, list[i].categoryName, list[i].isLocked))
                }
            }
            data.postValue(categoriesList)
        }
        return data
    }

    fun updateLockCategory(category: LockCategory, isLock: Boolean) {
        // If the name is null, categoryName!! throws on the caller's thread before any write
        // starts.
        val model = LiveCategoriesModel(category.categoryId, category.categoryName!!, isLock)
        // Only the database row changes, so categoriesList keeps the old flag until getCategories
        // runs again.
        CoroutineScope(Dispatchers.IO).launch { db.updateLiveCategory(model) }
    }
}
