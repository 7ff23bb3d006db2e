/*
 * Int listener whose type WatchController.setIntListener accepts for registration.
 */
package app.callbacks;

public interface IntUpdateCallback {

    void onIntUpdate(int value);
}
