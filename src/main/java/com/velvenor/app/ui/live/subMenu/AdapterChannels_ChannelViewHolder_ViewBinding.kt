/*
 * Fills ChannelViewHolder's fields from its item view and wires the row's click and long-click
 * handlers. The row container is required and must be a LinearLayout, while every other field is
 * optional and stays null if its id is missing. unbind reverses this once: it clears the holder's
 * fields, detaches both listeners, and throws if called again.
 */
package com.velvenor.app.ui.live.subMenu

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.velvenor.app.R

// ButterKnife finds this class by name from the holder's class name
class `AdapterChannels$ChannelViewHolder_ViewBinding`(target: AdapterChannels.ChannelViewHolder, source: View) :
    Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private var target: AdapterChannels.ChannelViewHolder?
    private var linearChannelItemView: View? = null

    init {
        this.target = target
        // Required: throws if the id is absent, and the description names the two handlers that
        // depend on it.
        var view = Utils.findRequiredView(
            source, R.id.linear_channel_item,
            "method 'play' and method 'channelFavorite'"
        )
        target.linear_channel_item = Utils.castView(
            view, R.id.linear_channel_item,
            "field 'linear_channel_item'", LinearLayout::class.java
        )
        // Kept so unbind can detach the listeners after the holder's field has been cleared.
        linearChannelItemView = view
        // Debounced, so clicks that arrive before the listener re-enables itself do not reach
        // play().
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) {
                target.play()
            }
        })
        // Passes on channelFavorite's result, which is true, so the long press is consumed.
        view.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(p0: View): Boolean {
                return target.channelFavorite()
            }
        })
        // Optional: null when the id is not in the layout; a view of another type makes the cast
        // fail.
        target.tv_channel_num_item = Utils.findOptionalViewAsType(
            source,
            R.id.tv_channel_num_item,
            "field 'tv_channel_num_item'",
            TextView::class.java
        )
        target.img_channel_image_item = Utils.findOptionalViewAsType(
            source, R.id.img_channel_image_item,
            "field 'img_channel_image_item'", ImageView::class.java
        )
        target.img_channel_star_item = Utils.findOptionalViewAsType(
            source, R.id.img_channel_star_item,
            "field 'img_channel_star_item'", ImageView::class.java
        )
        target.tv_channel_name_item = Utils.findOptionalViewAsType(
            source, R.id.tv_channel_name_item,
            "field 'tv_channel_name_item'", TextView::class.java
        )
        target.timeShift = Utils.findOptionalViewAsType(
            source, R.id.is_archive,
            "field 'timeShift'", ImageView::class.java
        )
        target.isSelected = Utils.findOptionalViewAsType(
            source, R.id.is_selected,
            "field 'isSelected'", ImageView::class.java
        )

        target.channelEpgTitle = Utils.findOptionalViewAsType(
            source, R.id.channelEpgTitle,
            "field 'channelEpgTitle'", TextView::class.java
        )

        target.currentEpgProgress = Utils.findOptionalViewAsType(
            source, R.id.currentEpgProgress,
            "field 'currentEpgProgress'", ProgressBar::class.java
        )
    }

    override fun unbind() {
        // A second call finds target null and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.linear_channel_item = null
        target.tv_channel_num_item = null
        target.img_channel_image_item = null
        target.img_channel_star_item = null
        target.tv_channel_name_item = null
        target.timeShift = null
        target.isSelected = null
        target.channelEpgTitle = null
        target.currentEpgProgress = null
        // Clearing on the view itself also removes the click listener onBindViewHolder set.
        linearChannelItemView!!.setOnClickListener(null)
        linearChannelItemView!!.setOnLongClickListener(null)
        linearChannelItemView = null
    }
}
