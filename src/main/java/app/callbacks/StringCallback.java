/*
 * Single-method listener receiving one String through onStringValue.
 */
package app.callbacks;

public interface StringCallback {

    void onStringValue(String stringValue);
}
