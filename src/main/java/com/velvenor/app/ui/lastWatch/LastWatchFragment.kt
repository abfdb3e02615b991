/*
 * Shows the channels emitted by lastWatchViewModel.liveWatchHistory in a RecyclerView through
 * LastWatchAdapter. onCreateView finds the RecyclerView before onViewCreated builds the adapter,
 * which has to happen in that order because recyclerView is lateinit. Choosing a row writes its
 * category and position into PreferencesHelper and finishes the activity. Players are released on
 * pause and stop, and again with forget = true when the view is destroyed.
 */
package com.velvenor.app.ui.lastWatch

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.ui.LastWatchViewModel
import com.velvenor.app.ui.search.SearchViewModel
import com.velvenor.app.utils.PlayerViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LastWatchFragment : Hilt_LastWatchFragment() {

    private lateinit var recyclerView: RecyclerView
    private var mAdapter: LastWatchAdapter? = null
    /**
     * The adapter holds this same list and refills it in updateList.
     */
    private val modelList: ArrayList<ChannelModel> = ArrayList()
    private val lastWatchViewModel: LastWatchViewModel by viewModels()
    private val searchViewModel: SearchViewModel by viewModels()

    @Inject
    lateinit var helper: PreferencesHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_last_watch, container, false)
        findViews(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        // The observer is tied to the view's lifecycle, so a recreated view doesn't add another.
        // Null emissions are skipped, and mAdapter?. ignores updates when there is no adapter.
        lastWatchViewModel.liveWatchHistory.observe(viewLifecycleOwner) {
            if (it != null)
                mAdapter?.updateList(it)
        }
        lastWatchViewModel.loadLiveWatchHistoryChannels()
        searchViewModel.loadAllChannels()
    }

    private fun findViews(v: View) {
        recyclerView = v.findViewById(R.id.recycler_view)
    }

    private fun setAdapter() {
        val lastWatchAdapter = LastWatchAdapter(modelList, helper)
        mAdapter = lastWatchAdapter
        // Tells the RecyclerView that adapter changes don't change its own size, so it needn't
        // relayout itself on each update.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = lastWatchAdapter
        lastWatchAdapter.setOnItemClickListener(object : LastWatchAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, model: ChannelModel) {
                Log.e("Lastwatch", "lastPlayedChannel.toString()")
                // Stores the channel's category and its index in that category's list, then closes
                // the hosting activity.
                lifecycleScope.launch {
                    // Throws if the model has no categoryId.
                    helper.categoryId = model.categoryId!!
                    // indexOf compares with equals and gives -1 if the model is not in the list;
                    // if it is the third channel, channelId becomes 2.
                    helper.channelId = lastWatchViewModel.db.getListChannelsByCategoryId(helper.categoryId).indexOf(model)
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * Players are released on both pause and stop.
     */
    override fun onPause() {
        super.onPause()
        PlayerViewAdapter.releaseAllPlayers()
    }

    override fun onStop() {
        super.onStop()
        PlayerViewAdapter.releaseAllPlayers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike onPause and onStop, this call passes forget = true once the row views are gone.
        PlayerViewAdapter.releaseAllPlayers(forget = true)
    }
}
