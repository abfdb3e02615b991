package com.velvenor.app.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object LoadImageBindingAdapter {
    /**
     * Loads the image at url into the view; placeholder is a drawable id, 0 for none.
     */
    @BindingAdapter("image_url", "placeholder", requireAll = false)
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view.context).load(url).placeholder(placeholder).into(view)
    }
}
