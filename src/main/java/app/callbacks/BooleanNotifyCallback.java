/*
 * Listener notified with one boolean named enabled; it has no other members.
 */
package app.callbacks;

public interface BooleanNotifyCallback {

    void onBooleanNotify(boolean enabled);
}
