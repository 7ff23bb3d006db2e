// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** A named time span of one activity, such as a night's sleep. */
public final class Session {
    private final String name;
    private final String activity;
    private final long startMillis;
    private final long endMillis;

    private Session(Builder b) {
        name = b.name;
        activity = b.activity;
        startMillis = b.startMillis;
        endMillis = b.endMillis;
    }

    public String getName() {
        return name;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private String name;
        private String activity = "unknown";
        private long startMillis;
        private long endMillis;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            startMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            endMillis = unit.toMillis(time);
            return this;
        }

        public Session build() {
            if (startMillis <= 0) throw new IllegalStateException("Start time should be specified.");
            if (endMillis != 0 && endMillis < startMillis) {
                throw new IllegalStateException("End time should be later than start time.");
            }
            return new Session(this);
        }
    }
}
