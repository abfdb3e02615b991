/*
 * On every small-player error, clears smallPlayerUrl and then calls reconnectSmallPLayer; unlike
 * the main player, there is no retry count.
 */
package com.velvenor.app.ui.live

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class SmallPlayerErrorListener(private val activity: LivePlayerActivity) : Player.EventListener {


    override fun onPlayerError(error: ExoPlaybackException) {

            activity.smallPlayerUrl = ""
            activity.reconnectSmallPLayer()

    }
}
