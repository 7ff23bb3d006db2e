/*
 * Maps each position to a month by adding the position to firstMonth. Every month view shares one
 * SelectedDays instance, so a tap rebinds everything to redraw the selection. The adapter listens
 * for day clicks on every view it creates. After it updates the selection it calls the
 * controller's onDaysSelected, and in single mode also setSelectedDate. The item count is
 * recomputed from the current clock on each call.
 */
package com.valrevo.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The months of a DayPickerView, one SimpleMonthView each, from the controller's minimum date up
 * to the current month (at most getMonthCount() months). A tap on a day selects it: in single
 * mode (the default) the controller gets setSelectedDate(year, month 1-12, day); in range mode
 * the first tap starts a range and the second ends it, and each change goes to onDaysSelected.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder>
        implements SimpleMonthView.OnDayClickListener {

    private final Context context;
    private final DayPickerController controller;
    private final TypedArray typedArray;
    private final Calendar firstMonth;
    /**
     * Shared by every bound month view and changed in place by onDayClick. getSelectedDays returns
     * this same instance.
     */
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
    private boolean single = true;

    public SimpleMonthAdapter(Context context, DayPickerController controller, TypedArray typedArray) {
        this.context = context;
        this.controller = controller;
        this.typedArray = typedArray;
        // Only the year and month of the minimum date are kept, with the day set to 1 and the time
        // fields cleared. Adding months therefore never has to clamp a day such as the 31st.
        Calendar min = controller.getMinDate();
        firstMonth = Calendar.getInstance();
        firstMonth.clear();
        firstMonth.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(context, typedArray);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnDayClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cloning leaves firstMonth unchanged. For example, if firstMonth is month 2 of a year,
        // position 10 gives month 0 of the next year.
        Calendar month = (Calendar) firstMonth.clone();
        month.add(Calendar.MONTH, position);
        holder.monthView.setMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH),
                controller.getMinDate(), selectedDays);
    }

    /**
     * Months from the minimum date's month through the current month, capped by the controller.
     */
    @Override
    public int getItemCount() {
        Calendar now = Calendar.getInstance();
        // Example: the first month is month 10 of year Y and now is month 1 of Y+1, so 12 + 1 - 10
        // + 1 = 4 months. A minimum date after now gives a negative count, which is clamped to 0.
        int months = (now.get(Calendar.YEAR) - firstMonth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - firstMonth.get(Calendar.MONTH) + 1;
        return Math.max(0, Math.min(months, controller.getMonthCount()));
    }

    @Override
    public void onDayClick(SimpleMonthView view, CalendarDay day) {
        if (single) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        } else if (selectedDays.getFirst() == null || selectedDays.getLast() != null) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        } else if (day.compareTo(selectedDays.getFirst()) < 0) {
            selectedDays.setLast(selectedDays.getFirst());
            selectedDays.setFirst(day);
        } else {
            selectedDays.setLast(day);
        }
        // The old selection may sit in another month view, so every month is rebound.
        notifyDataSetChanged();
        controller.onDaysSelected(selectedDays);
        if (single) {
            // Only here is month converted from Calendar's 0-11 to 1-12.
            controller.setSelectedDate(day.year, day.month + 1, day.day);
        }
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    /**
     * true: a tap picks one day; false: two taps pick a range.
     */
    public void setSingle(boolean single) {
        this.single = single;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView monthView;

        ViewHolder(SimpleMonthView monthView) {
            super(monthView);
            this.monthView = monthView;
        }
    }

    /**
     * One day; month is 0-11 as in Calendar.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public final int year;
        public final int month;
        public final int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public Calendar toCalendar() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // Because the fields were cleared, the result is midnight of that day in the default
            // time zone.
            calendar.set(year, month, day);
            return calendar;
        }

        @Override
        public int compareTo(CalendarDay other) {
            if (year != other.year) return Integer.compare(year, other.year);
            if (month != other.month) return Integer.compare(month, other.month);
            return Integer.compare(day, other.day);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // With months below 12 and days below 32, different day values give different hashes,
            // and equal days give equal ones, as equals requires.
            return (year * 12 + month) * 32 + day;
        }
    }

    /**
     * The picked day (first), or the picked range (first to last).
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
