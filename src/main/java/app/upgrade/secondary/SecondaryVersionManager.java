package app.upgrade.secondary;

import app.upgrade.VersionManager;

/**
 * Follows the upgrade of the watch's second firmware (e.g. its resources) the same way
 * VersionManager follows the main one; both read the replies with id 108.
 */
public class SecondaryVersionManager extends VersionManager {

    protected SecondaryVersionManager() {
    }

    public static SecondaryVersionManager getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static final SecondaryVersionManager instance = new SecondaryVersionManager();

        private Holder() {
        }
    }
}
