/*
 * Single-method callback receiving integer progress values from the code driving it.
 */
package ble.callback;

public interface ProgressCallback {
    void onProgress(int value);
}
