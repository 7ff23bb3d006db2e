/*
 * Builds one TextView per item inside a horizontal LinearLayout and styles all of them from one
 * selected index. addItems appends items and rebuilds every child, and a tap only calls the
 * listener, so the owner must call setSelectedItem to move the highlight.
 */
package com.valrevo.mvvm.base.widget.segmented

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of equally wide segments of which one is selected; a tap reports the segment to the
 * [OnSegItemClickListener]. The selection changes only through [setSelectedItem].
 */
class SegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ISegmentedControl {

    fun interface OnSegItemClickListener {
        fun onItemClick(item: SegmentedControlItem, position: Int)
    }

    private val items = ArrayList<SegmentedControlItem>()
    /**
     * -1 highlights nothing, and so does any index outside 0 until the child count.
     */
    private var selected = -1
    private var listener: OnSegItemClickListener? = null
    private val density = resources.displayMetrics.density

    init {
        orientation = HORIZONTAL
        background = GradientDrawable().apply {
            cornerRadius = 16 * density
            // coerceAtLeast keeps the border visible when density is below 1: for example, 0.75
            // gives 0 px, which is raised to 1.
            setStroke(density.toInt().coerceAtLeast(1), SELECTED_COLOR)
        }
    }

    fun addItems(items: List<SegmentedControlItem>) {
        // Appends to the existing items, so a second call shows both lists; the selected index is
        // kept.
        this.items.addAll(items)
        rebuild()
    }

    fun setSelectedItem(position: Int) {
        selected = position
        updateSelection()
    }

    fun setOnSegItemClickListener(listener: OnSegItemClickListener?) {
        this.listener = listener
    }

    override fun getCount(): Int = items.size

    override fun getItem(index: Int): SegmentedControlItem? = items.getOrNull(index)

    override fun getName(index: Int): String? = getItem(index)?.name

    private fun rebuild() {
        removeAllViews()
        items.forEachIndexed { index, item ->
            val view = TextView(context).apply {
                text = item.name
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val pad = (6 * density).toInt()
                setPadding(pad, pad, pad, pad)
                // The item and index are captured at build time, but the listener is read at tap
                // time, so setting it after addItems still works.
                setOnClickListener { listener?.onItemClick(item, index) }
            }
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // New children start unstyled, so the current selection is applied again.
        updateSelection()
    }

    private fun updateSelection() {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TextView
            val on = i == selected
            view.setTextColor(if (on) Color.WHITE else SELECTED_COLOR)
            // The selected segment gets a filled rounded background with white text; the others
            // have no background, so the outer stroke shows through.
            view.background = if (on) GradientDrawable().apply {
                cornerRadius = 16 * density
                setColor(SELECTED_COLOR)
            } else null
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.parseColor("#FF6B8B")
    }
}
