// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The data points of one data source. */
public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    private DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        this.dataSource = dataSource;
        this.dataPoints = Collections.unmodifiableList(new ArrayList<>(dataPoints));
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

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> points = new ArrayList<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder add(DataPoint dataPoint) {
            if (dataPoint.getDataSource() != dataSource) {
                throw new IllegalArgumentException("Data point does not belong to this data set's data source");
            }
            points.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return new DataSet(dataSource, points);
        }
    }
}
