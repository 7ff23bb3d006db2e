// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness.data;

import android.content.Context;

/** Where data comes from: its type, raw or derived, the app and a stream name. */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String streamName;
    private final String appPackageName;

    private DataSource(Builder b) {
        dataType = b.dataType;
        type = b.type;
        streamName = b.streamName;
        appPackageName = b.appPackageName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String streamName = "";
        private String appPackageName;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setStreamName(String streamName) {
            this.streamName = streamName;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            return setAppPackageName(context.getPackageName());
        }

        public Builder setAppPackageName(String packageName) {
            appPackageName = packageName;
            return this;
        }

        public DataSource build() {
            if (dataType == null) throw new IllegalStateException("Must set data type");
            if (type < 0) throw new IllegalStateException("Must set data source type");
            return new DataSource(this);
        }
    }
}
