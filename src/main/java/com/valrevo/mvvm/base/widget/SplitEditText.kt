package com.valrevo.mvvm.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A verification-code input drawn as six boxes with one digit each.
 */
class SplitEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val charPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    init {
        background = null
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(BOX_COUNT))
    }

    override fun onDraw(canvas: Canvas) {
        val text = text?.toString().orEmpty()
        val gap = 8 * density
        val boxWidth = (width - paddingLeft - paddingRight - gap * (BOX_COUNT - 1)) / BOX_COUNT
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        charPaint.textSize = textSize
        charPaint.color = currentTextColor
        for (i in 0 until BOX_COUNT) {
            val left = paddingLeft + i * (boxWidth + gap)
            rect.set(left, top, left + boxWidth, bottom)
            boxPaint.color = if (i == text.length && isFocused) currentTextColor else Color.LTGRAY
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint)
            if (i < text.length) {
                val y = (top + bottom) / 2 - (charPaint.descent() + charPaint.ascent()) / 2
                canvas.drawText(text[i].toString(), rect.centerX(), y, charPaint)
            }
        }
    }

    private companion object {
        const val BOX_COUNT = 6
    }
}
