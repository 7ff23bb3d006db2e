/*
 * Keeps a list of values between 0 and 1 and draws one bar per value, rising from the bottom edge
 * to that fraction of the height. mockData replaces the list and requests a redraw.
 */
package com.valrevo.frame

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Demo screen view: [mockData] fills it with a row of random bars, drawn to the view's height.
 */
class MockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val values = mutableListOf<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F80ED") }

    fun mockData(count: Int = 24) {
        values.clear()
        repeat(count) { values.add(Random.nextFloat()) }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) return
        // Each value gets an equal slice of the width, and its bar fills the middle 60% of that
        // slice. For example, a width of 240 with 24 values gives slots of 10, so the first bar
        // runs from 2 to 8.
        val slot = width.toFloat() / values.size
        values.forEachIndexed { i, v ->
            val left = i * slot + slot * 0.2f
            canvas.drawRect(left, height * (1 - v), left + slot * 0.6f, height.toFloat(), paint)
        }
    }
}
