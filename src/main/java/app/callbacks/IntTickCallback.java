/*
 * One-method listener passed a single int through onIntTick.
 */
package app.callbacks;

public interface IntTickCallback {

    void onIntTick(int value);
}
