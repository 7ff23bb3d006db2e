/*
 * View extensions for switching visibility, a debounced click with press dimming, and a looping or
 * one-shot scale-and-wobble animation. setDebouncedClickListener installs both a click and a touch
 * listener, replacing any set before. The touch listener only changes alpha and returns false, so
 * clicks still reach the debounced handler.
 */
package app.ui.ext

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import logging.Logger

/**
 * 显示控件 [visibility] = [View.VISIBLE]; [visibility] = [View.VISIBLE]
 */
fun View.show() {
    this.visibility = View.VISIBLE
}
/**
 * 隐藏控件 [visibility] = [View.INVISIBLE]; [visibility] = [View.INVISIBLE]
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}
/**
 * 隐藏控件 [visibility] = [View.GONE]; [visibility] = [View.GONE]
 */
fun View.hide() {
    this.visibility = View.GONE
}
/**
 * 防止重复点击（500ms 内只触发一次）；按下变暗，松开/取消恢复
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setDebouncedClickListener(
    listener: (View) -> Unit
) {
    val intervalMs = 500L
    // Captured by the click closure, so each call gets its own window; starting at 0 lets the
    // first click through.
    var lastTime = 0L
    setOnClickListener { v ->
        val current = System.currentTimeMillis()
        // Ignored clicks do not move lastTime: clicks at t, t+300 and t+600 fire at t and t+600
        // only.
        if (abs(current - lastTime) > intervalMs) {
            lastTime = current
            listener.invoke(v)
        } else {
            Logger.d("点击过快，取消触发")
        }
    }
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.7f
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
        }
        // Returning false leaves the event to normal click handling.
        false
    }
}
/**
 * 设置控件的可见状态 [visibility] = [View.VISIBLE];[visibility] = [View.GONE]
 */
fun View.setVisibleOrGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
/**
 * 设置控件的可见状态 [visibility] = [View.VISIBLE];[visibility] = [View.INVISIBLE]
 */
fun View.setVisibleOrInvisible(isInvisible: Boolean) {
    // True hides the view as INVISIBLE and false shows it, the reverse of setVisibleOrGone.
    this.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}
/**
 * 控件进行组合动画
 * @param scaleX 1/4 处的缩放值
 * @param scaleY 1/2 至 3/4 处的缩放值
 * @param rotation 旋转角度
 * @param duration 时长
 * @param isLoop 是否循环
 */
fun View.playScaleRotateAnimation(
    scaleX: Float, scaleY: Float,
    rotation: Float,
    duration: Long, isLoop: Boolean,
) {
    // Both scale holders use the same frames, so the view scales evenly. With scaleX 1.2 and
    // scaleY 0.9, the size goes 1 → 1.2 at 25% → 0.9 from 50% to 75% → 1.
    val scaleXKeyframe = PropertyValuesHolder.ofKeyframe(
        View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, scaleX),
        Keyframe.ofFloat(0.5f, scaleY),
        Keyframe.ofFloat(0.75f, scaleY),
        Keyframe.ofFloat(1f, 1f)
    )
    val scaleYKeyframe = PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, scaleX),
        Keyframe.ofFloat(0.5f, scaleY),
        Keyframe.ofFloat(0.75f, scaleY),
        Keyframe.ofFloat(1f, 1f)
    )
    // The angle flips sign every 10% and ends at 0. With rotation 10 it goes 0, -10, 10, … -10 at
    // 90%, then 0.
    val rotateValuesHolder = PropertyValuesHolder.ofKeyframe(
        View.ROTATION,
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.1f, -rotation),
        Keyframe.ofFloat(0.2f, rotation),
        Keyframe.ofFloat(0.3f, -rotation),
        Keyframe.ofFloat(0.4f, rotation),
        Keyframe.ofFloat(0.5f, -rotation),
        Keyframe.ofFloat(0.6f, rotation),
        Keyframe.ofFloat(0.7f, -rotation),
        Keyframe.ofFloat(0.8f, rotation),
        Keyframe.ofFloat(0.9f, -rotation),
        Keyframe.ofFloat(1f, 0f)
    )
    // The animator is not returned or kept, so a looping animation cannot be stopped through this
    // function.
    ObjectAnimator.ofPropertyValuesHolder(this, scaleXKeyframe, scaleYKeyframe, rotateValuesHolder).apply {
        setDuration(duration)
        if (isLoop)
            repeatCount = ValueAnimator.INFINITE
    }.start()
}
