// Stand-in for android.support.v7.widget.RecyclerView (the pre-AndroidX support library, kept out of the build); written from its only user,
// SmartRefreshLayout of io.github.scwang90:refresh-layout-kernel 2.1.0, which the home screen shows. A Gradle build's
// Jetifier points it at androidx.recyclerview; this is the AndroidX class under the old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
