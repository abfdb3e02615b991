/*
 * Shows live categories as focusable rows in a sub-menu list and reports focus and clicks to an
 * ICategoriesCallback. setCategories fills the adapter's own list, and each bind sets the row's
 * name, icon and lock badge. Rows can take focus only when currentView is "sub_menu_cat". Focus on
 * a row updates currentIndex and scrollToPosition, cancels categoryFocusedTimer, swaps the row
 * background and tints the special icons. To restore focus, call setScrollToPosition and then
 * notifyFocusedItem, which rebinds that row so it requests focus.
 */
package com.velvenor.app.ui.live.subMenu

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velvenor.app.R
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.data.storage.local.PreferencesHelper

class AdapterCategories(private val helper: PreferencesHelper?,
                        private val iCategoriesCallback: ICategoriesCallback) : RecyclerView.Adapter<AdapterCategories.CategoryViewHolder>() {
    /**
     * The adapter keeps its own list, so rows change only when setCategories or clearCategories
     * refills it and then notifies.
     */
    private val categories = ArrayList<LiveCategoriesModel>()

    /**
     * Only the value "sub_menu_cat" makes rows focusable and lets the row at scrollToPosition
     * request focus when bound; any other value, including the empty default, leaves rows
     * unfocusable.
     */
    var currentView: String = ""
    private var recyclerView: RecyclerView? = null
    private var layoutManagerHeight: Int = 0
    private var centerOfSet: Int = 0
    var currentIndex: Int = 0
    /**
     * This is the row that grabs focus when bound. Focus changes update it, so a later rebind
     * returns focus to the last focused row.
     */
    private var scrollToPosition: Int = 0
    /**
     * Any row gaining focus cancels this timer; nothing in the adapter starts it.
     */
    var categoryFocusedTimer: CountDownTimer? = null
    /**
     * A click sets this to true, and nothing here sets it back to false.
     */
    var clicked = false


    /**
     * The height is read once, at attach time, and is 0 when there is no layout manager or it has
     * not been measured yet.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        layoutManagerHeight = recyclerView.layoutManager?.height?:0
        centerOfSet = layoutManagerHeight / 4
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_sub_menu_tv, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindLiveCategory(categories[position])
    }

    fun setCategories(data: List<LiveCategoriesModel>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }

    fun clearCategories(){
        categories.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    /**
     * This only stores the index; call notifyFocusedItem afterwards to rebind that row.
     */
    fun setScrollToPosition(scrollToPosition: Int) {
        this.scrollToPosition = scrollToPosition
    }


    /**
     * Only the payload variant of onBindViewHolder runs, and it is not overridden, so a full bind
     * happens and the row requests focus if it is in sub-menu mode. An index out of range does
     * nothing; with 5 categories, 5 or -1 is ignored.
     */
    fun notifyFocusedItem(){
        if (categories.size > scrollToPosition && scrollToPosition > -1) {
            val categoryModel: LiveCategoriesModel = categories[scrollToPosition]
            notifyItemChanged(scrollToPosition, categoryModel)
        }
    }


    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder, on first use.
         */
        private val linear_channel_item by lazy {
            itemView.findViewById(R.id.linear_channel_item) as LinearLayout
        }
        private val tv_channel_name_item by lazy {
            itemView.findViewById(R.id.tv_channel_name_item) as TextView
        }
        private val categoryIcon by lazy {
            itemView.findViewById( R.id.img_channel_image_item) as ImageView
        }
        private val lockImg by lazy {
            itemView.findViewById(R.id.lockImg) as ImageView
        }

        private val options: RequestOptions = RequestOptions()
            .fitCenter()
            .placeholder(R.drawable.category_default_img)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)


        /**
         * The icon and background are reset on every bind so a recycled row does not keep the
         * previous category's look. Ids "-1", "-4" and "-5" get their own drawables, and any other
         * id gets the default.
         */
        fun bindLiveCategory(category: LiveCategoriesModel) {
            tv_channel_name_item.text = category.categoryName
            categoryIcon.visibility = View.VISIBLE
            when (category.categoryId) {
                "-1" -> categoryIcon.setImageResource(R.drawable.ic_favourite_vod)
                "-4" -> categoryIcon.setImageResource(R.drawable.ic_search_vod)
                "-5" -> categoryIcon.setImageResource(R.drawable.ic_mic)
                else -> categoryIcon.setImageResource(R.drawable.category_default_img)
            }
            linear_channel_item.setBackgroundColor(Color.TRANSPARENT)
            lockImg.visibility = if(category.isLocked) View.VISIBLE else View.GONE
            lockImg.setFocusable(false)
            linear_channel_item.setFocusable(currentView == "sub_menu_cat")

            // The row whose position equals scrollToPosition takes focus as soon as it is bound.
            if (scrollToPosition == position && currentView == "sub_menu_cat") {
                linear_channel_item
                    .requestFocus()
            }
            // Each bind replaces the listener, so it always uses this bind's category.
            linear_channel_item.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    currentIndex = bindingAdapterPosition
                    scrollToPosition = bindingAdapterPosition
                    if (categoryFocusedTimer != null)
                        categoryFocusedTimer!!.cancel()
                    // Row 0 never triggers onCategorySelected or the tint; focusing it only
                    // changes its background.
                    if (bindingAdapterPosition>0) {
                        iCategoriesCallback.onCategorySelected(category)
                    }
                    linear_channel_item.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.item_channel_style_focused
                    )
                    if (bindingAdapterPosition > 0) {
                        when (categories[bindingAdapterPosition].categoryId) {
                            "-1", "-4", "-5" -> {
                                // The current icon drawable is tinted white while its row has
                                // focus and colorAccent after focus leaves. This applies only to
                                // the three special ids.
                                val wrappedDrawable = DrawableCompat.wrap(categoryIcon.drawable)
                                DrawableCompat.setTint(
                                    wrappedDrawable, ContextCompat.getColor(
                                        itemView.context, R.color.white
                                    )
                                )
                            }
                        }
                    }
                } else {
                    linear_channel_item.background = ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.item_channel_style_normal
                    )
                    if (bindingAdapterPosition > 0) {
                        when (categories[bindingAdapterPosition].categoryId) {
                            "-1", "-4", "-5" -> {
                                val wrappedDrawable = DrawableCompat.wrap(categoryIcon.drawable)
                                DrawableCompat.setTint(
                                    wrappedDrawable, ContextCompat.getColor(
                                        itemView.context, R.color.colorAccent
                                    )
                                )
                            }
                        }
                    }
                }
            }
            
            linear_channel_item.setOnClickListener {
                // bindingAdapterPosition is -1 once the holder is no longer bound to this adapter,
                // so clicks in that state are dropped. Otherwise the callback receives the
                // category, its index and true.
                if(bindingAdapterPosition>-1) {
                    iCategoriesCallback.showCategoryChannels(
                        categories[bindingAdapterPosition],
                        bindingAdapterPosition, true
                    )
                    clicked = true
                }
            }


        }
    }


    /**
     * The host implements these callbacks; the adapter calls showCategoryChannels on click and
     * onCategorySelected on focus.
     */
    interface ICategoriesCallback {
        fun showCategoryChannels(category: LiveCategoriesModel, index: Int, click: Boolean)
        fun onCategorySelected(category: LiveCategoriesModel)
        fun lockCategory(category: LiveCategoriesModel, index: Int)
    }

}
