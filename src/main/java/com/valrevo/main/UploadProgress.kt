/*
 * Passes each progress value unchanged to the dialog's setProgress, with no clamping or range
 * check here.
 */
package com.valrevo.main

import com.valrevo.widget.ProgressDialog

internal class UploadProgress(
    private val dialog: ProgressDialog,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        dialog.setProgress(p1)
    }
}
