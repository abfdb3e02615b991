// Stand-in for the Cast framework's RemoteMediaClient: records the media it is asked to load and reports the new status.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaLoadRequestData loaded;

    public RemoteMediaClient() {
    }

    public void registerCallback(Callback callback) {
        if (callback != null) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Records the request; the status update reaches the callbacks later, on the main thread. */
    public void load(MediaLoadRequestData request) {
        loaded = request;
        mainHandler.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) callback.onStatusUpdated();
        });
    }

    public MediaInfo getMediaInfo() {
        return loaded == null ? null : loaded.getMediaInfo();
    }

    public long getApproximateStreamPosition() {
        return loaded == null ? 0 : loaded.getCurrentTime();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
