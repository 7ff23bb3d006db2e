/*
 * Single-method listener that delivers one int through onIntNotify.
 */
package app.callbacks;

public interface IntNotifyCallback {

    void onIntNotify(int value);
}
