/*
 * Listener receiving one int per call through onIntEvent.
 */
package app.callbacks;

public interface IntEventCallback {

    void onIntEvent(int value);
}
