package com.velvenor.app.ui.live

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the channel for the number typed into [LivePlayerActivity.tv_channel_number]
 * and applies the result on the main thread.
 */
internal suspend fun LivePlayerActivity.searchChannelNumber() {
    // Throws if the view is null, or if the text is empty, non-numeric or too large for an Int.
    val channelNumber = tv_channel_number!!.text.toString().toInt()
    val result = liveViewModel.getChannelsForChannelNumberSearch(channelNumber)
    // The result is applied to views, so it must run on the main thread.
    withContext(Dispatchers.Main) {
        applyChannelNumberResult(channelNumber, result)
    }
}
