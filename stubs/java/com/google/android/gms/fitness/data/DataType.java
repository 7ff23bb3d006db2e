// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served by the
// registry; written from the app's callers (only the members they use). Builders and data hold
// their values; the clients answer through Tasks that Google Fit is not available here.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A kind of fitness data and the fields its points carry. */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", Field.FIELD_ACTIVITY);
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment", Field.FIELD_SLEEP_SEGMENT_TYPE);
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", Field.FIELD_BPM);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
