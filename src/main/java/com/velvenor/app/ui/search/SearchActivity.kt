/*
 * Shows a searchable list of live channels. Each edit in the search field makes sure the full
 * channel list is loaded and posts the text to the view model, whose channelsLiveData results are
 * pushed into the list adapter. Tapping a result saves its category and its position within that
 * category to preferences, then opens the live player. A long press flips the channel's favorite
 * state and redraws that row. The layout is chosen by device type, and the lazily found views must
 * not be touched before setContentView runs in onCreate.
 */
package com.velvenor.app.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.live.LivePlayerActivity
import com.velvenor.app.ui.live.LiveViewModel
import com.velvenor.app.ui.search.adapter.AdapterChannelsSearch
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.getDeviceType
import com.velvenor.app.utils.hideSystemUI
import com.velvenor.app.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() , AdapterChannelsSearch.ChannelsSearchCallback{

    @Inject
    lateinit var helper: PreferencesHelper

    companion object {
        @JvmStatic
        fun start(context: Context, query: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("query", query)
            context.startActivity(intent)
        }
    }

    internal val viewModel: SearchViewModel by viewModels()
    private val liveViewModel: LiveViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        hideSystemUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any device type other than Phone gets the TV layout, so both layouts need views with the
        // rv_search and ed_search ids.
        when (getDeviceType()) {
            Constants.DeviceType.Phone.value ->{
                setContentView(R.layout.activity_search_phone)
            }
            else -> {
                setContentView(R.layout.activity_search_tv)
            }
        }

        viewModel.channelsLiveData.observe(this) { channels ->
            onChannelsResponse(channels)
        }

        rv_search.adapter = adapterChannelsSearch
        setupSearchListener()
        ed_search.requestFocus()
    }

    private fun onChannelsResponse(response: List<ChannelModel>) {
        adapterChannelsSearch.updateChannels(response)
    }
    /**
     * The lookup runs on first access, which happens in onCreate after setContentView has attached
     * a layout.
     */
    private val rv_search by lazy {
        findViewById<RecyclerView>(R.id.rv_search)
    }
    private val ed_search by lazy {
        findViewById<EditText>(R.id.ed_search)
    }
    private val adapterChannelsSearch by lazy { AdapterChannelsSearch(this) }
    private fun setupSearchListener(){
        ed_search.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // This runs on every edit, so each keystroke launches its own IO coroutine;
                // postValue is needed because the value is set off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.loadAllChannelsOnce()
                    viewModel.searchTextChannels.postValue(s.toString())
                }
            }
        })
    }

    override fun searchChannelClicked(model: ChannelModel) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The !! throws if the clicked channel has no category.
            helper.categoryId = model.categoryId!!
            val list = liveViewModel.getListChannelsByCategoryId(helper.categoryId)
            // The position comes from equals-based lookup in the category's list, so a channel
            // third in its category stores 2, and a channel not found stores -1.
            helper.channelId = list.indexOf(model)
            val intent = Intent(this@SearchActivity,LivePlayerActivity::class.java)
            startActivity(intent)
        }

    }

    override fun searchChannelLongClicked(model: ChannelModel, index: Int) {
        // Only a favorite value of 1 counts as already favorite; any other value adds the channel.
        if (model.favorite == 1) {
            val msg = resources.getString(R.string.remove_from_favourites)
            toast(msg)
            viewModel.removeChannelFromFavorites(model)
        } else {
            val msg = resources.getString(R.string.add_to_favourites)
            toast(msg)
            viewModel.addChannelToFavorites(model)
        }
        // The index is the row position the adapter passed in, so only that row is redrawn.
        adapterChannelsSearch.notifyItemChanged(index)
    }

}
