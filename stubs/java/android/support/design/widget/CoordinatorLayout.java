// Stand-in for android.support.design.widget.CoordinatorLayout (the pre-AndroidX support library, kept out of the build); written from its only user,
// SmartRefreshLayout of io.github.scwang90:refresh-layout-kernel 2.1.0, which the home screen shows. A Gradle build's
// Jetifier points it at androidx.coordinatorlayout; this is the AndroidX class under the old name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
