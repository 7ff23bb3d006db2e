// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Deletes the data of some types in a time interval. */
public final class DataDeleteRequest {
    private final long startMillis;
    private final long endMillis;
    private final List<DataType> dataTypes;

    private DataDeleteRequest(Builder b) {
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        dataTypes = Collections.unmodifiableList(new ArrayList<>(b.dataTypes));
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public static final class Builder {
        private long startMillis;
        private long endMillis;
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            if (startTime <= 0 || endTime <= startTime) throw new IllegalArgumentException("Invalid time interval");
            startMillis = unit.toMillis(startTime);
            endMillis = unit.toMillis(endTime);
            return this;
        }

        public Builder addDataType(DataType dataType) {
            if (!dataTypes.contains(dataType)) dataTypes.add(dataType);
            return this;
        }

        public DataDeleteRequest build() {
            if (startMillis <= 0) throw new IllegalStateException("Must specify a valid time interval");
            if (dataTypes.isEmpty()) throw new IllegalStateException("No data types specified");
            return new DataDeleteRequest(this);
        }
    }
}
