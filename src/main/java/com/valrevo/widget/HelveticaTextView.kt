/*
 * Text view that always renders with the bundled helvetica font and sizes itself from the measured
 * extent of its text. Width and height are computed independently, each from its own measure-spec
 * mode.
 */
package com.valrevo.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.renrolin.talbeto.R

class HelveticaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    /**
     * Converts dp to pixels by the display density; at density 3, 2dp gives 6px.
     */
    private fun dp2px(dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale
    }

    /**
     * Height of one line, taken as descent minus ascent from the paint's font metrics; ascent is
     * negative, so the result is positive.
     */
    private fun measureTextHeight(): Float {
        paint ?: return 0f
        val fontMetrics = paint.fontMetrics
        return (fontMetrics.descent - fontMetrics.ascent).toFloat()
    }

    private fun measureTextWidth(sequence: CharSequence): Float {
        return paint.measureText(sequence, 0, sequence.length)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var computeMeasureWidth = 0
        when (widthMode) {
            // Wrap case: padding plus measured text width plus a 2dp allowance. With 8px padding
            // on each side, 50px of text and density 3, this gives 8+8+50+6 = 72.
            MeasureSpec.AT_MOST -> computeMeasureWidth = (paddingLeft + paddingRight + measureTextWidth(text) + dp2px(2f)).toInt()
            MeasureSpec.EXACTLY -> computeMeasureWidth = width + paddingLeft + paddingRight
            else -> {}
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        var computeMeasureHeight = 0
        when (heightMode) {
            // Same pattern for height, using a single line's font height plus padding and 2dp.
            MeasureSpec.AT_MOST -> computeMeasureHeight = (paddingTop + paddingBottom + measureTextHeight() + dp2px(2f)).toInt()
            MeasureSpec.EXACTLY -> computeMeasureHeight = height + paddingTop + paddingBottom
            else -> {}
        }
        // The computed width is reported as it is, so 120 is reported as 120.
        setMeasuredDimension(computeMeasureWidth, computeMeasureHeight)
    }

    override fun setTypeface(tf: Typeface?, style: Int) {
        // The passed typeface is ignored; only its style is kept and applied to the helvetica
        // font.
        super.setTypeface(ResourcesCompat.getFont(context, R.font.helvetica), style)
    }
}
