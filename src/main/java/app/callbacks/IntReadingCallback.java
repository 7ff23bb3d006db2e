/*
 * Single-method listener receiving one int through onIntReading.
 */
package app.callbacks;

public interface IntReadingCallback {

    void onIntReading(int value);
}
