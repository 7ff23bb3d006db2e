// Stand-in for the Android desugaring runtime (com.android.tools:desugar_jdk_libs, package j$),
// which is not on Maven Central; written from the app's callers (ble/command/TimeCommand), only
// what they use. On the JVM the platform TimeZone already does the work.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {

    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
