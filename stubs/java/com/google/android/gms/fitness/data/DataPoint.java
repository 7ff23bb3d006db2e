// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading: field values over a time interval (or at a time stamp). */
public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Number> values;
    private final long startNanos;
    private final long endNanos;

    private DataPoint(Builder b) {
        dataSource = b.dataSource;
        values = new LinkedHashMap<>(b.values);
        startNanos = b.startNanos;
        endNanos = b.endNanos;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final Map<Field, Number> values = new LinkedHashMap<>();
        private long startNanos;
        private long endNanos;

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setField(Field field, int value) {
            return put(field, value, Field.FORMAT_INT32);
        }

        public Builder setField(Field field, float value) {
            return put(field, value, Field.FORMAT_FLOAT);
        }

        private Builder put(Field field, Number value, int format) {
            if (!dataSource.getDataType().getFields().contains(field)) {
                throw new IllegalArgumentException(field + " is not a field of " + dataSource.getDataType());
            }
            if (field.getFormat() != format) {
                throw new IllegalStateException("Wrong value format for " + field);
            }
            values.put(field, value);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            startNanos = unit.toNanos(startTime);
            endNanos = unit.toNanos(endTime);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            endNanos = unit.toNanos(timestamp);
            return this;
        }

        public DataPoint build() {
            if (endNanos <= 0) throw new IllegalStateException("Data point does not have the timestamp set");
            if (startNanos > endNanos) throw new IllegalStateException("Data point with start time after end time");
            return new DataPoint(this);
        }
    }
}
