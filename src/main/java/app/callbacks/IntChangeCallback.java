/*
 * One-method listener passed a single int through onIntChange.
 */
package app.callbacks;

public interface IntChangeCallback {

    void onIntChange(int value);
}
