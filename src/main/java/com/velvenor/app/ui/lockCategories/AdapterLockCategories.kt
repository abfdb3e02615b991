/*
 * Backs a RecyclerView of lock categories: the caller pushes a whole list through
 * updateLockCategories, which replaces the adapter's contents and redraws every row. Each row
 * inflates a phone or TV layout depending on the device type. It shows the category name, and
 * shows the lock icon only when the entry is locked. Taps are forwarded to the CategoriesCallBack
 * with the tapped model and its bound position, and the adapter never changes lock state itself.
 */
package com.velvenor.app.ui.lockCategories

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.velvenor.app.R
import com.velvenor.app.data.model.LockCategory
import com.velvenor.app.utils.Constants
import com.velvenor.app.utils.getDeviceType

class AdapterLockCategories(
    private val categoriesCallBack: CategoriesCallBack
) :
    RecyclerView.Adapter<AdapterLockCategories.CategoriesViewHolder>() {
    private val categories: MutableList<LockCategory> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateLockCategories(list: List<LockCategory>) {
        // The entries are copied into the adapter's own list, but the LockCategory objects stay
        // shared with the caller. So changing isLocked on one and notifying its row is enough to
        // redraw it.
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        val deviceType = parent.context.getDeviceType()
        // Any device type other than phone falls back to the TV layout.
        return if (deviceType == Constants.DeviceType.Phone.value) {
            CategoriesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_lock_category_phone, parent, false)
            )
        } else {
            CategoriesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_lock_category_tv, parent, false)
            )
        }

    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        val model = categories[position]
        holder.categoryName.text = model.categoryName
        holder.lockImg.isVisible = model.isLocked
        holder.categoryItem.setOnClickListener {
            // Passes the position captured at bind time, which the callback uses to notify that
            // single row.
            categoriesCallBack.categoriesClicked(model, position)
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    //Category item holder
    inner class CategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryItem by lazy { itemView.findViewById<LinearLayout>(R.id.category_item) }
        val categoryName by lazy { itemView.findViewById<TextView>(R.id.category_name) }
        val lockImg by lazy { itemView.findViewById<ImageView>(R.id.lockImg) }
    }

    //Click listener
    interface CategoriesCallBack {
        fun categoriesClicked(
            model: LockCategory,
            position: Int
        )
    }
}
