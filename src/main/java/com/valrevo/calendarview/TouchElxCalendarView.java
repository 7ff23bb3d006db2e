/*
 * FrameLayout that inflates a layout holding a DayPickerView and forwards controller access and
 * refresh calls to it. setController has to run before refresh or scrollToLastPosition, because
 * both go through the picker's adapter.
 */
package com.valrevo.calendarview;

import com.renrolin.talbeto.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TouchElxCalendarView extends FrameLayout
{
    public View inflatedView;
    public DayPickerView dayPicker;
    public TouchElxCalendarView(Context context)
    {
        this(context, null);
    }

    public void scrollToLastPosition()
    {
        // Relies on an adapter installed by setController, as getAdapter() is null before that.
        dayPicker.scrollToPosition(dayPicker.getAdapter().getItemCount() - 1);
    }

    /**
     * Redraws the months after the controller or the selection changed and shows the last month.
     */
    public void refresh()
    {
        dayPicker.updateAdapter();
        scrollToLastPosition();
    }

    public DayPickerController getController()
    {
        return dayPicker.getController();
    }

    public void setController(DayPickerController controller)
    {
        dayPicker.setController(controller);
    }

    public TouchElxCalendarView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TouchElxCalendarView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // With this view as root, inflate attaches the layout to it and returns this view, so
        // findViewById searches the inflated children.
        inflatedView = inflate(getContext(), R.layout.touchelx_calendarview, this);
        dayPicker = inflatedView.findViewById(R.id.day_picker);

    }
}
