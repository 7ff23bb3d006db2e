/*
 * Single-method listener receiving one int through onIntStatus.
 */
package app.callbacks;

public interface IntStatusCallback {

    void onIntStatus(int value);
}
