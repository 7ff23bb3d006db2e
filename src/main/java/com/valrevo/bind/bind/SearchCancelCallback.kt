/*
 * Ends a search for any cause it receives: it detaches the scan listener first, then stops the
 * scan.
 */
package com.valrevo.bind.bind

import com.valrevo.bind.search.DeviceScanner

class SearchCancelCallback(
    private val scanner: DeviceScanner,
    private val listener: ScanListener
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        scanner.removeOnScanListener(listener);
        scanner.stopScanDefault();
    }
}
