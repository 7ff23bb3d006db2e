/*
 * Draws sleep stages as a horizontal strip of adjacent colored bands, with placeholder text
 * centered when the list is empty. Each band's width is its entry's ratio divided by the sum of
 * all ratios. setValueList stores the entries and recomputes the totalValue that onDraw divides
 * by. Band colors come from SleepColorProvider by stage. Every setter calls invalidate so the view
 * redraws.
 */
package com.valrevo.state.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.sleep.color.SleepColorProvider;
import app.sleep.color.SleepStageEntry;

public class SleepView extends View {
    public final SleepColorProvider colorProvider;
    public final Paint paint;

    /**
     * Sum of every entry's ratio. It stays in step with valueList only through setValueList, so
     * assigning valueList directly leaves it stale.
     */
    public float totalValue;
    public String noDataText = "";
    public int noDataTextColor = Color.rgb(255, 255, 255);
    public float noDataTextSize = Utils.convertDpToPixel(12f);

    public List<SleepStageEntry> valueList = new ArrayList<>();

    public SleepView(Context context) {
        this(context, null);
    }

    public SleepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorProvider = new SleepColorProvider(context);
        paint = new Paint();
    }

    public final int measureTextWidth(String text, Paint mPaint) {
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        // Returns the width of the tight glyph bounds, which can differ slightly from the advance
        // width that drawText uses.
        return rect.width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();

        if (width == 0 || height == 0) {
            return;
        }

        if (valueList.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(noDataTextSize);
            // The y passed is the text baseline, so the text sits just above the vertical middle.
            canvas.drawText(noDataText, (width - measureTextWidth(noDataText, paint)) / 2, height / 2, paint);
            // Clears the text color and size so the shared paint starts from defaults on the next
            // draw.
            paint.reset();
            return;
        }

        // Each stage is drawn as a vertical band whose width is its share of the total.
        float x = 0f;
        for (int i = 0; i < valueList.size(); i++) {
            SleepStageEntry sleepValue = valueList.get(i);
            float sleepStageWidth = width * (sleepValue.getRatio() / totalValue);
            paint.setStrokeWidth(sleepStageWidth);
            paint.setColor(colorProvider.getSleepColor(sleepValue.getStage()));
            // A line through the band's center, with stroke width equal to the band width, fills
            // the band edge to edge. With ratios 2, 1, 1 and width 400, the bands are 200, 100 and
            // 100 wide and centered at 100, 250 and 350.
            canvas.drawLine(x + sleepStageWidth / 2, 0f, x + sleepStageWidth / 2, height, paint);
            x += sleepStageWidth;
        }
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    public void setNoDataTextColor(int noDataTextColor) {
        this.noDataTextColor = noDataTextColor;
        invalidate();
    }

    public void setNoDataTextSize(float noDataTextSize) {
        this.noDataTextSize = noDataTextSize;
        invalidate();
    }

    public void setValueList(List<SleepStageEntry> valueList) {
        this.valueList = valueList;
        totalValue = 0f;
        for (SleepStageEntry value : valueList) {
            totalValue += value.getRatio();
        }
        invalidate();
    }
}
