/*
 * Stores the channel's index in channels, or -1 when it is absent, and its category id in helper.
 */
package com.velvenor.app.ui.live

import com.velvenor.app.data.model.live.ChannelModel

internal fun LivePlayerActivity.saveChannelNumberUpdate(channel: ChannelModel) {
    lastPlayedChannel = channels.indexOf(channel)
    helper!!.channelId = lastPlayedChannel
    helper!!.categoryId = channel.categoryId!!
}
