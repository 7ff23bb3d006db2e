/*
 * Item decoration that leaves a gap after each item except the last and paints a drawable into
 * that gap. getItemOffsets reserves the gap below a row (vertical) or to the right of a column
 * (horizontal). onDraw paints the drawable at the same place, so both must agree on size and on
 * which positions they skip.
 */
package com.valrevo.frame.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [drawableId] between the rows of a list ([orientation] VERTICAL) or between its columns
 * (HORIZONTAL); the drawable's intrinsic height or width is the gap. Nothing follows the last item.
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    @DrawableRes drawableId: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    /**
     * Recomputed on each read. A drawable whose intrinsic size is 0 or -1 (no intrinsic size)
     * still takes 1 pixel; a missing drawable gives 0, meaning no gap.
     */
    private val size: Int
        get() = divider?.let { if (orientation == RecyclerView.VERTICAL) it.intrinsicHeight else it.intrinsicWidth }
            ?.coerceAtLeast(1) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION covers views that have no adapter position, such as ones being removed. With
        // 5 items, positions 0 to 3 get a gap and position 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, size) else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips the same positions as getItemOffsets, so nothing is painted where no gap was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == RecyclerView.VERTICAL) {
                // The divider starts past the child's bottom margin and spans the parent's width
                // inside its horizontal padding.
                val top = child.bottom + params.bottomMargin
                drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size)
            } else {
                // The horizontal case mirrors this: it starts past the right margin and spans the
                // height inside the vertical padding.
                val left = child.right + params.rightMargin
                drawable.setBounds(left, parent.paddingTop, left + size, parent.height - parent.paddingBottom)
            }
            drawable.draw(c)
        }
    }
}
