/*
 * A singleton that builds a fresh default adaptive track selection factory on every call.
 */
package com.velvenor.app.ui.live

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection

internal object TrackSelectionFactoryInitializer : Function0<AdaptiveTrackSelection.Factory>{
    override fun invoke(): AdaptiveTrackSelection.Factory {
        return AdaptiveTrackSelection.Factory()
    }
}
