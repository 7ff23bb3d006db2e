/*
 * Recycler view whose height is capped by a maximum read from its XML attribute or set in code.
 * When no positive cap is set, it measures like a plain recycler view.
 */
package com.valrevo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.renrolin.talbeto.R

/**
 * 最大高度的RecyclerView
 *
 * 使用方式：
 * 1、xml声明最大高度属性
 * 2、setMaxHeight(int)
 *
 */
class MaxHeightRecyclerView : RecyclerView {

    private var maxHeight: Int = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Reads the styleable's first attribute as a layout dimension; match_parent and
        // wrap_content give negative values, which leave the cap off.
        maxHeight = a.getLayoutDimension(0, maxHeight)
        a.recycle()
    }

    /**
     * Takes effect on the next measure pass.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With a cap of 600px, the height spec becomes at most 600 and the parent's height spec is
        // not passed on.
        super.onMeasure(widthSpec, if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec)
    }
}
