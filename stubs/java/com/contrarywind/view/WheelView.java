// Stand-in for the wheel view library (com.contrarywind:wheelview), not served by the registry;
// written from the app's callers (only the members they use).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of items: the selected item sits in the middle between two divider lines, the
 * neighbours above and below. Dragging moves the wheel item by item and a tap moves the tapped
 * item to the middle; when the wheel settles the listener gets the selected index.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean isCenterLabel = true;
    private boolean isLoop = true;
    private int itemsVisible = 9;
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = 0xFFd5d5d5;
    private int textColorOut = 0xFFa8a8a8;
    private int textColorCenter = 0xFF2a2a2a;

    private int selectedItem = 0;
    /** How far the wheel is dragged from the selected item, in pixels (positive = towards later items). */
    private float scrollOffset = 0f;
    private float downY, lastY;
    private boolean moved;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f,
                context.getResources().getDisplayMetrics());
        paintOuterText.setTextSize(textSize);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintIndicator.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
                context.getResources().getDisplayMetrics()));
    }

    // ---- items ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        selectedItem = currentItem;
        scrollOffset = 0f;
        invalidate();
    }

    /** The selected index, kept inside the adapter's range. */
    public final int getCurrentItem() {
        if (adapter == null) return 0;
        int count = adapter.getItemsCount();
        if (isLoop && (selectedItem < 0 || selectedItem >= count)) {
            return Math.max(0, Math.min(Math.abs(Math.abs(selectedItem) - count), count - 1));
        }
        return Math.max(0, Math.min(selectedItem, count - 1));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    // ---- look ----

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Rows shown; an even count is made odd so one row is in the middle. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) visibleCount += 1;
        itemsVisible = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    /** Row height as a multiple of the text height, kept between 1 and 4. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            lineSpacingMultiplier = Math.max(1f, Math.min(4f, multiplier));
            requestLayout();
            invalidate();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn once, beside the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    /** In sp. */
    public final void setTextSize(float size) {
        if (size > 0f) {
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getContext().getResources().getDisplayMetrics());
            paintOuterText.setTextSize(px);
            paintCenterText.setTextSize(px);
            requestLayout();
            invalidate();
        }
    }

    // ---- measuring and drawing ----

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String contentText(Object item) {
        if (item == null) return "";
        if (item instanceof Integer) {
            int n = (Integer) item;
            return n >= 0 && n < 10 ? "0" + n : String.valueOf(n);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0f;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                maxWidth = Math.max(maxWidth, paintCenterText.measureText(contentText(adapter.getItem(i))));
            }
        }
        if (label != null) maxWidth += paintCenterText.measureText(label) * 2f;
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float centerY = getHeight() / 2f;
        float itemHeight = itemHeight();

        paintIndicator.setColor(dividerColor);
        canvas.drawLine(0f, centerY - itemHeight / 2f, width, centerY - itemHeight / 2f, paintIndicator);
        canvas.drawLine(0f, centerY + itemHeight / 2f, width, centerY + itemHeight / 2f, paintIndicator);

        if (adapter == null || adapter.getItemsCount() == 0) return;
        int count = adapter.getItemsCount();
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        int step = (int) Math.floor(scrollOffset / itemHeight);
        float frac = scrollOffset - step * itemHeight;
        int base = getCurrentItem() + step;
        int half = itemsVisible / 2 + 1;
        float centerTextWidth = 0f;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - frac;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            String text = contentText(adapter.getItem(index));
            if (!isCenterLabel && label != null) text = text + label;
            Paint paint = center ? paintCenterText : paintOuterText;
            canvas.drawText(text, width / 2f, y + baselineShift, paint);
            if (center) centerTextWidth = paint.measureText(text);
        }
        if (isCenterLabel && label != null) {
            paintCenterText.setTextAlign(Paint.Align.LEFT);
            float gap = paintCenterText.getTextSize() / 4f;
            canvas.drawText(label, width / 2f + centerTextWidth / 2f + gap, centerY + baselineShift, paintCenterText);
            paintCenterText.setTextAlign(Paint.Align.CENTER);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return super.onTouchEvent(event);
        float itemHeight = itemHeight();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                moved = false;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - y;
                lastY = y;
                if (!moved) moved = Math.abs(y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isLoop) {
                    int current = getCurrentItem();
                    float min = -current * itemHeight;
                    float max = (adapter.getItemsCount() - 1 - current) * itemHeight;
                    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag offset is rounded to whole items here with no regard to release speed,
                // so a fast swipe stops where the finger left it rather than carrying on as in the
                // library.
                int steps = moved ? Math.round(scrollOffset / itemHeight)
                        : Math.round((y - getHeight() / 2f) / itemHeight);
                if (!moved) performClick();
                settle(steps);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The library's wheel keeps turning after a fling and animates smoothly to its resting item
     * before the listener fires. This stub has no fling or animation: on release it rounds to the
     * nearest item, jumps straight there and posts the listener call.
     */
    private void settle(int steps) {
        int count = adapter.getItemsCount();
        int target = getCurrentItem() + steps;
        if (isLoop) {
            target = ((target % count) + count) % count;
        } else {
            target = Math.max(0, Math.min(count - 1, target));
        }
        selectedItem = target;
        scrollOffset = 0f;
        invalidate();
        if (onItemSelectedListener != null) {
            final int index = getCurrentItem();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onItemSelectedListener.onItemSelected(index);
                }
            });
        }
    }
}
