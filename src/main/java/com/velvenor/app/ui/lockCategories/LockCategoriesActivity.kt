/*
 * Shows the user's content categories with lock toggles and writes lock changes through
 * LockCategoriesViewModel. onCreate picks the phone or TV layout, wires the live, movie and series
 * buttons, starts a banner ad and observes uiState to toast the outcome of each update. Focusing
 * or clicking any type button loads categories from getCategories into the activity's list, which
 * is then pushed to the adapter. A tap flips the category's lock and saves it, but reverts and
 * saves again if that would lock every category. Pressing back sends the locked ids to the view
 * model and opens LivePlayerActivity.
 */
package com.velvenor.app.ui.lockCategories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.velvenor.app.R
import com.velvenor.app.data.model.LockCategory
import com.velvenor.app.data.model.LockCategoryResponse
import com.velvenor.app.ui.live.LivePlayerActivity
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.UiStates
import com.velvenor.app.utils.getDeviceType
import com.valdesekamdem.library.mdtoast.MDToast

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LockCategoriesActivity : Hilt_LockCategoriesActivity(), AdapterLockCategories.CategoriesCallBack {
    private val viewModel: LockCategoriesViewModel by viewModels()
    private val progress by lazy { findViewById<ProgressBar>(R.id.progress) }
    private val lock_category_rv by lazy { findViewById<RecyclerView>(R.id.lock_category_rv) }
    private val linearLive by lazy { findViewById<LinearLayout>(R.id.linearLive) }
    private val linearMovies by lazy { findViewById<LinearLayout>(R.id.linearMovies) }
    private val linearSeries by lazy { findViewById<LinearLayout>(R.id.linearSeries) }
    private val categories: MutableList<LockCategory> = mutableListOf()
    /**
     * Size of the last non-empty list loaded, which categoriesClicked compares with the locked
     * count to stop every category being locked. It stays 0 until a load returns data.
     */
    private var categoriesSize = 0
    /**
     * Lazy, so the RecyclerView is looked up and given this adapter the first time it is used,
     * which is after setContentView.
     */
    private val adapter: AdapterLockCategories by lazy {
        val adapter = AdapterLockCategories(this@LockCategoriesActivity)
        lock_category_rv.adapter = adapter
        adapter
    }

    override fun onStart() {
        super.onStart()
        hideSystemUI()
    }

    private fun hideSystemUI() {
        val decorView: View = window.decorView
        // Full-screen immersive flags, reapplied on every onStart so they return whenever the
        // activity comes back to the front.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceType = getDeviceType()
        if (deviceType == Constants.DeviceType.Phone.value) {
            setContentView(R.layout.activity_lock_categories_phone)
        } else {
            setContentView(R.layout.activity_lock_categories)
        }
        // Must follow setContentView because setUpFocus looks up its views by id.
        setUpFocus()
        MobileAds.initialize(this) {}
        val adView: AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        viewModel.uiState.observe(this) {
            onSetLockCategoryResponse(it)
        }
    }

    private fun setUpFocus() {
        progress.isVisible = true
        linearLive.tag = "live"
        linearMovies.tag = "movie"
        linearSeries.tag = "series"
        setTypeFocus(linearLive)
        setTypeFocus(linearMovies)
        setTypeFocus(linearSeries)
        // Requesting focus on the live button fires its focus listener, which starts the first
        // category load.
        linearLive.requestFocus()
    }

    private fun setTypeFocus(iconLayout: LinearLayout) {
        iconLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                progress.isVisible = true
                viewModel.getCategories().observe(this) {
                    onLockCategoriesResponse(it)
                }
            }
        }
        iconLayout.setOnClickListener {
            progress.isVisible = true
            viewModel.getCategories().observe(this) {
                onLockCategoriesResponse(it)
            }
        }
    }

    private fun onLockCategoriesResponse(list: List<LockCategory>) {
        progress.isVisible = false
        // An empty result clears the local list but leaves the adapter and categoriesSize
        // unchanged, so the previous rows stay on screen.
        categories.clear()
        if (list.isNotEmpty()) {
            categories.addAll(list)
            categoriesSize=categories.size
            adapter.updateLockCategories(categories)
        }
    }

    private fun onSetLockCategoryResponse(states: UiStates) {
        when (states) {
            is UiStates.Error -> MDToast.makeText(this, states.message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            is UiStates.Success<*> -> {
                // Assumes every success carries a LockCategoryResponse, and its message is shown
                // as a success toast.
                val resultModel = states.data as LockCategoryResponse
                MDToast.makeText(this, resultModel.message, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show()
            }
            else -> {}
        }
    }

    override fun categoriesClicked(model: LockCategory, position: Int) {
        // Flips the shared model object, so both this list and the adapter's list see the new
        // state.
        model.isLocked = !model.isLocked
        adapter.notifyItemChanged(position, model)
        viewModel.updateLockCategory(model, model.isLocked)
        // Example: with 4 categories and 3 already locked, locking the fourth makes the list size
        // 4, which equals categoriesSize. The toggle is then undone and the unlocked state saved
        // again.
        val list=categories.filter { it.isLocked }.map { it.categoryId.toInt() }
        if(list.size==categoriesSize){
            Toast.makeText(this,"You can`t Lock All Categories",Toast.LENGTH_LONG).show()
            model.isLocked = !model.isLocked
            adapter.notifyItemChanged(position, model)
            viewModel.updateLockCategory(model, model.isLocked)
        }
        Log.e("lockedCategories",list.size.toString())
    }

    override fun onBackPressed() {
        val intent = Intent(this, LivePlayerActivity::class.java)
        // Sends only the ids of categories that are locked at this moment, in list order, before
        // starting the player.
        val list=categories.filter { it.isLocked }.map { it.categoryId.toInt() }
        viewModel.setLockedCategories(list)
        startActivity(intent)
        // super.onBackPressed finishes this activity, so the player takes its place rather than
        // opening on top of it.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
