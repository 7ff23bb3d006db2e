/*
 * Callback for a start event and a boolean result.
 */
package callback;

public interface SwitchCallback {
    void onResult(boolean result);

    void onStart();
}
