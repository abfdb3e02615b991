/*
 * Shows favourite items as cards in a RecyclerView, loading each image with Glide and reporting
 * taps through IItemsCallback. setItems swaps the whole list and redraws it. onCreateViewHolder
 * records the device type, and onBindViewHolder later reads it to decide whether cards get a focus
 * background or are made unfocusable.
 */
package com.velvenor.app.ui.favourites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velvenor.app.R
import com.velvenor.app.data.model.favorite.FavoriteItem
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.getDeviceType
import com.velvenor.app.utils.setFocusBackground

class FavoriteAdapter(private val mContext: Context, private val itemsCallback: IItemsCallback) :
    RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>() {
    private var items: List<FavoriteItem> = ArrayList()
    var focus = true
    private val options: RequestOptions
    var scrollToPosition = 0
    /**
     * Written in onCreateViewHolder and read in onBindViewHolder. RecyclerView creates a holder
     * before binding it, so this is set by the first bind.
     */
    var deviceType: String? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): FavoriteViewHolder {

        // Both branches inflate item_vod_tv and differ only in the device type they record.
        return if (
            mContext.getDeviceType() == Constants.DeviceType.Phone.value
        ) {
            deviceType = Constants.DeviceType.Phone.value.toString()
            FavoriteViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_vod_tv, viewGroup, false)
            )
        } else {
            deviceType = Constants.DeviceType.Tv.value.toString()
            FavoriteViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_vod_tv, viewGroup, false)
            )
        }
    }


    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val model = items[position]
        // Reset on every bind because holders are reused: a holder last bound to a live item would
        // otherwise keep CENTER_INSIDE.
        holder.movieImage.scaleType = ImageView.ScaleType.CENTER_CROP
        // The match is case-sensitive, so "live" gets CENTER_INSIDE while "Live" stays
        // CENTER_CROP.
        if (model.type.equals("live", ignoreCase = false)){
            holder.movieImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        Glide.with(mContext).load(model.img).apply(options).into(holder.movieImage)
        holder.itemName.text = model.name

        holder.itemMovieCard.setOnClickListener {
            itemsCallback.itemClicked(items[position])
        }

        // On TV the card keeps focus and gets a focus background; on a phone it cannot take focus
        // at all.
        if (deviceType == Constants.DeviceType.Tv.value.toString()){
            mContext.setFocusBackground(holder.itemMovieCard) {

            }
        }else {
            holder.itemMovieCard.isFocusable = false
            holder.itemMovieCard.isFocusableInTouchMode = false
        }



    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diff.
     */
    fun setItems(items: List<FavoriteItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    interface IItemsCallback {
        fun itemClicked(model: FavoriteItem)
    }

    inner class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then kept for the life of the holder.
         */
        val movieImage: ImageView by lazy { itemView.findViewById(R.id.movieImage) }
        val itemName: TextView by lazy { itemView.findViewById(R.id.itemName) }
        val itemMovieCard: CardView by lazy { itemView.findViewById(R.id.itemMovieCard) }
    }

    init {
        // Shared by every image load. default_icon shows until the image arrives, and both source
        // and resized images are cached on disk.
        options = RequestOptions().centerCrop()
            .placeholder(R.drawable.default_icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
    }
}
