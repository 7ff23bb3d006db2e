/*
 * Callback for a start event and an on/off result tagged with an int type.
 */
package callback;

public interface ToggleCallback {
    void onResult(int type, boolean isOn);

    void onStart();
}
