package com.velvenor.app.utils

import com.google.android.exoplayer2.Player

/**
 * Told by PlayerViewAdapter.loadVideo how a list item's player is doing.
 */
interface PlayerStateCallback {
    fun onVideoDurationRetrieved(duration: Long, player: Player)

    fun onVideoBuffering(player: Player)

    fun onStartedPlaying(player: Player)

    fun onFinishedPlaying(player: Player)
}
