// Stand-in for the A-Z index bar com.talbeto.sidebar.SideBarLayout, a library not served by the
// registry; written from the app's callers (the city list), only the members they use.
package com.talbeto.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of the letters A to Z and "#". Touching or dragging over it reports the letter
 * under the finger to the listener; {@link #setSelectedLetter} highlights the letter of the list
 * position shown.
 */
public class SideBarLayout extends View {

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener listener;
    private int selected = -1;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSideBarLayout(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    /** Highlights [letter] (case-insensitive); an unknown letter clears the highlight. */
    public void setSelectedLetter(String letter) {
        int index = -1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equalsIgnoreCase(letter)) {
                index = i;
                break;
            }
        }
        if (index != selected) {
            selected = index;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int height = getHeight();
            if (height <= 0) return true;
            int index = (int) (event.getY() / height * LETTERS.length);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            if (index != selected) {
                selected = index;
                invalidate();
                if (listener != null) listener.onLetterChanged(LETTERS[index]);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#3C7BFF") : Color.GRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }
}
