package com.velvenor.app.ui.live

import android.view.View
import com.velvenor.app.data.model.live.ChannelModel

/**
 * Appends to the existing list, then makes the first channel current, plays it and records index 0
 * in helper; with no channels, nothing plays.
 */
internal fun LivePlayerActivity.onCategorySuccessUpdate(channelModels: List<ChannelModel>) {
    channels.addAll(channelModels)
    adapter?.setChannels(channels)

    if (channels.size > 0) {
        currentChannel = channels[0]
        helper?.channelId = 0
        setCurrentChannelData(channels[0])
        saveChannelNumber(channels[0])
        setAndPlay(
            channels[0].getChannelStreamUrl(
                helper!!.url,
                userName!!, password!!
            )
        )
    }
    // The count label is hidden when no channels are loaded.
    if (channels.size > 0) {
        channelsNum!!.setVisibility(View.VISIBLE)
        channelsNum!!.setText(channels.size.toString() + " ")
    } else {
        channelsNum!!.setVisibility(View.GONE)
    }
}
