/*
 * Registers and unregisters objects on the default EventBus, checking current registration first
 * so repeated calls do nothing.
 */
package registry;
import org.greenrobot.eventbus.EventBus;

public class ObserverRegistry {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
