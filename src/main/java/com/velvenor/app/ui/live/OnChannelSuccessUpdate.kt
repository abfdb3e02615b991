/*
 * Replaces the activity's channel list with a freshly loaded one, wraps it in a new
 * AdapterChannels and refreshes the channel count label.
 */
package com.velvenor.app.ui.live

import android.view.View
import com.velvenor.app.data.model.live.ChannelModel
import com.velvenor.app.ui.live.subMenu.AdapterChannels

internal fun LivePlayerActivity.onChannelSuccessUpdate(channelModels: List<ChannelModel>) {

    channels = channelModels as ArrayList<ChannelModel>
    // indexOf matches by equality, so if currentChannel is not in the new list this is -1, and
    // that value goes to the adapter unchanged.
    currentChannelIndex = channels.indexOf(currentChannel)
    adapter =
        AdapterChannels(
            this,
            channels,
            currentChannel,
            currentView.value!!,
            currentChannelIndex,
            this
        )
    rv_channels!!.setAdapter(adapter)

    if (channels.size > 0) {
        channelsNum!!.setVisibility(View.VISIBLE)
        channelsNum!!.setText(channels.size.toString() + " ")
    } else {
        channelsNum!!.setVisibility(View.GONE)
    }
}
