/*
 * Holds a step-data payload as two beans. The first is a MetaBean with a device id, year, month
 * and day fields, totals and a minute offset. The second is a list of RecordsBean entries, each
 * with a mode, step count, active time, calories and distance. Every value is a plain int with a
 * getter and setter, and nothing here computes, converts or cross-checks them.
 */
package com.valrevo.state.bean;

import java.util.List;

public class StepsMeta {
    /**
     * Null until setMeta is called; getMeta returns whatever reference was stored.
     */
    private MetaBean meta;
    /**
     * Kept by reference: setRecords stores the caller's list and getRecords returns that same
     * list, so changes made through either side are shared. Null until set.
     */
    private List<RecordsBean> records;

    public MetaBean getMeta() {
        return meta;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One entry of the records list. Any field never set reads as 0, the int default.
     */
    public static class RecordsBean {
        private int mode;
        /**
         * Accessor names keep the field's underscores, so step_count pairs with getStep_count and
         * setStep_count.
         */
        private int step_count;
        private int active_time;
        private int calories;
        private int distance;

        public int getActive_time() {
            return active_time;
        }

        public int getCalories() {
            return calories;
        }

        public int getDistance() {
            return distance;
        }

        public int getMode() {
            return mode;
        }

        public int getStep_count() {
            return step_count;
        }

        public void setActive_time(int active_time) {
            this.active_time = active_time;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setStep_count(int step_count) {
            this.step_count = step_count;
        }

        /**
         * Lists all five fields in declaration order, for log output.
         */
        @Override
        public String toString() {
            return "RecordsBean{" +
                    "mode=" + mode +
                    ", step_count=" + step_count +
                    ", active_time=" + active_time +
                    ", calories=" + calories +
                    ", distance=" + distance +
                    '}';
        }
    }

    /**
     * Header for the records. Its total_ fields hold whatever was set and are neither derived from
     * nor checked against the records list.
     */
    public static class MetaBean {
        private int device_id;
        private int year;
        private int month;
        private int day;
        private int total_step;
        private int total_cal;
        private int total_distance;
        private int total_active_time;
        private int minute_offset;

        public int getDay() {
            return day;
        }

        public int getDevice_id() {
            return device_id;
        }

        public int getMinute_offset() {
            return minute_offset;
        }

        public int getMonth() {
            return month;
        }

        public int getTotal_active_time() {
            return total_active_time;
        }

        public int getTotal_cal() {
            return total_cal;
        }

        public int getTotal_distance() {
            return total_distance;
        }

        public int getTotal_step() {
            return total_step;
        }

        public int getYear() {
            return year;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setDevice_id(int device_id) {
            this.device_id = device_id;
        }

        public void setMinute_offset(int minute_offset) {
            this.minute_offset = minute_offset;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setTotal_active_time(int total_active_time) {
            this.total_active_time = total_active_time;
        }

        public void setTotal_cal(int total_cal) {
            this.total_cal = total_cal;
        }

        public void setTotal_distance(int total_distance) {
            this.total_distance = total_distance;
        }

        public void setTotal_step(int total_step) {
            this.total_step = total_step;
        }

        public void setYear(int year) {
            this.year = year;
        }

        @Override
        public String toString() {
            // Prints all nine fields in declaration order. StepsMeta itself defines no toString,
            // so only the nested beans print their contents.
            return "MetaBean{" +
                    "device_id=" + device_id +
                    ", year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", total_step=" + total_step +
                    ", total_cal=" + total_cal +
                    ", total_distance=" + total_distance +
                    ", total_active_time=" + total_active_time +
                    ", minute_offset=" + minute_offset +
                    '}';
        }
    }
}
