// Stand-in for android.support.v4.view.NestedScrollingParent (com.android.support:support-compat, the pre-AndroidX
// support library, kept out of the build); written from its only user, SmartRefreshLayout of
// io.github.scwang90:refresh-layout-kernel 2.1.0, which implements it and is referenced by the app's list screens. A
// Gradle build's Jetifier points it at androidx.core; this interface is the androidx one under the old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
