/*
 * Plain title and channel id, set through a Builder.
 */
package com.anchorfree.sdk;

/**
 * The notification shown while a session is connected.
 */
public class NotificationConfig {
    public String title;
    public String channelId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build hands back this one instance, so a reused Builder keeps changing configs it
         * already returned.
         */
        private final NotificationConfig config = new NotificationConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return config;
        }
    }
}
