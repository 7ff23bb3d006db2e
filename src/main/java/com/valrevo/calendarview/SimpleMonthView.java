/*
 * Draws one calendar month as a View and reports taps on days that can be picked. setMonth stores
 * the year, month, minimum date and selection, works out the day count and the grid column of the
 * 1st, then asks for a new layout and a redraw. onMeasure and onDraw both size the grid from those
 * values, so setMonth has to run before the view shows a real month. onTouchEvent turns a finger
 * lift into a day through dayAt and passes it on only when isEnabled allows that day. Colours and
 * sizes are fixed in the constructor, from the attribute array or from built-in defaults when it
 * is null.
 */
package com.valrevo.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.renrolin.talbeto.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One month of a DayPickerView: the month name, the weekday names and a grid of days. Days after
 * today or before the minimum date are greyed and cannot be tapped; today and the selected day
 * (or range) are marked. Colours and sizes come from the DayPickerView attributes when given.
 */
public class SimpleMonthView extends View {

    /**
     * Called from onTouchEvent with this view and the tapped day, and only for a day that
     * isEnabled accepts.
     */
    public interface OnDayClickListener {
        void onDayClick(SimpleMonthView view, SimpleMonthAdapter.CalendarDay day);
    }

    /**
     * These paints are reused on every draw. dayPaint's colour is set again for each day in
     * onDraw.
     */
    private final Paint monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int colorCurrentDay;
    private final int colorSelectedDayText;
    private final int colorPreviousDay;
    private final int colorNormalDay;
    private final int headerHeight;
    private final int dayNameHeight;
    /**
     * Height of one week row: the calendarHeight attribute (default 264dp) split into six rows, so
     * 264dp gives 44dp. A month that needs fewer rows is measured shorter.
     */
    private final int rowHeight;
    private final float selectedRadius;

    private int year;
    private int month;
    private int dayCount;
    /**
     * Grid column (0-6) of the 1st of the month, counted from the locale's first day of the week.
     */
    private int firstColumn;
    private Calendar minDate;
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    private OnDayClickListener onDayClickListener;

    public SimpleMonthView(Context context, TypedArray attrs) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The default text sizes use scaledDensity so they follow the user's font scale. The other
        // default sizes use plain density.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        colorCurrentDay = color(attrs, R.styleable.DayPickerView_colorCurrentDay, 0xFF2F80ED);
        colorSelectedDayText = color(attrs, R.styleable.DayPickerView_colorSelectedDayText, Color.WHITE);
        colorPreviousDay = color(attrs, R.styleable.DayPickerView_colorPreviousDay, 0xFFCCCCCC);
        colorNormalDay = color(attrs, R.styleable.DayPickerView_colorNormalDay, 0xFF333333);
        headerHeight = size(attrs, R.styleable.DayPickerView_headerMonthHeight, (int) (48 * density));
        dayNameHeight = (int) (28 * density);
        rowHeight = size(attrs, R.styleable.DayPickerView_calendarHeight, (int) (264 * density)) / 6;
        selectedRadius = size(attrs, R.styleable.DayPickerView_selectedDayRadius, (int) (16 * density));

        monthPaint.setColor(color(attrs, R.styleable.DayPickerView_colorMonthName, 0xFF333333));
        monthPaint.setTextSize(size(attrs, R.styleable.DayPickerView_textSizeMonth, (int) (16 * scaled)));
        monthPaint.setFakeBoldText(true);
        monthPaint.setTextAlign(Paint.Align.CENTER);
        dayNamePaint.setColor(color(attrs, R.styleable.DayPickerView_colorDayName, 0xFF999999));
        dayNamePaint.setTextSize(size(attrs, R.styleable.DayPickerView_textSizeDayName, (int) (12 * scaled)));
        dayNamePaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(size(attrs, R.styleable.DayPickerView_textSizeDay, (int) (15 * scaled)));
        dayPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(color(attrs, R.styleable.DayPickerView_colorSelectedDayBackground, 0xFF2F80ED));
    }

    /**
     * With a null array every colour falls back to its default. Otherwise a set attribute
     * overrides the default.
     */
    private static int color(TypedArray attrs, int index, int fallback) {
        return attrs == null ? fallback : attrs.getColor(index, fallback);
    }

    /**
     * getDimensionPixelSize turns the dimension into whole pixels.
     */
    private static int size(TypedArray attrs, int index, int fallback) {
        return attrs == null ? fallback : attrs.getDimensionPixelSize(index, fallback);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        onDayClickListener = listener;
    }

    /**
     * [month] is 0-11. Days before [minDate] cannot be picked.
     */
    public void setMonth(int year, int month, Calendar minDate,
                         SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        this.year = year;
        this.month = month;
        this.minDate = minDate;
        this.selectedDays = selectedDays;
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so set() gives exactly midnight on the 1st of the
        // month.
        calendar.clear();
        calendar.set(year, month, 1);
        // The real length of this month, e.g. 29 for February 2024.
        dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: 1 September 2024 is a Sunday (DAY_OF_WEEK 1). With Monday first (2), (1 - 2 +
        // 7) % 7 = 6, so the 1st goes in the last column. With Sunday first it goes in column 0.
        firstColumn = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        // The row count can change between months, and with it the height, so a redraw alone is
        // not enough.
        requestLayout();
        invalidate();
    }

    private int rowCount() {
        // Rounds the filled cells up to whole weeks, e.g. firstColumn 6 and 30 days gives (6 + 30
        // + 6) / 7 = 6 rows.
        return (firstColumn + dayCount + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent as given. The height is the header plus the day-name
        // strip plus only as many rows as the month uses.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                headerHeight + dayNameHeight + rowCount() * rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        String title = new SimpleDateFormat("LLLL yyyy", Locale.getDefault())
                .format(new SimpleMonthAdapter.CalendarDay(year, month, 1).toCalendar().getTime());
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the text is centred vertically in the header.
        canvas.drawText(title, getWidth() / 2f, headerHeight / 2f - (monthPaint.descent() + monthPaint.ascent()) / 2, monthPaint);

        // The array is indexed by Calendar.SUNDAY (1) to SATURDAY (7).
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        // This uses the same default Calendar rule as setMonth, so the name columns line up with
        // the day columns.
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        float nameY = headerHeight + dayNameHeight / 2f - (dayNamePaint.descent() + dayNamePaint.ascent()) / 2;
        for (int i = 0; i < 7; i++) {
            // Rotates the names to start at the first day of the week. With Monday (2), i = 0
            // gives index 2 (Monday) and i = 6 gives (2 - 1 + 6) % 7 + 1 = 1 (Sunday).
            String name = names[(firstDayOfWeek - 1 + i) % 7 + 1];
            canvas.drawText(name, cell * i + cell / 2, nameY, dayNamePaint);
        }

        SimpleMonthAdapter.CalendarDay today = new SimpleMonthAdapter.CalendarDay(Calendar.getInstance());
        for (int day = 1; day <= dayCount; day++) {
            // Cell number in the grid, e.g. firstColumn 6 and day 2 gives index 7, which is column
            // 0 of row 1.
            int index = firstColumn + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = headerHeight + dayNameHeight + rowHeight * (index / 7) + rowHeight / 2f;
            SimpleMonthAdapter.CalendarDay current = new SimpleMonthAdapter.CalendarDay(year, month, day);
            boolean selected = isSelected(current);
            // The checks run in order: selected, then disabled, then today, then normal. So a
            // selected day that is also today is drawn with the selected colours.
            if (selected) {
                canvas.drawCircle(cx, cy, selectedRadius, selectedPaint);
                dayPaint.setColor(colorSelectedDayText);
            } else if (!isEnabled(current)) {
                dayPaint.setColor(colorPreviousDay);
            } else if (current.equals(today)) {
                dayPaint.setColor(colorCurrentDay);
            } else {
                dayPaint.setColor(colorNormalDay);
            }
            canvas.drawText(String.valueOf(day), cx, cy - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint);
        }
    }

    private boolean isSelected(SimpleMonthAdapter.CalendarDay day) {
        // With no selection object, or no first day in it, no day is marked.
        if (selectedDays == null || selectedDays.getFirst() == null) return false;
        SimpleMonthAdapter.CalendarDay first = selectedDays.getFirst();
        SimpleMonthAdapter.CalendarDay last = selectedDays.getLast();
        // With only a first day, that single day is marked.
        if (last == null) return day.equals(first);
        return day.compareTo(first) >= 0 && day.compareTo(last) <= 0;
    }

    private boolean isEnabled(SimpleMonthAdapter.CalendarDay day) {
        // Only days after today are cut off here. Today itself can still be picked.
        if (day.compareTo(new SimpleMonthAdapter.CalendarDay(Calendar.getInstance())) > 0) return false;
        // With no minimum date only the future limit applies. The minimum day itself can be picked
        // (>= 0).
        return minDate == null || day.compareTo(new SimpleMonthAdapter.CalendarDay(minDate)) >= 0;
    }

    /**
     * The day under (x, y), or null outside the grid.
     */
    private SimpleMonthAdapter.CalendarDay dayAt(float x, float y) {
        float top = headerHeight + dayNameHeight;
        // Touches above the grid or outside the width give no day.
        if (y < top || x < 0 || x >= getWidth()) return null;
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - top) / rowHeight);
        // Reverses the cell layout of onDraw. With firstColumn 6, a tap in column 0 of row 1 gives
        // 1 * 7 + 0 - 6 + 1 = 2.
        int day = row * 7 + column - firstColumn + 1;
        // Blank cells before the 1st, and cells after the last day or below the last row, give no
        // day.
        if (day < 1 || day > dayCount) return null;
        return new SimpleMonthAdapter.CalendarDay(year, month, day);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift picks a day, and it uses the position where the finger lifted.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SimpleMonthAdapter.CalendarDay day = dayAt(event.getX(), event.getY());
            if (day != null && isEnabled(day) && onDayClickListener != null) {
                onDayClickListener.onDayClick(this, day);
            }
        }
        // Returning true for every event keeps the gesture coming to this view. Returning false on
        // ACTION_DOWN would stop later events, including the ACTION_UP.
        return true;
    }
}
