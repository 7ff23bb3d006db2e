/*
 * Callback for start, success and failure events.
 */
package callback;

public interface TriStateCallback {
    void onSuccess();

    void onFailure();

    void onStart();
}
