/*
 * Binds event reminder items into list rows and gives each row a swipe-to-reveal delete action.
 * Each ViewHolder puts a SwipeTouchListener on its row. A dominant horizontal move slides the
 * delete view in from the right or back out through animateTranslationX, and SwipeAnimatorListener
 * records the result in swipedViews when the animation ends. The touch-down point, the current
 * animator and swipedViews belong to the binder, so all rows share them, and a new swipe is
 * ignored while an animation is still pending. A tap on a revealed delete view closes every
 * revealed view and hands the item to the delete callback, while a tap elsewhere goes to the item
 * click listener.
 */
package com.valrevo.device.eventreminder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MotionEventCompat
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.hide
import app.ui.ext.show
import com.renrolin.talbeto.R
import com.valrevo.databinding.ViewdelegateEventReminderBinding
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import kotlin.math.abs
import logging.Logger
import date.DateUtils

class EventReminderViewBinder(private val context: Context) : BaseItemViewBinder<EventReminderInfo, EventReminderViewBinder.ViewHolder>() {

    // Store the touch down x and y position
    private var touchDownX = 0f
    private var touchDownY = 0f

    // Animator for swipe events (local to this binder)
    private var animator: ObjectAnimator? = null

    // Minimum horizontal distance before a move counts as a swipe
    private val deleteWidth = 120
    /**
     * Delete callback stored by setOnDeleteClickListener; it receives the row's bound item when
     * tvDel is clicked, either directly or through a tap routed by SwipeTouchListener.
     */
    private var clickListener: ((EventReminderInfo) -> Unit)? = null

    // List to store views that have been swiped
    private val swipedViews: MutableList<View> = mutableListOf()

    fun setOnDeleteClickListener(listener: ((EventReminderInfo) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Runs when an animation started by animateTranslationX ends and sorts the target by where it
     * stopped: a positive translationX means it slid out to the right, so it is hidden and dropped
     * from swipedViews, while zero or less means it is showing, so it is added. It also clears
     * animator, which is what lets the next swipe start.
     */
    private inner class SwipeAnimatorListener(private val targetView: View) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            Logger.info("translationX:${targetView.translationX}")
            targetView.apply {
                if (translationX > 0) {
                    hide()
                    if (targetView in swipedViews) {
                        swipedViews.remove(targetView)
                    }
                } else {
                    swipedViews.add(targetView)
                }
            }
            animator = null
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Holds one row's binding and the item click listener that onCreateViewHolder passed in when
     * it built the holder; a listener assigned to mItemClickListener afterwards does not reach
     * holders that already exist.
     */
    inner class ViewHolder(val binding: ViewdelegateEventReminderBinding, val listener: ItemClickListener<EventReminderInfo>?) :
        BaseViewHolder<EventReminderInfo>(binding.root) {

        init {
            setupTouchListener()
            // Clicking the delete view first animates every revealed delete view away, then passes
            // the bound item to the delete callback; model!! throws if no item has been bound yet.
            binding.tvDel.setOnClickListener {
                closeSwipedViews()
                clickListener?.invoke(model!!)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        fun setupTouchListener() {
            itemView.setOnTouchListener(SwipeTouchListener(this@EventReminderViewBinder, this))
        }

        /**
         * Rows are recycled, so each call overwrites the texts and strikethrough state;
         * eventRepeat values 0 to 4 pick the repeat label, and any other value leaves tvRepeat's
         * text as it was.
         */
        override fun bindData(item: EventReminderInfo) {
            binding.tvTitle.text = item.eventTitle
            binding.tvDate.text = item.eventDate
            binding.tvTime.text = item.eventTime

            when (item.eventRepeat) {
                0 -> {
                    binding.tvRepeat.text = context.getString(R.string.event_reminder_no_repeat)
                }

                1 -> {
                    binding.tvRepeat.text = context.getString(R.string.event_reminder_day)
                }

                2 -> {
                    binding.tvRepeat.text = context.getString(R.string.event_reminder_week)
                }

                3 -> {
                    binding.tvRepeat.text = context.getString(R.string.event_reminder_month)
                }

                4 -> {
                    binding.tvRepeat.text = context.getString(R.string.event_reminder_year)
                }
            }
            // Turns slashes in the date into dashes and appends seconds. eventTime must hold at
            // least two colon-separated integers, for example "08:30" gives hour 8 and minute 30
            // and ends the string with "08:30:00", and a malformed time throws when parsed.
            val eventDate = "${item.eventDate.replace("/", "-")} ${item.eventTime}:00"
            val hour = item.eventTime.split(":")[0].toInt()
            val minute = item.eventTime.split(":")[1].toInt()

            // Add strikethrough for non repeat event that's out of current date
            if (item.eventRepeat == 0 && !DateUtils.isAfterNow(eventDate, hour, minute)) {
                // Assigning the flags outright leaves only strikethrough and anti-aliasing set on
                // each paint.
                binding.tvTitle.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvDate.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvTime.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvRepeat.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                // Only the strikethrough bit is cleared, keeping the other flags; this branch
                // matters because a recycled row may still carry strikethrough from an expired
                // item.
                binding.tvTitle.paint.flags = binding.tvTitle.paint.flags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                binding.tvDate.paint.flags = binding.tvDate.paint.flags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                binding.tvTime.paint.flags = binding.tvTime.paint.flags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                binding.tvRepeat.paint.flags = binding.tvRepeat.paint.flags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
            }
        }

        private inner class SwipeTouchListener(private val binder: EventReminderViewBinder, private val holder: ViewHolder) :
            View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (MotionEventCompat.getActionMasked(event)) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stored on the binder rather than the holder, so the latest touch-down on
                        // any row is the reference for every later move.
                        touchDownX = event.x
                        touchDownY = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Disallow parent to intercept touch events if necessary
                        v.parent.requestDisallowInterceptTouchEvent(true)

                        // Get the current x, y position
                        val moveX = event.x
                        val moveY = event.y

                        // Check if horizontal movement dominates
                        val offsetX = moveX - touchDownX
                        val offsetY = moveY - touchDownY
                        // Example: a move of -130 px horizontally and 20 px vertically passes both
                        // checks as a left swipe, while -80 px stays under the 120 px threshold
                        // and the gesture goes back to the parent.
                        if (abs(offsetY) > abs(offsetX) || abs(offsetX) < deleteWidth) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                        // From here on deleteWidth shadows the 120 px field and holds the delete
                        // view's measured width, which is the distance each slide covers.
                        val deleteWidth = holder.binding.tvDel.width.toFloat()
                        if (animator != null) {
                            return false // Animation is already running
                        }

                        if (offsetX < 0) { // Swipe Left
                            if (holder.binding.tvDel.visibility == View.VISIBLE) {
                                return false // Already swiped left
                            }

                            // Close all other swiped views in swipedViews list
                            swipedViews.forEach { view -> binder.animateTranslationX(view, 0f, deleteWidth) }

                            // Show delete view and animate to swipe left
                            holder.binding.tvDel.translationX = deleteWidth
                            holder.binding.tvDel.show()
                            binder.animateTranslationX(holder.binding.tvDel, deleteWidth, 0f) // Swipe out delete
                        } else { // Swipe Right
                            if (holder.binding.tvDel.visibility != View.VISIBLE) {
                                return false // Delete view not visible, do nothing
                            }

                            // Swipe back to the original position and hide
                            holder.binding.tvDel.translationX = 0f
                            // The delete view rests at zero, so this slides it right by its own
                            // width, after which SwipeAnimatorListener hides it and drops it from
                            // swipedViews.
                            binder.animateTranslationX(holder.binding.tvDel, 0f, deleteWidth) // Swipe back
                        }
                        // Returning true consumes the move so the row's own touch handling does
                        // not also receive it.
                        return true
                    }

                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {

                        // Swipe gesture finished
                        val moveX = event.x
                        val moveY = event.y
                        val offsetX = moveX - touchDownX
                        val offsetY = moveY - touchDownY

                        // Handle tap event
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_UP && abs(offsetX) < 10 && abs(offsetY) < 10) {
                            if (holder.binding.tvDel.visibility == View.VISIBLE) {
                                // A tap is an ACTION_UP within 10 px of the touch-down on both
                                // axes, so a cancel never counts. While the delete view shows, its
                                // left, top, right and bottom bounds are compared with the event's
                                // coordinates in the touched row.
                                val thumbRect = Rect(
                                    holder.binding.tvDel.left,
                                    holder.binding.tvDel.top,
                                    holder.binding.tvDel.right,
                                    holder.binding.tvDel.bottom
                                )
                                // Check if the tap was on the delete button
                                if (thumbRect.contains(moveX.toInt(), moveY.toInt())) {
                                    // performClick runs the delete view's click listener set in
                                    // init.
                                    holder.binding.tvDel.performClick()
                                }
                            } else {
                                // Handle tap as a general item click
                                holder.listener?.onItemClick(holder.model!!)
                            }
                        }
                    }
                }
                // Every path except a handled swipe returns false, so down, up and cancel events
                // are not consumed here.
                return false
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun animateTranslationX(targetView: View, fromValue: Float, toValue: Float) {
        // Each call replaces animator, so when several views animate together only the latest is
        // held, and whichever animation ends first sets the field back to null. Each run lasts 200
        // ms.
        animator = ObjectAnimator.ofFloat(targetView, "translationX", fromValue, toValue)
        animator?.duration = 200
        animator?.addListener(SwipeAnimatorListener(targetView))
        animator?.start()
    }

    /**
     * Slides every revealed view right by its own width; each view is hidden and removed from
     * swipedViews only when its own animation ends.
     */
    fun closeSwipedViews() {
        for (view in swipedViews) {
            animateTranslationX(view, 0f, view.width.toFloat())
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewdelegateEventReminderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}
