package registry;

import event.EventBusHolder;

/**
 * Both methods check isRegistered first, so repeated register or unregister calls do nothing.
 */
public class ObserverRegistry {
    public static void register(Object subscriber) {
        if (!EventBusHolder.getInstance().isRegistered(subscriber)) {
            EventBusHolder.getInstance().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBusHolder.getInstance().isRegistered(subscriber)) {
            EventBusHolder.getInstance().unregister(subscriber);
        }
    }
}
