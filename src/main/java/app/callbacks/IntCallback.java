/*
 * Single-method listener through which one int value is delivered.
 */
package app.callbacks;

public interface IntCallback {

    void onIntValue(int value);
}
