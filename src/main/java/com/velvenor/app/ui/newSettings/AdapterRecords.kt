/*
 * Lists recorded videos as item_records_tv rows with name, date and thumbnail, and passes clicks
 * and focus changes to a RecordsCallback. Focus changes swap the row background and report the
 * record with its position, and gaining focus stores that position in scrollToPosition.
 * RecordViewHolder_ViewBinding repeats the holder's ButterKnife lookups and click wiring by hand,
 * and its unbind clears them.
 */
package com.velvenor.app.ui.newSettings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.velvenor.app.R
import com.velvenor.app.data.model.RecordedVideos

class AdapterRecords(private val items: List<RecordedVideos>, private val mContext: Context, private val recordsCallback: RecordsCallback) : RecyclerView.Adapter<AdapterRecords.RecordViewHolder>() {
    private var scrollToPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_records_tv, parent, false)
        return RecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = items[position]
        // The bound views are nullable fields that ButterKnife.bind fills in the holder's init, so
        // !! throws if an optional view is missing from the layout.
        holder.recordName!!.text = record.name
        holder.dateTV!!.text = record.date
        // Selecting the TextView is what starts marquee scrolling when the layout ellipsizes the
        // name with marquee.
        holder.recordName!!.isSelected = true

        holder.recordImg!!.setImageBitmap(record.img)
        // Each bind replaces the listener, so it refers to the record and position of the latest
        // bind.
        holder.itemRecords!!.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
            if (hasFocus) {
                holder.itemRecords!!.background = ContextCompat.getDrawable(mContext, R.drawable.item_record_focus)
                recordsCallback.onRecordFocus(record, true, position)
                scrollToPosition = position
            } else {
                holder.itemRecords!!.background = ContextCompat.getDrawable(mContext, R.drawable.item_record_normal)
                recordsCallback.onRecordFocus(record, false, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setScrollToPosition(scrollToPosition: Int) {
        this.scrollToPosition = scrollToPosition
    }

    interface RecordsCallback {
        fun onRecordClick(record: RecordedVideos?)
        fun onRecordFocus(record: RecordedVideos?, focus: Boolean?, position: Int)
    }

    inner class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.itemRecords)
        var itemRecords: LinearLayout? = null

        @JvmField
        @BindView(R.id.recordName)
        var recordName: TextView? = null

        @JvmField
        @BindView(R.id.dateTV)
        var dateTV: TextView? = null

        @JvmField
        @BindView(R.id.recordImg)
        var recordImg: ImageView? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.itemRecords)
        fun openPlayerActivity() {
            // Reads the holder's position at click time instead of the position the focus listener
            // captured at bind time.
            recordsCallback.onRecordClick(items[bindingAdapterPosition])
        }
    }

    /**
     * Binds itemRecords as a required view with a click handler and the other three views as
     * optional. One instance serves one holder until unbind.
     */
    class RecordViewHolder_ViewBinding (target: RecordViewHolder, source: View) : Unbinder {
        private var target: RecordViewHolder? = null

        private var itemRecordsView: View?

        init {
            this.target = target

            var view: View
            // findRequiredView throws if the id is absent, and the description text appears only
            // in that error.
            view = Utils.findRequiredView(source, R.id.itemRecords, "method 'openPlayerActivity'")
            target.itemRecords = Utils.castView(view, R.id.itemRecords, "field 'itemRecords'", LinearLayout::class.java)
            itemRecordsView = view
            // The debouncing listener ignores further clicks until it re-enables itself, so a
            // rapid double press opens the player once.
            view.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(p0: View?) {
                    target.openPlayerActivity()
                }

            });
            // Optional lookups return null when the id is not in the layout.
            target.recordName = Utils.findOptionalViewAsType(source, R.id.recordName, "field 'recordName'", TextView::class.java)
            target.dateTV = Utils.findOptionalViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView::class.java)
            target.recordImg = Utils.findOptionalViewAsType(source, R.id.recordImg, "field 'recordImg'", ImageView::class.java)
        }

        override fun unbind() {
            // A second unbind throws IllegalStateException because the first one already cleared
            // target.
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null
         target.itemRecords  = null
            target.recordName = null
            target.dateTV = null
            target.recordImg = null
            // Removing the listener drops the view's reference to the holder.
            itemRecordsView!!.setOnClickListener(null)
            itemRecordsView = null
        }
    };
}
