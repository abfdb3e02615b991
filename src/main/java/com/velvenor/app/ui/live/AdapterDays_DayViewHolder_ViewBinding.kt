/*
 * Binds DayViewHolder's row container and two text views to views in the item layout, and wires
 * the container's click to selectDay. The container is required, while a text view whose id is
 * missing is left null. The view holding the click listener is stored so unbind can detach it;
 * unbind clears every field and throws if called a second time.
 */
package com.velvenor.app.ui.live

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.velvenor.app.R

/**
 * ButterKnife view binding for DayViewHolder, created by ButterKnife.bind in the holder's init
 * block.
 */
class `AdapterDays$DayViewHolder_ViewBinding`(
    target: AdapterDays.DayViewHolder,
    source: View
) : Unbinder {

    private var target: AdapterDays.DayViewHolder? = target
    private var view7f0a0268: View? = null

    init {
        // This throws if the layout lacks the id, with the description naming selectDay in the
        // error message.
        val view = Utils.findRequiredView(source, R.id.linear_channel_item, "method 'selectDay'")
        target.linear_channel_item =
            Utils.castView(view, R.id.linear_channel_item, "field 'linear_channel_item'", LinearLayout::class.java)
        // The view is stored so unbind can remove the click listener.
        view7f0a0268 = view
        // Drops repeat clicks that arrive in quick succession, so a double tap calls selectDay once.
        view.setOnClickListener(object : DebouncingOnClickListener() {


            override fun doClick(p0: View) {
                target.selectDay()
            }
        })




        // Optional lookups return null instead of throwing when the id is missing.
        target.tv_channel_day = Utils.findOptionalViewAsType(source, R.id.tv_channel_day, "field 'tv_channel_day'", TextView::class.java)
        target.tv_channel_day2 = Utils.findOptionalViewAsType(source, R.id.tv_channel_day2, "field 'tv_channel_day2'", TextView::class.java)
    }

    override fun unbind() {
        // A null target means unbind already ran, so a second call throws.
        val target: AdapterDays.DayViewHolder = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.linear_channel_item = null
        target.tv_channel_day = null
        target.tv_channel_day2 = null
        view7f0a0268!!.setOnClickListener(null)
        view7f0a0268 = null
    }
}
