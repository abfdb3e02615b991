/*
 * Shows favourite categories and their items by wiring FavoriteViewModel's LiveData to two
 * RecyclerView adapters. The type passed in the start intent goes to catTrigger. When categories
 * arrive, the first one is selected through catIdTrigger, and clicking or focusing a category sets
 * catIdTrigger again. favoriteList, observed separately, fills the item list. Clicking a live item
 * builds a stream url from the stored server url, credentials and item id and opens PlayerExo. The
 * layout is chosen by device type, and the locale is applied both when the base context is
 * attached and in onCreate.
 */
package com.velvenor.app.ui.favourites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.XPlusApplication
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.data.model.favorite.FavoriteItem
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.favourites.favofiteDialog.AdapterCategories
import com.velvenor.app.ui.player.PlayerExo
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.MyContextWrapper
import com.velvenor.app.utils.getDeviceType
import com.velvenor.app.utils.setLocale
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity() {

    @Inject
    lateinit var helper: PreferencesHelper

    private val viewModel: FavoriteViewModel by viewModels()
    var userName: String? = null
    var password: String? = null

    private val loginLoadingView: ProgressBar by lazy { findViewById<ProgressBar>(R.id.loginLoadingView) }
    private val itemsRv: RecyclerView by lazy { findViewById(R.id.items_rv) }
    private val categoriesRv: RecyclerView by lazy { findViewById(R.id.categories_rv) }
    private val noContentTxt: TextView by lazy { findViewById(R.id.no_content_txt) }

    var adapterCategories: AdapterCategories? = null
    var adapter: FavoriteAdapter? = null
    private var type: String? = null

    private var adapterCallback: FavoriteAdapter.IItemsCallback = object : FavoriteAdapter.IItemsCallback {
        override fun itemClicked(model: FavoriteItem) {
            if (model.type == "live") {
                val url = helper.url + "/live/" + helper.userName + "/" + helper.password + "/" + model.id + ".ts"
                PlayerExo.start(this@FavoriteActivity,url, "live")
            }
        }

    }

    companion object {
        /**
         * type may be null and is passed on unchanged to catTrigger in initValues.
         */
        fun start(context: Context, type: String?) {
            val intent = Intent(context, FavoriteActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Builds its own PreferencesHelper because attachBaseContext runs before Hilt has injected
     * helper.
     */
    private fun getPreferenceHelper(): PreferencesHelper {
        val applicationContext = XPlusApplication.instance.applicationContext
        return PreferencesHelper(applicationContext)
    }

    override fun attachBaseContext(newBase: Context) {
        val lang = getPreferenceHelper().language
        super.attachBaseContext(MyContextWrapper.wrap(newBase, lang))
    }

    /**
     * super.onCreate must run first because Hilt injects helper there, and setLocale reads it on
     * the next line.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(this, helper.language)
        if (getDeviceType() == Constants.DeviceType.Phone.value) {
            setContentView(R.layout.activity_favorite_phone)
        } else {
            setContentView(R.layout.activity_favorite_tv)
        }

        // Observers tied to this lifecycle deliver only once the activity is started, so the
        // adapters created below already exist when the callbacks dereference them with !!.
        viewModel.favoriteCategories.observe(this, this@FavoriteActivity::onCategoriesResponse)
        viewModel.favoriteList.observe(this, this@FavoriteActivity::onFavoritesResponse)

        adapter = FavoriteAdapter(this, adapterCallback)
        adapterCategories = AdapterCategories()

        // Both click and focus select a category, so moving focus on TV switches categories
        // without a click; position is ignored.
        adapterCategories?.categoriesClickCallback = { category, position -> viewModel.catIdTrigger.value = category.categoryId }
        adapterCategories?.categoriesFocusCallback = { isFocused, category, position -> viewModel.catIdTrigger.value = category.categoryId }

        initValues()
    }

    /**
     * An empty list still clears the adapter, but the adapter is attached to itemsRv only on the
     * non-empty path.
     */
    private fun onFavoritesResponse(favoriteItems: List<FavoriteItem>) {
        if (favoriteItems.isNotEmpty()) {
            adapter!!.setItems(favoriteItems)
            itemsRv.adapter = adapter
            noContentTxt.visibility = View.GONE
        } else {
            adapter!!.setItems(favoriteItems)
            noContentTxt.visibility = View.VISIBLE
        }
    }

    private fun onCategoriesResponse(favoriteCategories: List<FavoriteCategory>) {
        // Hides the spinner shown in initValues, whether or not any categories came back.
        loginLoadingView.visibility = View.GONE
        noContentTxt.visibility = View.GONE
        if (favoriteCategories.isNotEmpty()) {
            // Auto-selects the first category so items load without user input.
            viewModel.catIdTrigger.value = favoriteCategories[0].categoryId
        } else {
            noContentTxt.visibility = View.VISIBLE
        }

        adapterCategories!!.setCategories(favoriteCategories)
        categoriesRv.adapter = adapterCategories
        adapterCategories!!.notifyDataSetChanged()
    }

    /**
     * The sticky immersive flags hide the navigation and status bars, and swipes only reveal them
     * temporarily.
     */
    private fun hideSystemUI() {

        val decorView = window.decorView

        val uiOptions = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Hide navigation bar.
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                // Hide status and title bar.
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        decorView.systemUiVisibility = uiOptions
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start because the flags are reset when the activity returns to the
        // foreground.
        hideSystemUI()
    }

    /**
     * Initializes values from prefs or intent
     */
    private fun initValues() {
        userName = helper.userName
        password = helper.password
        // Stays visible until onCategoriesResponse hides it.
        loginLoadingView.visibility = View.VISIBLE
        if (this.intent != null) {
            type = intent.getStringExtra("type")
            // The type, which may be null, is the only input this activity passes to the view
            // model at startup.
            viewModel.catTrigger.value = type
        }

    }
}
