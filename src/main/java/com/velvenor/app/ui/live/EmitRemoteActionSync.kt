package com.velvenor.app.ui.live

import android.app.Instrumentation

// Sends a key down/up pair for the given key code as if it came from the remote.
internal fun LivePlayerActivity.emitRemoteActionSync(key: Int) {
    // Blocks until the key is handled; Instrumentation rejects calls from the main thread.
    Instrumentation().sendKeyDownUpSync(key)
}
