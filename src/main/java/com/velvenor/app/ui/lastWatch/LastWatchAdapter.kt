/*
 * Shows ChannelModel rows in a RecyclerView, binding each row's layout to its channel, its
 * position, the preferences helper and the adapter itself as player callback. The adapter keeps
 * the list it is given and refills that same object in updateList. When a row gains focus, its
 * position goes to PlayerViewAdapter.playIndexThenPausePreviousPlayer and a red border is drawn;
 * when a row is recycled, its position goes to PlayerViewAdapter.releaseRecycledPlayers. Clicks go
 * to the listener from setOnItemClickListener, which must be set before any row is clicked.
 */
package com.velvenor.app.ui.lastWatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.velvenor.app.R
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.data.storage.local.PreferencesHelper
import com.velvenor.app.databinding.ItemLastWatchListBinding
import com.velvenor.app.utils.PlayerStateCallback
import com.velvenor.app.utils.PlayerViewAdapter

class LastWatchAdapter(private val modelList: ArrayList<ChannelModel>, var helper: PreferencesHelper) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PlayerStateCallback {
    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, model: ChannelModel)
    }

    /**
     * Empties the held list and copies the new items into it, so the caller's list that was passed
     * to the constructor changes too; notifyDataSetChanged then rebinds every row.
     */
    fun updateList(modelList: List<ChannelModel>) {
        this.modelList.clear()
        this.modelList.addAll(modelList)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored: every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VideoPlayerViewHolder {
        val binding: ItemLastWatchListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_last_watch_list, viewGroup, false
        )
        return VideoPlayerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoPlayerViewHolder -> {
                val mediaObject = getItem(position)
                holder.onBind(mediaObject)
            }
        }
    }

    /**
     * The position is read before super runs and can be RecyclerView.NO_POSITION (-1) if the item
     * was already removed.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        PlayerViewAdapter.releaseRecycledPlayers(position)
        super.onViewRecycled(holder)
    }

    /**
     * These four player events are accepted but do nothing; the adapter is still handed to every
     * row's binding as its callback.
     */
    override fun onStartedPlaying(player: Player) {

    }


    override fun onVideoBuffering(player: Player) {

    }

    override fun onFinishedPlaying(player: Player) {

    }

    override fun onVideoDurationRetrieved(duration: Long, player: Player) {

    }

    inner class VideoPlayerViewHolder(private val binding: ItemLastWatchListBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun onBind(model: ChannelModel) {
            val adapter = this@LastWatchAdapter
            // The position is read when the click happens, but the model is the one captured at
            // bind time.
            itemView.setOnClickListener { view -> adapter.mItemClickListener!!.onItemClick(view, bindingAdapterPosition, model) }
            binding.dataModel = model
            binding.callback = adapter
            binding.index = bindingAdapterPosition
            binding.helper = adapter.helper
            // Applies the bound variables now instead of on the next frame, so the row is complete
            // before it is measured.
            binding.executePendingBindings()
            binding.parentLayout.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    PlayerViewAdapter.playIndexThenPausePreviousPlayer(bindingAdapterPosition)
                    v.setBackgroundResource(R.drawable.guide_background_border_red)
                } else
                    v.background = null
            }
        }
    }


    override fun getItemCount(): Int {
        return modelList.size
    }

    private fun getItem(position: Int): ChannelModel {
        return modelList[position]
    }


    fun setOnItemClickListener(mItemClickListener: OnItemClickListener?) {
        this.mItemClickListener = mItemClickListener
    }
}
