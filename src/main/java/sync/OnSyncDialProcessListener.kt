package sync

/**
 * The same listener as [listener.OnSyncDialProcessListener], under the name the slide dial uses.
 */
typealias OnSyncDialProcessListener = listener.OnSyncDialProcessListener
