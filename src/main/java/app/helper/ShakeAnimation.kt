/*
 * Shakes the view passed as the argument, not the receiver, with a short sideways translation that
 * repeats.
 */
package app.helper

import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation

fun View.shakeView(v: View) {
    val anim = TranslateAnimation(10f, -10f, 0f, 0f) // 左右晃动
    anim.interpolator = OvershootInterpolator()
    // Each pass takes 20 ms. With repeatCount 2 and REVERSE there are three passes, from 10 to
    // -10, back, and again, about 60 ms in all.
    anim.duration = 20 // 晃动持续时间
    anim.repeatCount = 2 // 晃动的重复次数
    anim.repeatMode = Animation.REVERSE // 重复模式为反向，达到晃动效果
    v.startAnimation(anim) // 启动晃动动画
}
