/*
 * Callback for a start event followed by integer progress updates.
 */
package callback;

public interface ProgressCallback {
    void onProgress(int progress);

    void onStart();
}
