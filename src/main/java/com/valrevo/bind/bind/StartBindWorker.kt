/*
 * Runs the bind through the view model and returns its boolean outcome.
 */
package com.valrevo.bind.bind

suspend fun startBindWorker(
    viewModel: BindDeviceViewModel
): Boolean {
    return viewModel.performBind()
}
