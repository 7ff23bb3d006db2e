/*
 * Scroll view that caps its height the same way: an XML attribute or setMaxHeight gives a maximum,
 * and any positive value replaces the parent's height spec.
 */
package com.valrevo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.renrolin.talbeto.R

/**
 * 最大最大高度ScrollView
 */
class MaxHeightScrollView : ScrollView {

    private var maxHeight: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // The default of 0 is kept when the attribute is absent and means no cap; negative layout
        // constants also leave the cap off.
        maxHeight = a.getLayoutDimension(0, maxHeight)
        a.recycle()
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Example: maxHeight 400 makes the spec at most 400, so the view is at most 400px tall and
        // a taller child scrolls within it.
        val specSize = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, specSize)
    }
}
