/*
 * Link movement method that handles taps on link spans as usual and passes other finger releases
 * up to the text view's parent as a click. A clickable row therefore still reacts when its plain
 * text is tapped.
 */
package com.valrevo.widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

class CustomLinkMovementMethod : LinkMovementMethod() {
    companion object {
        private var sInstance: CustomLinkMovementMethod? = null

        /**
         * Created on first access and reused afterwards.
         */
        val instance: CustomLinkMovementMethod
            get() {
                if (sInstance == null) {
                    sInstance = CustomLinkMovementMethod()
                }
                return sInstance!!
            }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val consume = super.onTouchEvent(widget, buffer, event)
        // Returns early when the base class consumed the event, such as a link tap, or when the
        // action is not a finger release.
        if (consume || event.action != MotionEvent.ACTION_UP) {
            return consume
        }
        val parent = widget.parent
        return if (parent is ViewGroup) {
            parent.performClick()
        } else consume

    }
}
