/*
 * Sync listener for start, progress as value and total, completion and timeout.
 */
package callback;

public interface SyncCallback {
    void onComplete();

    void onProgress2(int progress, int total);

    void onStart();

    void onTimeout();
}
