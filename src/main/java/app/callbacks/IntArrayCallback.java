/*
 * Listener receiving one int together with an int array in each call.
 */
package app.callbacks;

public interface IntArrayCallback {

    void onIntArray(int value, int[] values);
}
