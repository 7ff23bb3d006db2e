// Stand-in for android.support.v4.view.NestedScrollingChild (the pre-AndroidX support library, kept out of the build); written from its only user,
// SmartRefreshLayout of io.github.scwang90:refresh-layout-kernel 2.1.0, which the home screen shows. A Gradle build's
// Jetifier points it at androidx.core; this is the AndroidX class under the old name.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
