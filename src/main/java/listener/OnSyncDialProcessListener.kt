package listener

import app.device2.ProgressCallback

/**
 * Progress of a dial being written to the watch, as the device manager reports it.
 */
typealias OnSyncDialProcessListener = ProgressCallback
