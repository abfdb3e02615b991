/*
 * Loads favourite categories and items from FavoriteDao on the IO dispatcher, driven by two
 * trigger LiveData. Posting a type to catTrigger reloads that type's categories. Posting a
 * category id to catIdTrigger reloads its items, using whatever type catTrigger holds at that
 * moment, so the type should be set first. Both add methods insert through FavouritesRepo and then
 * repost the current type to refresh the categories.
 */
package com.velvenor.app.ui.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.model.favorite.FavoriteItem
import com.velvenor.app.data.storage.local.db.FavoriteDao
import com.velvenor.app.repo.FavouritesRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteViewModel @Inject constructor(private val favouritesRepo: FavouritesRepo, internal val favoriteDao: FavoriteDao) :
    ViewModel() {

    var catTrigger  : MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Each new trigger value yields a fresh LiveData filled by a background query. switchMap drops
     * the previous one, so a slow older result no longer reaches observers.
     */
    var favoriteCategories : LiveData<List<FavoriteCategory>> = Transformations.switchMap(catTrigger){
        return@switchMap MutableLiveData<List<FavoriteCategory>>().apply {
            viewModelScope.launch ( Dispatchers.IO ) {
                this@apply.postValue(favoriteDao.getFavoriteCategory(it))
            }
        }
    }

    var catIdTrigger  : MutableLiveData<Int> = MutableLiveData<Int>()

    var favoriteList : LiveData<List<FavoriteItem>> = Transformations.switchMap(catIdTrigger){
        return@switchMap MutableLiveData<List<FavoriteItem>>().apply {
            viewModelScope.launch ( Dispatchers.IO ) {
                this@apply.postValue(favoriteDao.getFavoriteList(catTrigger.value.orEmpty(),it))
            }
        }
    }

    fun insertGeneralCategory(){
        viewModelScope.launch(Dispatchers.IO) {
            // Adds a category named "general" of the type being listed.
            favouritesRepo.addNewFavoriteCategory(FavoriteCategory("general" ,catTrigger.value))
            // Posting the same value again still re-runs switchMap once the insert call returns,
            // reloading the categories so "general" appears.
            catTrigger.postValue(catTrigger.value)
        }
    }

    fun addNewCategory(category: FavoriteCategory){
        viewModelScope.launch(Dispatchers.IO) {
            favouritesRepo.addNewFavoriteCategory(category)
            // Reloads the categories of the type, so the new one is listed.
            catTrigger.postValue(catTrigger.value)
        }
    }

}
