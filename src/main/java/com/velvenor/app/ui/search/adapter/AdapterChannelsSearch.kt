/*
 * Shows channel search results in a RecyclerView. updateChannels replaces the whole list and
 * redraws every row, and each bound row shows the channel's number, name, star and icon. Taps and
 * long presses on a row go to the ChannelsSearchCallback given at construction.
 */
package com.velvenor.app.ui.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvenor.app.R
import com.velvenor.app.data.model.live.ChannelModel

class AdapterChannelsSearch(
    private val callback: ChannelsSearchCallback
) : RecyclerView.Adapter<AdapterChannelsSearch.ChannelViewHolder>() {
    private val channels: MutableList<ChannelModel> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateChannels(list: List<ChannelModel>) {
        channels.clear()
        channels.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_channel_search, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val model = channels[position]
        // A null num leaves the number text null, so the field shows empty.
        holder.channelNum.text = model.num?.toString()
        holder.channelName.text = model.name
        // The star shows only when favorite is exactly 1; any other value hides it.
        holder.channelStar.isVisible = model.favorite == 1
        Glide.with(holder.itemView).load(model.streamIcon).into(holder.channelImage)
        holder.itemView.setOnClickListener { callback.searchChannelClicked(model) }
        // Returning true consumes the long press, so the plain click listener does not fire as
        // well. The position is read at press time rather than bind time, so it follows moves; it
        // is NO_POSITION if the row is being removed.
        holder.itemView.setOnLongClickListener {
            callback.searchChannelLongClicked(model, holder.adapterPosition)
            true
        }
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val channelNum: TextView = itemView.findViewById(R.id.tv_channel_num_item)
        val channelImage: ImageView = itemView.findViewById(R.id.img_channel_image_item)
        val channelName: TextView = itemView.findViewById(R.id.tv_channel_name_item)
        val channelStar: ImageView = itemView.findViewById(R.id.img_channel_star_item)
    }

    interface ChannelsSearchCallback {
        fun searchChannelClicked(model: ChannelModel)
        fun searchChannelLongClicked(model: ChannelModel, index: Int)
    }
}
