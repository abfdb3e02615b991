/*
 * Shows an error toast for each main-player error while reconnectCount is below 3 and increments
 * the count; later errors do nothing here.
 */
package com.velvenor.app.ui.live

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class PlayerErrorListener(private val activity: LivePlayerActivity) : Player.EventListener {


    override fun onPlayerError(error: ExoPlaybackException) {
        if (activity.reconnectCount < 3) {
            activity.showErrorToast()
            activity.reconnectCount = activity.reconnectCount + 1
        }
    }
}
