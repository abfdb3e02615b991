/*
 * Shows favourite category names in a RecyclerView and forwards row clicks and focus gains to
 * optional callbacks that the owner sets. The owner replaces the whole list through setCategories,
 * which redraws every row. Each row reads its category from the list by position when it is
 * clicked or focused.
 */
package com.velvenor.app.ui.favourites.favofiteDialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.data.model.favorite.FavoriteCategory

class AdapterCategories : RecyclerView.Adapter<AdapterCategories.CategoryViewHolder>() {

    /**
     * Called with the tapped category and its position; while null, taps do nothing.
     */
    var categoriesClickCallback : ((FavoriteCategory,Int) -> Unit)? = null

    /**
     * Only called when a row gains focus, so the Boolean passed is always true.
     */
    var categoriesFocusCallback : ((Boolean,FavoriteCategory,Int) -> Unit)? = null
   private val categories: MutableList<FavoriteCategory> = ArrayList()

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val category_name: TextView by lazy {(itemView.findViewById(R.id.category_name))}
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.favorite_category_item, viewGroup, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.category_name.text = category.categoryName
        // Each time row 0 is bound it takes focus, so a full refresh moves focus back to the first
        // category.
        if(position==0){
            holder.category_name.requestFocus()
        }
        holder.category_name.setOnClickListener {
            // The position captured at bind time is used to read the list at click time;
            // notifyDataSetChanged rebinds all rows, so positions match again after a refresh.
            categoriesClickCallback?.invoke(categories[position], position)
        }
        holder.category_name.setOnFocusChangeListener{ _, hasFocus ->
            if(hasFocus){
                categoriesFocusCallback?.invoke(hasFocus,categories[position], position)
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(data: List<FavoriteCategory>) {
        categories.clear()
        categories.addAll(data)
        notifyDataSetChanged()
    }
}
