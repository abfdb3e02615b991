/*
 * Holds the live-TV screen state: on construction it loads favourites, settings, channels and
 * locked categories in the background. It then wires three trigger LiveData through switchMap, so
 * a caller sets a category or channel id and observes the matching output. The special category
 * ids "-1", "-10" and "-2" pick favourites, radio and all channels, and any other id is passed to
 * the DAO as a real category. Favourite and lock changes are written through the repositories and
 * DAOs on the IO dispatcher.
 */
package com.velvenor.app.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.util.Log
import com.velvenor.app.data.datasource.LockCategoryDataSource
import com.velvenor.app.data.datasource.SettingDataSource
import com.velvenor.app.data.model.Favourites
import com.velvenor.app.data.model.LockedCategories
import com.velvenor.app.data.model.Resource
import com.velvenor.app.data.model.SettingModel
import com.velvenor.app.data.model.guide.Epg
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.data.storage.local.db.ChannelsDao
import com.velvenor.app.data.storage.local.db.LiveCategoryDao
import com.velvenor.app.repo.HomeRepo
import com.velvenor.app.repo.LiveRepository
import com.velvenor.app.repo.LiveZalRepository
import com.velvenor.app.utils.EncryptionManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveViewModel @Inject constructor(
    var helper: PreferencesHelper,
    private val homeRepo: HomeRepo,
    private val liveRepo: LiveRepository,
    private val channelsDao: ChannelsDao,
    private val liveCategoryDao: LiveCategoryDao,
    private val lockCategoryDataSource: LockCategoryDataSource,
    private val settingsDataSource: SettingDataSource,
    private val repository: LiveZalRepository
) : ViewModel() {

    /**
     * Plain public fields marked JvmField so Java callers read and write them directly, with no
     * getters or setters.
     */
    @JvmField
    var isSearchOpened = false
    @JvmField
    var currentCategory: LiveCategoriesModel? = null

    /**
     * Gets the trimmed language string from initSettings, but only when it differs from the stored
     * preference.
     */
    private val langTrigger = MutableLiveData<String>()

    /**
     * Copied from preferences only when both user name and password are present, so the two stay
     * null together.
     */
    private var userName: String? = null
    private var password: String? = null

    /**
     * Each category id set here makes channelsLiveData switch to a fresh LiveData that is filled
     * once on IO.
     */
    private val channelsTrigger: MutableLiveData<String>

    @JvmField
    var channelsWithEPGTrigger: MutableLiveData<String>
    @JvmField
    var infoTrigger: MutableLiveData<String>

    /**
     * Follows infoTrigger: every new channel id swaps to the repository's LiveData for that
     * channel.
     */
    val channelInfoLiveData: LiveData<Resource<Epg>>

    @JvmField
    var channelsWithEPGLiveData: LiveData<List<ChannelModel>>

    val channelsLiveData: LiveData<List<ChannelModel>>

    init {
        if (helper.userName != null && helper.password != null) {
            userName = helper.userName
            password = helper.password
        }

        // This scope is not tied to the view model, so the startup load keeps running after the
        // model is cleared. The whole chain runs only when favourites load: settings, then
        // channels, then locked categories, then categories, then clearing long EPGs.
        CoroutineScope(Dispatchers.IO).launch {
            val resultFavourites: Result<Favourites> = homeRepo.getFavourites()
            if (resultFavourites.isSuccess) {

                // Without a stored active code the load ends here, before channels or categories
                // load.
                val result = settingsDataSource.getSettings(
                    helper.activeCode ?: return@launch
                )

                EncryptionManager.decrypt("")

                Log.e("SettingData", "")

                // A settings failure only skips initSettings; channels and categories still load.
                if (result.isSuccess) {
                    initSettings(result.getOrNull())
                }

                liveRepo.getChannels(
                    resultFavourites.getOrDefault(Favourites(emptyList())).favourites.map { it.stream_id }
                )
                // The active code was already checked for null above, so the non-null assertion
                // relies on it not changing in between.
                val resultLockCategories = lockCategoryDataSource.getLockedCategories(
                    helper.activeCode!!
                )

                // Keeps only locked entries and parses their ids as Int. For example, {"5",
                // locked} and {"7", unlocked} give [5], while a non-numeric id throws
                // NumberFormatException.
                val ids =
                    (resultLockCategories.getOrDefault(LockedCategories(emptyList())).lockedCategories.filter { it.isLocked }
                        .map { it.categoryId.toInt() })

                liveRepo.getLiveCategories(ids)

                liveRepo.clearLongEpgs()
            }
        }

        // switchMap drops the previous source on each new trigger value, so only the latest
        // category id's result is seen.
        channelsWithEPGTrigger = MutableLiveData()
        channelsWithEPGLiveData = Transformations.switchMap(channelsWithEPGTrigger) { categoryId ->
            getChannelsWithEPGLiveData(categoryId)
        }

        channelsTrigger = MutableLiveData()
        channelsLiveData = Transformations.switchMap(channelsTrigger) { categoryId ->
            val channels = MutableLiveData<List<ChannelModel>>()

            // postValue is needed because the value is set from an IO thread, not the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                channels.postValue(getChannels(categoryId))
            }

            channels
        }

        infoTrigger = MutableLiveData()
        channelInfoLiveData = Transformations.switchMap(infoTrigger) { channelId ->
            repository.getChannelInfoLiveData(
                channelId
            )
        }
    }

    /**
     * Unlike startup, this loads channels even when favourites fail, using an empty favourites
     * list. It does not reload settings or clear EPGs, and does nothing without an active code.
     */
    fun loadContent() {
        viewModelScope.launch(Dispatchers.IO) {
            val activeCode = helper.activeCode ?: return@launch
            val resultFavourites: Result<Favourites> = homeRepo.getFavourites()
            liveRepo.getChannels(
                resultFavourites.getOrDefault(Favourites(emptyList())).favourites.map { it.stream_id }
            )
            val resultLockCategories =
                lockCategoryDataSource.getLockedCategories(activeCode)

            val ids =
                (resultLockCategories.getOrDefault(LockedCategories(emptyList())).lockedCategories.filter { it.isLocked }
                    .map { it.categoryId.toInt() })
            liveRepo.getLiveCategories(ids)
        }
    }

    /**
     * Setting value directly means this must be called on the main thread.
     */
    fun getChannelInfo(channelId: String) {
        infoTrigger.value = channelId
    }

    /**
     * The channel is first written through the local repository, then flag 1 with its stream id is
     * sent to the home repository.
     */
    fun addChannelToFavorites(channel: ChannelModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.addChannelToFavorites(channel)
            homeRepo.setFavourites(1, channel.streamId.toString())
        }
    }

    /**
     * Mirrors addChannelToFavorites but sends flag 0.
     */
    fun removeChannelFromFavorites(channel: ChannelModel) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeChannelFromFavorites(channel)
            homeRepo.setFavourites(0, channel.streamId.toString())
        }
    }

    fun getChannelsByCategoryId(categoryId: String) {
        channelsTrigger.value = categoryId
    }

    /**
     * Maps special ids to DAO queries: "-1" gives favourites, "-10" gives radio, "-2" gives all
     * channels, and any other value, such as "12", is queried as a category id.
     */
    suspend fun getChannels(categoryId: String): List<ChannelModel> {
        return when (categoryId) {
            "-1" -> channelsDao.getFavoriteChannels()
            "-10" -> channelsDao.getRadioChannels()
            "-2" -> channelsDao.getAllChannels()

            else -> channelsDao.getChannelsByCategoryId(categoryId)
        }
    }

    /**
     * "-1" and real categories return the DAO's own LiveData, so database changes keep flowing.
     * "-10" and "-2" return a one-time snapshot from getChannels without the EPG query.
     */
    private fun getChannelsWithEPGLiveData(categoryId: String): LiveData<List<ChannelModel>> {
        // Live channels along with their EPG data
        return when (categoryId) {
            "-1" -> channelsDao.getChannelsWithEPGByFavorite()
            "-10", "-2" -> MutableLiveData<List<ChannelModel>>().also { data ->
                viewModelScope.launch(Dispatchers.IO) { data.postValue(getChannels(categoryId)) }
            }
            else -> channelsDao.getChannelsWithEPGByCategoryId(categoryId)
        }
    }

    fun getCategoryLiveData(): LiveData<List<LiveCategoriesModel>> {
        return liveCategoryDao.getAllCategories()
    }

    /**
     * Only "-2" and "-1" are special here; "-10" falls through to the per-category query like any
     * other id.
     */
    suspend fun getListChannelsByCategoryId(id: String): List<ChannelModel> {
        if (id == "-2")
            return channelsDao.getAllChannelsForChannelNumberSearch()
        else if (id == "-1")
            return channelsDao.getFavoriteList()
        else
            return channelsDao.getListChannelsByCategoryId(
                id
            )
    }

    suspend fun updateChannelRedirectionUrl(streamId: Int, url: String) {
        channelsDao.updateChannelRedirectionUrl(streamId, url)
    }

    suspend fun getChannelsForChannelNumberSearch(num: Int): ChannelModel? {
        return channelsDao.getChannelsForChannelNumberSearch(num)
    }

    /**
     * The all-channels pseudo category "-2" can never be locked. The flag changes in memory at
     * once, and the database write follows asynchronously.
     */
    fun lockCategory(category: LiveCategoriesModel) {

        if (category.categoryId != "-2") {
            category.isLocked = true
            viewModelScope.launch(Dispatchers.IO) {
                liveCategoryDao.updateLiveCategory(category)
            }
        }
    }

    fun unlockCategory(category: LiveCategoriesModel) {

        // Writes only when the category is currently locked, so unlocking an already unlocked one
        // does nothing.
        if (category.isLocked) {
            category.isLocked = false
            viewModelScope.launch(Dispatchers.IO) {
                liveCategoryDao.updateLiveCategory(category)
            }
        }

    }

    fun updateLastWatchChannel(channelModel: ChannelModel?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null argument throws NullPointerException inside the coroutine, so callers must
            // pass a channel.
            channelsDao.updateChannel(channelModel!!)
        }
    }

    fun clearChannelsRedirectionUrl() {
        // Uses a standalone scope, so clearing continues even if the view model is cleared first.
        CoroutineScope(Dispatchers.IO).launch {
            channelsDao.clearChannelsRedirectionsUrls()
        }
    }

    /**
     * Uses the same query as the "-2" branch of getChannels, unlike getAllChannels below, which
     * uses the channel-number search query.
     */
    suspend fun getMyAllChannelsforLastChannel():List<ChannelModel>{
        return channelsDao.getAllChannels()
    }

    suspend fun getAllChannels():List<ChannelModel>{
        return channelsDao.getAllChannelsForChannelNumberSearch()
    }

    suspend fun getAllChannelsByKeyword(keyword:String):List<ChannelModel>{
        return channelsDao.getChannelsSearch(keyword)
    }

    /**
     * A null setting leaves every preference unchanged. Language and category password are stored
     * trimmed, and the language is compared after trimming, so " en" and "en" count as equal.
     */
    private fun initSettings(setting: SettingModel?) {
        setting?.let {
            Log.e("initSettings", it.toString())
            helper.rcCodeImg = it.rc
            helper.rcAndroidQr = it.rcqrandroid
            helper.rcIosQr = it.rcqrios
            helper.androidQrCodeImg = it.androidQrCodeImage
            helper.iosQrCodeImg = it.appleQrCOdeImage
            helper.extraQRCodeImageOne = it.qrcodeimage
            helper.extraQRCodeImageTwo = it.qrcodeimage2
            helper.categoryPassword = it.password.toString().trim()

            if (helper.language != it.lang.toString().trim()) {
                helper.language = it.lang.toString().trim()
                langTrigger.postValue(it.lang.toString().trim())
            }
        }
    }
}
