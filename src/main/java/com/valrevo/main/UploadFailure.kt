/*
 * Puts the progress dialog into its failure state, with the upload-failure title and message
 * strings resolved through the activity at invoke time.
 */
package com.valrevo.main

import com.renrolin.talbeto.R
import com.valrevo.widget.ProgressDialog

internal class UploadFailure(
    private val dialog: ProgressDialog,
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        dialog.showFailure(
            activity.getString(R.string.dialog_title_upload_failure),
            activity.getString(R.string.dialog_message_upload_failure)
        )
    }
}
