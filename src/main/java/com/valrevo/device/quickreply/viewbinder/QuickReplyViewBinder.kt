/*
 * Draws each quick reply as a list row whose delete button slides in on a left swipe and out on a
 * right swipe. The holders are inner classes and share the binder's state: the last down point,
 * the running animator and the list of open delete buttons. Because of that shared list, opening
 * one row first slides every other open button shut. Every slide goes through animateTranslation,
 * whose end callback hides a button that finished off to the right and records one that finished
 * at 0 as open. Taps are detected by hand on release. They go either to the delete button, which
 * reports the reply's index through the delete listener, or to the item click listener.
 */
package com.valrevo.device.quickreply.viewbinder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import com.valrevo.databinding.ActivityQuickReplyItemBinding
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import kotlin.math.abs
import app.ui.ext.hide
import app.ui.ext.invisible
import app.ui.ext.show
import logging.Logger

/**
 * @description : 快速回复信息
 */
class QuickReplyViewBinder :
    BaseItemViewBinder<QuickReply, QuickReplyViewBinder.ViewHolder>() {

    private var deleteListener: ((Int) -> Unit)? = null

    /**
     * Where the current gesture went down, in the touched row's coordinates; kept on the binder,
     * so every row writes the same pair.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Holds only the most recently started animation. While it is non-null, swipe moves on every
     * row are ignored, and its end callback sets it back to null.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Delete buttons whose last animation ended at translationX 0, that is, the open ones.
     */
    private var swipedViews: MutableList<View> = mutableListOf()
    /**
     * Minimum horizontal travel, in pixels, before a move counts as a swipe: a dx of -90 is
     * ignored, while -130 opens the button.
     */
    private val swipeThreshold = 120

    /**
     * Slides every open button from 0 to its own width; each one is hidden and dropped from
     * swipedViews when its animation ends.
     */
    fun closeSwipedViews() {
        swipedViews.forEach {
            animateTranslation(it, 0f, it.width.toFloat())
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun animateTranslation(targetView: View, startValueX: Float, endValueX: Float) {

        animator = ObjectAnimator.ofFloat(targetView, "translationX", startValueX, endValueX)
        animator?.duration = 200

        animator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.info("translationX:${targetView.translationX}")
                // The end position decides the state. A closing run ends at the button's width,
                // which is positive, so the button is hidden; an opening run ends at 0 and marks
                // the button open.
                if (targetView.translationX > 0f) {
                    targetView.hide()
                    if (swipedViews.contains(targetView)) {
                        swipedViews.remove(targetView)
                    }
                } else {
                    swipedViews.add(targetView)
                }

                animator = null
                // 动画结束
            }

            override fun onAnimationCancel(animation: Animator) {
                // 动画取消
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 动画重复
            }
        })

        animator?.start()

    }

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): ViewHolder {
        val binding = ActivityQuickReplyItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * The listener receives QuickReply.index of the row whose delete button was tapped, not the
     * adapter position.
     */
    fun setOnDeleteListener(listener: ((Int) -> Unit)?) {
        deleteListener = listener
    }

    /**
     * Inner so the handlers can reach the binder's shared fields. BaseViewHolder gets a null
     * listener, and the touch handler calls itemClickListener itself.
     */
    inner class ViewHolder(
            val binding: ActivityQuickReplyItemBinding,
            val itemClickListener: ItemClickListener<QuickReply>?,
    ) : BaseViewHolder<QuickReply>(
            binding.root, null
    ) {

        init {
            attachTouchListener()
            binding.tvDel.setOnClickListener { onDeleteClick(this@QuickReplyViewBinder, this, it) }
        }

        private fun onDeleteClick(binder: QuickReplyViewBinder, viewHolder: ViewHolder, view: View) {
            // Open buttons, this row's included, are slid shut before the delete callback runs.
            binder.closeSwipedViews()
            binder.deleteListener?.invoke(viewHolder.model!!.index)
        }

        override fun bindData(model: QuickReply) {
            binding.tvText.text = model.msgContent
            // Holders are reused, so swipe state left from an earlier item is cleared here: the
            // button is hidden, put back at 0 and removed from swipedViews.
            binding.tvDel.invisible()
            binding.tvDel.translationX = 0f
            swipedViews.remove(binding.tvDel)

        }

        @SuppressLint("ClickableViewAccessibility")
        fun attachTouchListener() {
            binding.root.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, motionEvent: MotionEvent): Boolean {
                    // 处理滑动事件
                    val action = MotionEventCompat.getActionMasked(motionEvent)
                    val x = motionEvent.x
                    val y = motionEvent.y

                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            downX = motionEvent.x
                            downY = motionEvent.y
                            // The row takes the touch, so its moves and release (the swipe, the tap) reach it.
                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // 先阻止父布局拦截触摸事件，非横向滑动时再交还父布局处理
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            val dx = x - downX
                            val dy = y - downY
                            // Vertical or short moves are handed back to the parent; for example,
                            // a dx of -150 with a dy of 200 lets the list scroll.
                            if (abs(dy) > abs(dx) || abs(dx) < swipeThreshold) {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                            val swipeDistance = binding.tvDel.width.toFloat()
                            // Moves that arrive while a slide is running are ignored. After the
                            // slide ends, the visibility checks below stop the same drag from
                            // repeating it.
                            if (animator != null) {
                                return false
                            }
                            if (dx < 0) {
                                // 向左滑动
                                if (binding.tvDel.visibility == View.VISIBLE) {
                                    return false
                                }
                                swipedViews.forEach {
                                    animateTranslation(it, 0f, swipeDistance)
                                }
                                // The button starts at its full width, so it appears off to the
                                // right and slides in to 0.
                                binding.tvDel.translationX = swipeDistance
                                binding.tvDel.show()
                                animateTranslation(binding.tvDel, swipeDistance, 0f)
                            } else {
                                // 向右滑动
                                if (binding.tvDel.visibility != View.VISIBLE) {
                                    return false
                                }
                                binding.tvDel.translationX = 0f
                                animateTranslation(binding.tvDel, 0f, swipeDistance)
                            }
                            return true
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // 手指抬起，触发点击事件
                            val diffX = x - downX
                            val diffY = y - downY
                            val threshold = 10f// 手指移动判定的小阈值，可根据实际需要进行调整
                            // Movement under 10 pixels on both axes counts as a tap.
                            if (abs(diffX) < threshold && abs(diffY) < threshold) {
                                if (binding.tvDel.visibility == View.VISIBLE) {
                                    //判断点击事件x、y是否在删除区域内
                                    val del = Rect(
                                        binding.tvDel.left,
                                        binding.tvDel.top,
                                        binding.tvDel.right,
                                        binding.tvDel.bottom
                                    )
                                    // Compares the row-relative touch point with tvDel's bounds
                                    // inside its parent. A tap outside those bounds while the
                                    // button is open does nothing.
                                    if (!del.contains(x.toInt(), y.toInt())) {
                                        return false
                                    }
                                    binding.tvDel.performClick()
                                } else {
                                    //删除按钮显示时候不再响应事件
                                    itemClickListener?.onItemClick(model!!)
                                }
                            }
                        }
                    }
                    // Moves that don't swipe and every release end here with false.
                    return false
                }
            })
        }
    }
}
