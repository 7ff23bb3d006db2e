/*
 * RecyclerView with a default vertical LinearLayoutManager that lists months through a
 * SimpleMonthAdapter, built from the controller and the styled attributes read at construction.
 * setController creates and installs the adapter, so it must run before getSelectedDays or
 * setSingle, which both use the adapter field directly. The scroll listener stores the latest
 * vertical delta and copies currentScrollY into previousScrollOffset.
 */
package com.valrevo.calendarview;

import com.renrolin.talbeto.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DayPickerView extends RecyclerView
{

    public int currentScrollY = 0;
    public SimpleMonthAdapter adapter;
    public DayPickerController controller;
    public OnScrollListener scrollListener;
    public int previousScrollOffset;
    public long scrollOffset;
    public TypedArray attributes;

    public DayPickerView(Context context)
    {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // In the layout editor construction stops here, so attributes, layout params and the
        // layout manager are left unset.
        if (isInEditMode())
        {
            return;
        }
        // Kept open in a field because the adapter receives it later, when updateAdapter first
        // builds one.
        attributes = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initialize(context);
    }

    public void initialize(Context context)
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        configureScrolling();
        scrollListener = new OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first visible child is checked, and it is cast to SimpleMonthView; with
                // no children the event changes nothing.
                SimpleMonthView child = (SimpleMonthView) recyclerView.getChildAt(0);
                if (child == null)
                {
                    return;
                }
                // Holds the last dy only, not a running total.
                scrollOffset = dy;
                previousScrollOffset = currentScrollY;
            }
        };
    }

    public void updateAdapter()
    {
        // The adapter is built once, with whatever controller is set at that moment; later calls
        // only notify it, so a new controller does not rebuild it.
        if (adapter == null)
        {
            adapter = new SimpleMonthAdapter(getContext(), controller, attributes);
        }
        // Fire a notifyDataSetChanged() on the
        // month adapters
        adapter.notifyDataSetChanged();
    }

    public void configureScrolling()
    {
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(scrollListener);
        setFadingEdgeLength(0);
    }

    public DayPickerController getController()
    {
        return controller;
    }


    /**
     * Requires setController to have run, since adapter stays null until then.
     */
    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getSelectedDays()
    {
        return adapter.getSelectedDays();
    }

    public TypedArray getTypedArray()
    {
        return attributes;
    }


    public void setController(DayPickerController controller)
    {
        this.controller = controller;
        // updateAdapter runs first so setAdapter receives a non-null adapter.
        updateAdapter();
        setAdapter(adapter);
    }



    /**
     * Same precondition as getSelectedDays: adapter is null before setController.
     */
    public void setSingle(boolean bySingle)
    {
        adapter.setSingle(bySingle);
    }

}
