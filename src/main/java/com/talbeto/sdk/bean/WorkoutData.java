/*
 * Collects the samples of one workout (heart rate, pace, rowing, events and intervals) into
 * separate lists. Each list is created only when the first item of its kind is added, so each
 * getter returns null, not an empty list, until then, and callers must check for null. The getters
 * hand back the internal lists themselves, so changes made through them change this object.
 */
package com.talbeto.sdk.bean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WorkoutData {

    @Nullable
    private List<TGWorkoutRecord.HeartRate> heartRates;
    @Nullable
    private List<TGWorkoutRecord.Pace> paces;
    @Nullable
    private List<TGWorkoutRecord.Rowing> rowings;
    @Nullable
    private List<TGWorkoutRecord.Event> events;

    @Nullable
    public List<TGWorkoutRecord.Event> getEvents() {
        return events;
    }

    /**
     * Appends in call order and keeps duplicates; the list is created on the first call. The same
     * pattern is used by each add method below.
     */
    public void addEvent(TGWorkoutRecord.Event event) {
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(event);
    }

    public void addHeartRate(TGWorkoutRecord.HeartRate heartRate) {
        if (heartRates == null) {
            heartRates = new ArrayList<>();
        }
        heartRates.add(heartRate);
    }

    public void addPace(TGWorkoutRecord.Pace pace) {
        if (paces == null) {
            paces = new ArrayList<>();
        }
        paces.add(pace);
    }

    public void addRowing(TGWorkoutRecord.Rowing rowing) {
        if (rowings == null) {
            rowings = new ArrayList<>();
        }
        rowings.add(rowing);
    }

    /**
     * Uses the intervals field declared further down, which Java allows inside a method body.
     */
    public void addInterval(Interval interval) {
        if (intervals == null) {
            intervals = new ArrayList<>();
        }
        intervals.add(interval);
    }

    @Nullable
    private List<Interval> intervals;

    /**
     * Returns null if addInterval was never called; otherwise returns the live list and not a
     * copy.
     */
    @Nullable
    public List<Interval> getIntervals() {
        return intervals;
    }

    @Nullable
    public List<TGWorkoutRecord.HeartRate> getHeartRates() {
        return heartRates;
    }

    @Nullable
    public List<TGWorkoutRecord.Pace> getPaces() {
        return paces;
    }

    @Nullable
    public List<TGWorkoutRecord.Rowing> getRowings() {
        return rowings;
    }

    /**
     * Plain holder of four ints with no checks, so any value, including a negative one, is stored
     * as given. Level, count and length are public fields as well as having accessors, while
     * offset can only be reached through its getter and setter.
     */
    public static class Interval {
        public int level;
        public int count;
        public int length;

        private int offset;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }
}
