/*
 * Lists guide days as rows in a RecyclerView, with each day's startTime shown as an English
 * weekday and month-day. A click sends the day to IDaysCallback, stores it in currentDay and
 * rebinds every row. Gaining focus sends the day through the same callback and moves
 * scrollToPosition to that row. Each row's background comes from scrollToPosition, currentDay and
 * focus. When currentView is "EPGDAYS", rows are focusable and binding pulls focus to the
 * scrollToPosition row, so the host sets the view and position before any notify.
 */
package com.velvenor.app.ui.live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.velvenor.app.R
import com.velvenor.app.data.model.GuideDayModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adapter for the guide's day strip. Each row shows the weekday and month-day of a GuideDayModel,
 * and clicking or focusing a row reports that day through iDaysCallback.
 */
class AdapterDays(
    private val mContext: Context,
    private var days: ArrayList<GuideDayModel>,
    private val iDaysCallback: IDaysCallback
) :
    RecyclerView.Adapter<AdapterDays.DayViewHolder>() {
    private var currentChannel: GuideDayModel? = null
    private var currentDay: GuideDayModel? = null
    private var currentIndex = 0
    /**
     * Index of the row that gets the focused style and, in the "EPGDAYS" view, focus on bind. It
     * starts at 0, so the first row is highlighted until setScrollToPosition or a focus change
     * moves it.
     */
    private var scrollToPosition = 0

    /**
     * Only the value "EPGDAYS" makes rows focusable; the initial empty value and any other value
     * leave them unfocusable.
     */
    private var currentView = ""

    /**
     * The fixed English locale keeps day and month names the same on any device. The timestamp is
     * formatted in the default time zone, so a Monday, March 3 start gives "Mon" and "Mar 3".
     */
    private val weekdayFormatter = SimpleDateFormat("EEE", Locale("en"))
    private val dateFormatter = SimpleDateFormat("MMM d", Locale("en"))

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DayViewHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_epg_live_channel_day_tv, viewGroup, false)
        return DayViewHolder(itemView)
    }

    /**
     * Each bind first resets the background, because holders are recycled and may still carry
     * another day's style.
     */
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val model = days[position]
        holder.linear_channel_item!!.setBackground( ContextCompat.getDrawable(
            mContext,
            R.drawable.item_channel_style_normal
        ))
        // startTime is read as epoch milliseconds through Date(long).
        holder.tv_channel_day!!.text = weekdayFormatter.format(Date(model.startTime))
        holder.tv_channel_day2!!.text = dateFormatter.format(Date(model.startTime))


        // The match uses GuideDayModel's equals, so a day from a new list set by setData can still
        // match the stored currentDay.
        if (currentDay != null) {
            if (model == currentDay) {
                holder.linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                    mContext,
                    R.drawable.item_channel_new_style_focused_rounded
                ))
            }
        }

        // This branch sets a background in both cases, so the row's position relative to
        // scrollToPosition sets the style unless the row has focus.
        if (position == scrollToPosition) {
            holder.linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                mContext,
                R.drawable.item_channel_new_style_focused_rounded
            ))
        } else {
            holder.linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                mContext,
                R.drawable.item_small_dialog_normal
            ))
        }

        // A recycled row can still hold focus; it keeps the dark focused style that the focus
        // listener also applies.
        if (holder.linear_channel_item!!.hasFocus()) {
            holder.linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                mContext,
                R.drawable.item_channel_new_style_focused_rounded
            ))
            holder.linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                mContext,
                R.drawable.item_channel_new_style_focused_rounded_dark
            ))
        }

        if (currentView == "EPGDAYS") {
            holder.linear_channel_item!!.setFocusable(true)
            // requestFocus fires the holder's focus listener, which calls dayClicked. Binding the
            // scrollToPosition row in this view therefore reports its day.
            if (position == scrollToPosition) holder.linear_channel_item!!.requestFocus()
        } else {
            holder.linear_channel_item!!.setFocusable(false)
        }
    }

    override fun getItemCount(): Int {
        return days.size
    }


    /**
     * The new value does not trigger a rebind; it applies from the next bind.
     */
    fun setCurrentView(view: String) {
        currentView = view
    }

    /**
     * Like setCurrentView, this only takes effect when rows are bound again.
     */
    fun setScrollToPosition(position: Int) {
        this.scrollToPosition = position
    }

    /**
     * The given list is used as is, not copied, and every row is rebound; currentDay is kept
     * across the swap.
     */
    fun setData(data: ArrayList<GuideDayModel>) {
        days = data
        notifyDataSetChanged()
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.linear_channel_item)
        var linear_channel_item: LinearLayout? = null

        @JvmField
        @BindView(R.id.tv_channel_day)
        var tv_channel_day: TextView? = null

        @JvmField
        @BindView(R.id.tv_channel_day2)
        var tv_channel_day2: TextView? = null


        @OnClick(R.id.linear_channel_item)
        fun selectDay() {
            // This skips clicks on an empty list, or when the holder has no adapter position
            // (NO_POSITION, -1), such as during a pending change.
            if (days.size > 0) {
                if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                    iDaysCallback.dayClicked(days[bindingAdapterPosition], bindingAdapterPosition)

                    // The callback runs before currentDay changes. The full rebind then restyles
                    // both the old and the new selected rows.
                    currentDay = days[bindingAdapterPosition]
                    this@AdapterDays.notifyDataSetChanged()
                }
            }
        }

        init {
            ButterKnife.bind(this, itemView)

            // Gaining focus selects the day right away
            linear_channel_item!!.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Recording the position here lets later rebinds, such as the one after a
                    // click, bring focus back to this row.
                    currentIndex = bindingAdapterPosition
                    scrollToPosition = bindingAdapterPosition
                    linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                        mContext,
                        R.drawable.item_channel_new_style_focused_rounded_dark
                    ))
                    if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                        iDaysCallback.dayClicked(days[bindingAdapterPosition], bindingAdapterPosition)
                    }
                } else {
                    // The position check keeps days from being indexed with -1 when focus leaves a
                    // holder that is no longer bound.
                    if (bindingAdapterPosition > RecyclerView.NO_POSITION) {
                        // A row matching currentDay keeps the highlighted style after losing
                        // focus; every other row goes back to normal.
                        if (currentDay != null && days[bindingAdapterPosition] == currentDay) {
                            linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                                mContext,
                                R.drawable.item_channel_new_style_focused_rounded
                            ))
                        } else {
                            linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                                mContext,
                                R.drawable.item_channel_style_normal
                            ))
                        }
                    } else {
                        linear_channel_item!!.setBackground( ContextCompat.getDrawable(
                            mContext,
                            R.drawable.item_channel_style_normal
                        ))
                    }
                }
            }
        }
    }


    /**
     * The host receives the chosen day and its index in the current list.
     */
    interface IDaysCallback {
        fun dayClicked(day: GuideDayModel, index: Int)
    }
}
