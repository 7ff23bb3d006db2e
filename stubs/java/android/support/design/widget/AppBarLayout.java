// Stand-in for android.support.design.widget.AppBarLayout (the pre-AndroidX support library, kept out of the build); written from its only user,
// SmartRefreshLayout of io.github.scwang90:refresh-layout-kernel 2.1.0, which the home screen shows. A Gradle build's
// Jetifier points it at com.google.android.material; this is the AndroidX class under the old name.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (bar, offset) -> listener.onOffsetChanged(this, offset));
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
