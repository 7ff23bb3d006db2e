// Stand-in for android.support.v4.content.ContextCompat (the pre-AndroidX support library, kept out of the build); written from its only user,
// SmartRefreshLayout of io.github.scwang90:refresh-layout-kernel 2.1.0, which the home screen shows. A Gradle build's
// Jetifier points it at androidx.core; this is the AndroidX class under the old name.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
