package app.config;

/**
 * Whether the watch's date-sync commands are followed step by step (on by default); when off,
 * every sync command just ends the sync.
 */
public final class DateSyncChecker {
    public static boolean enabled = true;

    private DateSyncChecker() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DateSyncChecker.enabled = enabled;
    }
}
