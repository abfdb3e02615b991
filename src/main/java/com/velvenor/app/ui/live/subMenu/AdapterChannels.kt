/*
 * Feeds a RecyclerView of channel rows from a shared ChannelModel list, drawing each row's padded
 * number, name, icon, favourite star, archive mark and EPG progress. Three pieces of state, shared
 * by binding and the holders' focus listeners, decide how a row looks: currentChannel (matched by
 * name), the focused row kept in scrollToPosition, and currentView, which decides whether rows can
 * take focus. A click reports playChannel, makes that row current and redraws every row; focus
 * reports channelHasFocus and a long press reports channelFavorite. The adapter must be attached
 * to a RecyclerView that already has a LinearLayoutManager before any holder is created.
 */
package com.velvenor.app.ui.live.subMenu

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velvenor.app.R
import com.velvenor.app.data.model.live.ChannelModel
import java.text.DecimalFormat

@SuppressLint("ResourceType")
class AdapterChannels(mContext: Context, allChannels: ArrayList<ChannelModel>?, currentChannel: ChannelModel?, currentView: String, scrollToPosition: Int , iChannelsCallback: IChannelsCallback) :
    RecyclerView.Adapter<AdapterChannels.ChannelViewHolder>() {
    private val mContext: Context
    /**
     * Held by reference, not copied, so clearChannels empties the caller's list too; it must be
     * non-null by the time the RecyclerView asks for the item count or binds a row.
     */
    private var channels: ArrayList<ChannelModel>?
    private val options: RequestOptions
    /**
     * Set in onAttachedToRecyclerView; setScrollToPosition and holder creation rely on these.
     */
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The playing channel; rows are compared to it by name, so every channel sharing that name
     * gets the current-channel styling.
     */
    private var currentChannel: ChannelModel? = null
    private var currentIndex = 0
    /**
     * Only "sub_menu_cha" and "player" make rows focusable and let the row at scrollToPosition
     * request focus when bound.
     */
    var currentView: String = ""
    /**
     * Index of the row to focus; written both by callers and by any row that gains focus, and it
     * becomes RecyclerView.NO_POSITION (-1) if focus lands on an unbound holder.
     */
    private var scrollToPosition: Int = 0
    private val iChannelsCallback: IChannelsCallback

     private var centerOfSet = 0

    init {
        this.mContext = mContext
        this.channels = allChannels
        // Shared by every icon load: scaled to fit, app logo shown until the icon arrives, and
        // both the source and the transformed image cached on disk.
        options = RequestOptions()
            .fitCenter()
            .placeholder(R.drawable.app_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
        this.currentView = currentView
        this.currentChannel = currentChannel
        this.scrollToPosition = scrollToPosition
        this.iChannelsCallback = iChannelsCallback
    }

    /**
     * Stores the target and, once attached, scrolls the list to it; before attachment only the
     * stored value takes effect, when that row is next bound.
     */
    fun setScrollToPosition(scrollToPosition: Int) {
        this.scrollToPosition = scrollToPosition
        recyclerView?.let { it.layoutManager!!.scrollToPosition(scrollToPosition) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this@AdapterChannels.recyclerView = recyclerView
        // The cast accepts only a LinearLayoutManager or a subclass; the stored reference is read
        // each time a holder is created.
        this@AdapterChannels.layoutManager = recyclerView.layoutManager as LinearLayoutManager?
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ChannelViewHolder {
        val view : View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_channel_sub_menu_tv, viewGroup, false)
        return ChannelViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val selected = this.channels!![position]

        //View Binding
        holder.linear_channel_item!!.background =
            ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal)
        // Pads the number to at least three digits: num 7 shows "007 -", num 1234 shows "1234 -".
        val decimalFormat = DecimalFormat("000")
        holder.tv_channel_num_item!!.text = (decimalFormat.format(
            selected.num
        ) + " -")
        holder.tv_channel_name_item!!.text = "" + selected.name
        Glide.with(mContext)
            .load(selected.streamIcon)
            .apply(options)
            .into(holder.img_channel_image_item!!)
        if (selected.favorite == 1) {
            holder.img_channel_star_item!!.visibility = View.VISIBLE
        } else {
            holder.img_channel_star_item!!.visibility = View.GONE
        }
        // In any other view the rows cannot take focus.
        holder.linear_channel_item!!.isFocusable =
            (currentView == "sub_menu_cha" || currentView == "player")

        // Only the row at scrollToPosition grabs focus, which fires the holder's focus listener
        // and with it the channelHasFocus callback.
        if (scrollToPosition == position && (currentView == "sub_menu_cha" || currentView == "player")) {
            holder.linear_channel_item!!.requestFocus()
        }

        // With no current channel, no row is marked.
        if (currentChannel != null && selected.name == currentChannel!!.name) {
            holder.linear_channel_item!!.background =
                ContextCompat.getDrawable(mContext, R.drawable.item_channel_new_style_focused)
            holder.isSelected!!.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.portal_selected
                )
            )
            holder.isSelected!!.visibility = View.VISIBLE
        }

        holder.timeShift!!.visibility =
            if (selected.tvArchive != null && selected.tvArchive == 1) View.VISIBLE else View.GONE


        // Runs after the block above so rows other than the current channel, including recycled
        // ones, have the selected mark hidden.
        if (currentChannel != null) {
            if (currentChannel!!.name == selected.name) {
                holder.linear_channel_item!!.background =
                    ContextCompat.getDrawable(mContext, R.drawable.item_channel_new_style_focused)
                holder.isSelected!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.portal_selected
                    )
                )
                holder.isSelected!!.visibility = View.VISIBLE
            } else {
                holder.isSelected!!.visibility = View.GONE
            }
        } else {
            holder.isSelected!!.visibility = View.GONE
        }
        // A row that holds focus here, such as one just focused above, gets the focused background
        // and the unselected icon, shown only if it is also the current channel; an unfocused row
        // gets the selected icon with the visibility already set above.
        if (holder.linear_channel_item!!.hasFocus()) {
            holder.linear_channel_item!!.background =
                ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_focused)
            holder.isSelected!!.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.portal_unselected
                )
            )
            // Compares against this row's channel.
            if (currentChannel?.name == selected.name) {
                holder.isSelected!!.visibility = View.VISIBLE
            }
        } else {
            holder.isSelected!!.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.portal_selected
                )
            )
        }
        if (selected.epgTitle != null) {
            holder.channelEpgTitle!!.text = selected.epgTitle
            holder.currentEpgProgress!!.visibility = View.VISIBLE
            holder.channelEpgTitle!!.visibility = View.VISIBLE
            val now = System.currentTimeMillis();
            // The timestamps are subtracted from System.currentTimeMillis(), so they are taken as
            // milliseconds: start 1,000,000, end 4,600,000 and now 2,800,000 give max 3,600,000
            // and progress 1,800,000, a half-full bar. ProgressBar clamps progress to 0..max, so a
            // programme not yet started shows empty and a finished one shows full.
            val max = selected.epgEndTimestamp - selected.epgStartTimestamp;
            val current = now - selected.epgStartTimestamp
            // Both Long spans are narrowed to Int, which holds up to Int.MAX_VALUE ms, about 24.8
            // days.
            holder.currentEpgProgress!!.max = max.toInt()
            holder.currentEpgProgress!!.progress = current.toInt()

        } else {
            // Cleared and hidden because a recycled holder may still show another channel's EPG.
            holder.currentEpgProgress!!.progress = 0
            holder.channelEpgTitle!!.text = ""
            holder.currentEpgProgress!!.visibility = View.GONE
            holder.channelEpgTitle!!.visibility = View.GONE
        }

        //View Click Listener
        holder.linear_channel_item!!.setOnClickListener { v ->
            if (position > -1&&  channels != null && channels!!.isNotEmpty()) {
                iChannelsCallback.playChannel(channels!![position], position)


                Log.e("bindingAdapterPosition",channels!![position].streamId.toString()+"")
                Log.e("bindingAdapterPosition",position.toString()+"")
                Log.e("bindingAdapterPosition",channels!!.size.toString()+"")


                // Marking the clicked row current and redrawing every row moves the
                // current-channel styling off the previous row.
                currentChannel = channels!![position]
                notifyDataSetChanged()

            }

        }
    }

    /**
     * Empties the shared list in place and redraws, so getItemCount becomes 0.
     */
    fun clearChannels(){
        channels?.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Throws if channels was never set.
        return channels!!.size
    }

    /**
     * Null clears the mark; every row is redrawn so the old and new current rows both restyle.
     */
    fun setCurrentChannel(currentChannel: ChannelModel?) {
        this.currentChannel = currentChannel
        notifyDataSetChanged()
    }

    /**
     * Swaps the list reference without notifying, so a caller must trigger a redraw before the new
     * data shows.
     */
    fun setChannels(channels: ArrayList<ChannelModel>) {
        this.channels = channels
    }


    /**
     * Implemented by the host: channelFavorite on long press, channelHasFocus when a bound row
     * gains focus, playChannel on click with the row's index.
     */
    interface IChannelsCallback {
        fun channelFavorite(channel: ChannelModel, position: Int)
        fun channelHasFocus(model: ChannelModel, position: Int)
        fun playChannel(channelModel: ChannelModel, index: Int)
    }

    /**
     * Inner so its listeners can read and write the adapter's channels, currentChannel,
     * scrollToPosition and callback directly.
     */
    inner class ChannelViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.linear_channel_item)
        var linear_channel_item: LinearLayout? = null

        @JvmField
        @BindView(R.id.tv_channel_num_item)
        var tv_channel_num_item: TextView? = null

        @JvmField
        @BindView(R.id.img_channel_image_item)
        var img_channel_image_item: ImageView? = null

        @JvmField
        @BindView(R.id.img_channel_star_item)
        var img_channel_star_item: ImageView? = null

        @JvmField
        @BindView(R.id.tv_channel_name_item)
        var tv_channel_name_item: TextView? = null

        @JvmField
        @BindView(R.id.is_archive)
        var timeShift: ImageView? = null

        @JvmField
        @BindView(R.id.is_selected)
        var isSelected: ImageView? = null

        @JvmField
        @BindView(R.id.channelEpgTitle)
        var channelEpgTitle: TextView? = null

        @JvmField
        @BindView(R.id.currentEpgProgress)
        var currentEpgProgress: ProgressBar? = null

        init {
            ButterKnife.bind(this, itemView)
            // Reads the attached layout manager, so creating a holder before
            // onAttachedToRecyclerView, or with no layout manager set, throws.
            centerOfSet = layoutManager!!.height / 10
            linear_channel_item!!.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Focus moves the shared position, so notifyFocusedItem and
                        // getScrollToPosition follow the row the user is on.
                        currentIndex = bindingAdapterPosition
                        scrollToPosition = bindingAdapterPosition
                        linear_channel_item!!.background =
                            ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_focused)
                        // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound
                        // to an item, so indexing into channels is guarded.
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            if (currentChannel != null && channels!![bindingAdapterPosition].name == currentChannel!!.name) {
                                isSelected!!.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mContext,
                                        R.drawable.portal_unselected
                                    )
                                )
                                isSelected!!.visibility = View.VISIBLE
                            }
                        }
                        if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                            iChannelsCallback.channelHasFocus(
                                channels!![bindingAdapterPosition],
                                bindingAdapterPosition
                            )
                        }
                        // Light progress background while focused and a dark one when not; on
                        // focus the icon switches to unselected whether or not it is visible.
                        currentEpgProgress!!.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.progress_bg
                        )
                        isSelected!!.setImageDrawable(
                        ContextCompat.getDrawable(mContext, R.drawable.portal_unselected)
                        )

                    } else {
                        // Losing focus restores the styling a bind would give: the current
                        // channel's highlight and selected icon, or the normal background.
                        if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                            if (currentChannel != null) {
                                if (channels!![bindingAdapterPosition].name == currentChannel!!.name) {
                                    linear_channel_item!!.background =
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.item_channel_new_style_focused
                                        )
                                    isSelected!!.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.portal_selected
                                        )
                                    )
                                    isSelected!!.visibility = View.VISIBLE
                                } else {
                                    linear_channel_item!!.background =
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.item_channel_style_normal
                                        )
                                }
                            } else {
                                linear_channel_item!!.background =
                                    ContextCompat.getDrawable(
                                        mContext,
                                        R.drawable.item_channel_style_normal
                                    )
                            }
                        } else {
                            linear_channel_item!!.background =
                                ContextCompat.getDrawable(mContext, R.drawable.item_channel_style_normal)
                        }
                        currentEpgProgress!!.progressDrawable = ContextCompat.getDrawable(
                            mContext,
                            R.drawable.progress_bg_dark
                        )
                        isSelected!!.setImageDrawable(
                            ContextCompat.getDrawable(mContext, R.drawable.portal_selected)
                        )
                    }
                }
        }
        @OnClick(R.id.linear_channel_item)
        fun play() {

        }

        @OnLongClick(R.id.linear_channel_item)
        fun channelFavorite(): Boolean {
            // Returning true consumes the long press, so no click, and so no playChannel, follows
            // it.
            if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                iChannelsCallback.channelFavorite(
                    channels!![bindingAdapterPosition],
                    bindingAdapterPosition
                )
            }
            return true
        }

    }

    fun getScrollToPosition(): Int {
        return scrollToPosition
    }

    /**
     * Rebinds only the row at scrollToPosition, skipping -1 or any index past the end. The payload
     * is passed along, but with no payload-aware onBindViewHolder override the full bind runs.
     */
    fun notifyFocusedItem() {
        channels?.let { list ->
            if(list.size > scrollToPosition && scrollToPosition >=0 && scrollToPosition < list.size) {
                notifyItemChanged(scrollToPosition,list[scrollToPosition])
            }
        }

    }
}
