/*
 * Shows the upload-success title on the dialog, then has ManageViewModel reload devices. Last, it
 * writes false to sync_guest_data, as UploadDataDismissAction does.
 */
package com.valrevo.main

import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.widget.ProgressDialog

internal class UploadSuccess(
    private val dialog: ProgressDialog,
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        dialog.showSuccess(activity.getString(R.string.dialog_title_upload_success))
        activity.provideViewModel(ManageViewModel::class.java).loadDevices()
        SPUtils.getInstance().put("sync_guest_data", false)
    }
}
