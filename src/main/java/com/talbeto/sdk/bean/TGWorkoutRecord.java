/*
 * Gathers everything known about one workout into a single mutable bean. It holds a summary
 * object; lists of events, heart-rate, pace, rowing and GPS samples; and single swim, real-time,
 * track and football objects. Each sample kind is a small static nested class carrying an int
 * offset, and the outer class only stores the references handed to its setters. Nothing is
 * computed or checked, so every reference field stays null until its setter runs.
 */
package com.talbeto.sdk.bean;

import java.util.List;

/**
 * A workout with its samples.
 */
public class TGWorkoutRecord {
    /**
     * The summary type is used as named. It is set and read as one object and is never derived
     * from the sample lists.
     */
    private TGDortaNix summary;
    private List<Event> events;
    /**
     * The lists are stored by reference: each getter returns the list passed to its setter, so
     * later changes by the caller show up in this record.
     */
    private List<HeartRate> hearts;
    private List<Pace> paceData;
    private List<Rowing> rowingData;
    /**
     * Shares the Gps type with footballFieldGpsData, so both lists hold the same fields and are
     * told apart only by which setter filled them.
     */
    private List<Gps> gpsData;
    /**
     * These four are single objects rather than lists, so a record holds at most one of each.
     */
    private TGSyncSwim swimData;
    private TGSportRealTimeData realTimeData;
    private TGKeepTrack keepTrack;
    private TGFootballAvgPace footballAvgPace;
    private List<Gps> footballFieldGpsData;

    public TGDortaNix getSummary() {
        return summary;
    }

    public void setSummary(TGDortaNix summary) {
        this.summary = summary;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<HeartRate> getHearts() {
        return hearts;
    }

    public void setHearts(List<HeartRate> hearts) {
        this.hearts = hearts;
    }

    public List<Pace> getPaceData() {
        return paceData;
    }

    public void setPaceData(List<Pace> paceData) {
        this.paceData = paceData;
    }

    public List<Rowing> getRowingData() {
        return rowingData;
    }

    public void setRowingData(List<Rowing> rowingData) {
        this.rowingData = rowingData;
    }

    public List<Gps> getGpsData() {
        return gpsData;
    }

    public void setGpsData(List<Gps> gpsData) {
        this.gpsData = gpsData;
    }

    public TGSyncSwim getSwimData() {
        return swimData;
    }

    public void setSwimData(TGSyncSwim swimData) {
        this.swimData = swimData;
    }

    public TGSportRealTimeData getRealTimeData() {
        return realTimeData;
    }

    public void setRealTimeData(TGSportRealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }

    public TGKeepTrack getKeepTrack() {
        return keepTrack;
    }

    public void setKeepTrack(TGKeepTrack keepTrack) {
        this.keepTrack = keepTrack;
    }

    public TGFootballAvgPace getFootballAvgPace() {
        return footballAvgPace;
    }

    public void setFootballAvgPace(TGFootballAvgPace footballAvgPace) {
        this.footballAvgPace = footballAvgPace;
    }

    public List<Gps> getFootballFieldGpsData() {
        return footballFieldGpsData;
    }

    public void setFootballFieldGpsData(List<Gps> footballFieldGpsData) {
        this.footballFieldGpsData = footballFieldGpsData;
    }

    /**
     * One GPS fix holds an offset, coordinates as doubles, altitude as an int and speed as a
     * float. Unlike the other sample types it has only the implicit default constructor, so it is
     * filled through its setters.
     */
    public static class Gps {
        private int offset;
        private double longitude;
        private double latitude;
        private int altitude;
        private float speed;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getAltitude() {
            return altitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }

    public static class Event {
        public Event() {
        }

        /**
         * Builds a sample in one call. The no-argument constructor leaves both offset and event at
         * 0.
         */
        public Event(int offset, int event) {
            this.offset = offset;
            this.event = event;
        }

        private int offset;
        private int event;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getEvent() {
            return event;
        }

        public void setEvent(int event) {
            this.event = event;
        }
    }

    public static class HeartRate {
        public HeartRate() {
        }

        /**
         * The argument order is offset first, then heart rate, the same order as the other
         * two-value samples.
         */
        public HeartRate(int offset, int heartRate) {
            this.offset = offset;
            this.heartRate = heartRate;
        }

        private int offset;
        private int heartRate;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }
    }

    public static class Pace {
        public Pace() {
        }

        /**
         * The arguments go in the order type, offset, value. The int type lets one pace list carry
         * entries of more than one kind, told apart only by this tag.
         */
        public Pace(int type, int offset, int value) {
            this.type = type;
            this.offset = offset;
            this.value = value;
        }

        private int type;
        private int offset;
        private int value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class Rowing {
        public Rowing() {
        }

        /**
         * Has the same offset-value shape as HeartRate, but with a generic value field whose unit
         * this class does not fix.
         */
        public Rowing(int offset, int value) {
            this.offset = offset;
            this.value = value;
        }

        private int offset;
        private int value;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
