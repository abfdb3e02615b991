/*
 * Shows remote-search results by opening the submenu and reporting the result count. It then swaps
 * the results into the shared channel list and moves the view and focus to the channel submenu.
 */
package com.velvenor.app.ui.live

import android.view.View
import android.widget.Toast
import com.velvenor.app.data.model.live.ChannelModel

internal fun LivePlayerActivity.onRemoteActionReceivedUpdate(allChannels: List<ChannelModel>) {
    showSubMenu()
    Toast.makeText(
        this,
        "Number of result " + allChannels.size,
        Toast.LENGTH_SHORT
    ).show()
    catName!!.setText("RC Search")
    channels.clear()
    channels.addAll(allChannels)
    adapter?.setChannels(channels)
    // With no results, both the list and its counter are hidden, and an extra toast is shown.
    if (channels.size > 0) {
        rv_channels!!.setVisibility(View.VISIBLE)
        channelsNum!!.setVisibility(View.VISIBLE)
        channelsNum!!.setText(channels.size.toString() + " ")
    } else {
        Toast.makeText(this, "No data is available", Toast.LENGTH_SHORT)
            .show()
        channelsNum!!.setVisibility(View.GONE)
        rv_channels!!.setVisibility(View.GONE)
    }
    // The adapter is reattached whether or not there are results, so rv_channels keeps it even
    // while hidden.
    rv_channels!!.setAdapter(adapter)
    liveViewModel.currentCategory = categories[3]
    println("A" + liveViewModel.currentCategory + " mark")
    liveViewModel.channelsWithEPGTrigger.setValue("-5")
    adapterCat.currentView = "sub_menu_cha"
    currentView.setValue("sub_menu_cha")
    // The focus highlight and the scroll to row 0 are applied before requestFocus, so focus lands
    // at the top of the new results.
    adapter!!.notifyFocusedItem()
    adapter!!.setScrollToPosition(0)
    linearChannelItem?.requestFocus()
}
