/*
 * Shows the favourites category by rebuilding AdapterChannels over the current channels with index
 * 0 selected. It shows the list and counter only if channels exist, then fires the EPG trigger
 * with the favourite's category id.
 */
package com.velvenor.app.ui.live

import android.view.View
import com.velvenor.app.data.model.live.LiveCategoriesModel
import com.velvenor.app.ui.live.subMenu.AdapterChannels

internal fun LivePlayerActivity.openFavoriteUpdate(fav: LiveCategoriesModel) {
    adapter =
        AdapterChannels(
            this,
            channels,
            currentChannel,
            currentView.value!!,
            0,
            this
        )
    rv_channels!!.setAdapter(adapter)
    if (channels.size > 0) {
        rv_channels!!.setVisibility(View.VISIBLE)
        channelsNum!!.setVisibility(View.VISIBLE)
        channelsNum!!.setText(channels.size.toString() + " ")
    } else {
        channelsNum!!.setVisibility(View.GONE)
        rv_channels!!.setVisibility(View.GONE)
    }
    liveViewModel.channelsWithEPGTrigger.setValue(fav.categoryId)
}
