/*
 * Displays guide listings as rows showing a title, a start time and a play icon that appears only
 * when the listing has a playback URL. setData replaces the whole list and rebinds every row.
 * scrollToPosition both scrolls the attached RecyclerView and picks which row is highlighted and,
 * in "epg_List" mode, focused. Clicks and focus changes go out through the callback given to the
 * constructor. Before the adapter is attached, setting scrollToPosition only stores the index.
 */
package com.velvenor.app.ui.live

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvenor.app.R
import com.velvenor.app.data.model.guide.EpgListing

import java.text.SimpleDateFormat
import java.util.Locale

class AdapterEpg(private val callback: IEpgListingsCallback) : RecyclerView.Adapter<AdapterEpg.EpgViewHolder>() {
    /**
     * playEpgListing is called only for listings with a non-empty playback_url; epgItemFocused is
     * called whenever a bound row gains focus.
     */
    interface IEpgListingsCallback {
        fun epgItemFocused(listing: EpgListing)
        fun playEpgListing(listing: EpgListing)
    }

    /**
     * The setter does not notify the adapter, so rows already on screen keep their old highlight
     * until they are rebound, for example by setData.
     */
    var scrollToPosition: Int = 0
        set(value) {
            recyclerView?.scrollToPosition(value)
            field = value
        }
    var recyclerView: RecyclerView? = null
    private val data = ArrayList<EpgListing>()
    /**
     * Compared with "epg_List" during binding; any other value makes rows non-focusable.
     */
    var currentView = ""
    /**
     * The fixed English locale keeps the AM/PM text stable, so a 14:05 start shows as "02:05 PM".
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale("en"))
    private var isRecorded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpgViewHolder {
        val layout = R.layout.item_epg_live_channel2
        return EpgViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: EpgViewHolder, position: Int) {
        holder.bindEpgListing(data[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * show until setData is called again.
     */
    fun setData(epgList: List<EpgListing>, has_recorded: Boolean) {
        data.clear()
        data.addAll(epgList)
        this.isRecorded = has_recorded
        notifyDataSetChanged()
    }

    inner class EpgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val epgItemContent: LinearLayout by lazy {
            itemView.findViewById(R.id.epgItemContent)
        }

        private val epgTitleText: TextView by lazy {
            itemView.findViewById(R.id.egpTitle)
        }

        private val epgStartText: TextView by lazy {
            itemView.findViewById(R.id.epgStart)
        }

        private val playEpgImage: ImageView by lazy {
            itemView.findViewById(R.id.playEpg)
        }

        /**
         * These lazy values are resolved once per holder, on its first bind, and then reused
         * across recycling.
         */
        private val whiteColor: Int by lazy {
            ContextCompat.getColor(itemView.context, R.color.colorWhite)
        }

        private val drawableChannelFocused: Drawable? by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.item_channel_style_focused)
        }
        private val drawableChannelNormal: Drawable? by lazy {
            ContextCompat.getDrawable(itemView.context, R.drawable.item_channel_style_normal)
        }

        fun bindEpgListing(epgListing: EpgListing) {
            val mContext: Context = itemView.context
            epgTitleText.text = epgListing.title;
            epgStartText.text = timeFormat.format(epgListing.startTimeStamp())

            // The icon and the click handler use the same null-or-empty test, so a row without the
            // icon ignores clicks.
            playEpgImage.visibility = if (!epgListing.playback_url.isNullOrEmpty()) View.VISIBLE else View.GONE
            epgItemContent.setOnClickListener {

                if (!epgListing.playback_url.isNullOrEmpty()) {
                    callback.playEpgListing(epgListing)
                }
            }


            // the listing at scrollToPosition is highlighted
            if (absoluteAdapterPosition == scrollToPosition) {
                epgTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent2))
                epgStartText.setTextColor(whiteColor)
            } else {
                epgTitleText.setTextColor(whiteColor)
                epgStartText.setTextColor(whiteColor)
            }

            if (currentView == "epg_List") {
                epgItemContent.isFocusable = true

                // Focus is requested while binding, so the highlighted row takes focus as soon as
                // it is laid out.
                if (absoluteAdapterPosition == scrollToPosition) {
                    epgItemContent.requestFocus()
                }
            } else {
                epgItemContent.isFocusable = false
            }

            // The listener reads bindingAdapterPosition when the event fires, so it reports
            // whichever item the holder shows at that moment; NO_POSITION (-1) is skipped for
            // holders being removed.
            epgItemContent.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (this.bindingAdapterPosition > RecyclerView.NO_POSITION) {
                        this@AdapterEpg.callback.epgItemFocused(data[this.bindingAdapterPosition])
                    }
                    epgItemContent.background = drawableChannelFocused
                    // Focus turns the title white, replacing the accent colour. Losing focus
                    // restores only the background, so the title stays white until the row is
                    // rebound.
                    epgTitleText.setTextColor(whiteColor)
                    epgStartText.setTextColor(whiteColor)

                } else {
                    epgItemContent.background = drawableChannelNormal
                }
            }
        }
    }
}
