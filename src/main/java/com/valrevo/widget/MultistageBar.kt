/*
 * Draws a horizontal bar with rounded corners: a grey background, then consecutive colored
 * segments whose widths are proportional to their weights. setColors stores paired color and
 * weight arrays, caches their sum and requests a redraw. onDraw lays the segments left to right
 * from x = 0, and dispatchDraw clips child drawing to the same rounded rectangle.
 */
package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

/**
 * 多阶段进度条
 */
class MultistageBar : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // All constructors end here, so both paints are configured however the view is created.
        init()
    }

    /**
     * Shared by dispatchDraw and onDraw, each of which resets it before adding its rounded
     * rectangle.
     */
    private val path: Path = Path()
    private var radius = 20f // 圆角半径
    private var backgroundRect: RectF = RectF()
    private var backgroundPaint: Paint = Paint()

    private val foregroundRect = RectF()
    private var foregroundPaint: Paint = Paint()

    private var colors: IntArray? = null // 颜色数组
    private var weights: FloatArray? = null // 权重数组
    /**
     * Sum of the weights, cached by setColors so that each draw divides by it without summing
     * again.
     */
    private var totalWeight = 0f // 总权重

    private fun getWidthForWeight(weight: Float, total: Float): Float {
        // Adds 0.5 before the caller truncates with toInt, which rounds to the nearest pixel: a
        // width of 300 with weight 1 out of a total of 3 gives 100.5, drawn as 100.
        return width * (weight / total) + 0.5f
    }

    private fun init() {
        backgroundPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.parseColor("#d9d9d9") // 灰色
        }
        foregroundPaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = Color.RED // 红色
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        path.reset()
        val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // From API 28 clipPath intersects with the current clip; on older versions it replaces the
        // clip with the rounded path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(path, Region.Op.REPLACE)
        }
        super.dispatchDraw(canvas)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw背景
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(backgroundRect, radius, radius, Path.Direction.CW)
        // Clipping before any fill keeps the background and every segment inside the rounded
        // corners.
        canvas.clipPath(path)
        canvas.drawRect(backgroundRect, backgroundPaint)

        // draw前景
        val weights = weights
        val colors = colors

        // Without colors and weights, only the grey background is drawn.
        if (weights == null || colors == null) {
            return
        }

        val height = height
        var currentX = 0

        for (i in weights.indices) {
            foregroundPaint.color = colors[i]
            val width = getWidthForWeight(weights[i], totalWeight).toInt()
            // A segment that rounds to zero pixels is skipped and does not advance currentX.
            if (width == 0) {
                continue
            }
            foregroundRect.set(currentX.toFloat(), 0f, (currentX + width).toFloat(), height.toFloat())
            canvas.drawRect(foregroundRect, foregroundPaint)
            // Segments are placed back to back; because each one is rounded separately, their
            // total can differ from the view width by a few pixels.
            currentX += width
        }
    }

    fun setColors(colors: IntArray, weights: FloatArray) {
        // Mismatched lengths throw IllegalArgumentException, which keeps colors[i] in range for
        // every weight index in onDraw.
        require(colors.size == weights.size) { "colors And weights length must be same" }
        this.colors = colors
        this.weights = weights
        totalWeight = weights.sum()
        invalidate()
    }

    /**
     * Both clip paths read this radius the next time the view draws.
     */
    fun setRadius(radius: Float) {
        this.radius = radius
    }
}
