/*
 * View click handler that ignores the click; one shared stateless object.
 */
package com.valrevo.device

import android.view.View

internal object IgnoreViewClick : (View) -> Unit {
    override fun invoke(view: View) {
        // do nothing
    }
}
