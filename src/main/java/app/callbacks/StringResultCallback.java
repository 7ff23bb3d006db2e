/*
 * Listener receiving one String, with its parameter named bleName.
 */
package app.callbacks;

public interface StringResultCallback {

    void onStringResult(String bleName);
}
