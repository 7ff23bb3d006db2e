package app.dispatch;

import app.upgrade.VersionManager;
import app.upgrade.secondary.SecondaryVersionManager;
import ble.dfu.VersionReader;

/**
 * Hands a progress reply (id 116) to the upgrade that is running: the main firmware first, else
 * the second one. Without a running upgrade the reply is dropped.
 */
public class VersionDispatcher {

    private VersionDispatcher() {
    }

    public static VersionDispatcher getInstance() {
        return Holder.instance;
    }

    public void handleVersion(VersionReader reader) {
        if (VersionManager.getInstance().isActive()) {
            VersionManager.getInstance().handleVersion(reader);
        } else if (SecondaryVersionManager.getInstance().isActive()) {
            SecondaryVersionManager.getInstance().handleVersion(reader);
        }
    }

    public static class Holder {
        public static final VersionDispatcher instance = new VersionDispatcher();

        private Holder() {
        }
    }
}
