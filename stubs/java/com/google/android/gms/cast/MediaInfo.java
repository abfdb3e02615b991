// Stand-in for the Cast SDK's MediaInfo: what a receiver is asked to play.
package com.google.android.gms.cast;

public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    /**
     * Stored but never returned here, while the Cast SDK's MediaInfo exposes it through
     * getStreamType.
     */
    private int streamType;
    private String contentType;
    private MediaMetadata metadata;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public String getContentType() {
        return contentType;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
