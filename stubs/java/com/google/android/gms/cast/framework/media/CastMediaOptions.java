// Stand-in for the Cast framework's CastMediaOptions: the notification options and the expanded controls activity.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    /**
     * Neither option has a getter here, unlike the Cast framework's getNotificationOptions and
     * getExpandedControllerActivityClassName.
     */
    private NotificationOptions notificationOptions;
    private String expandedControllerActivityClassName;

    private CastMediaOptions() {
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
