/*
 * Narrows the return type of chainable option methods of OooOOO_2 to GlideOptions: each override
 * calls the parent method with the same arguments and casts its result, so a chain of calls keeps
 * the GlideOptions type. The class declares no fields, so every setting lives in the parent. Each
 * cast succeeds only if the parent returns a GlideOptions instance; otherwise a ClassCastException
 * is thrown at that call.
 */
package app.glide;

import OooOoo.OooOOOO_2;
import OooOoo.OooOo00_2;
import OooOoo.o000oOoO_2;

import OooOooo.o00O0O_2;

import OoooO.OooOOO_2;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideOptions extends OooOOO_2 {

    /**
     * GlideRequests.OooOo0O calls OooO00o on a new GlideOptions with options of another type, and
     * the GlideOptions it returns is what gets stored.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions OooO00o(@NonNull OoooO.OooOO0<?> transitionOptions) {
        return (GlideOptions) super.OooO00o(transitionOptions);
    }

    @Override
    @NonNull
    public GlideOptions OooO0O0() {
        return (GlideOptions) super.OooO0O0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OooO0o0(@NonNull o00O0O_2 signature) {
        return (GlideOptions)super.OooO0o0(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OooO0o(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions)super.OooO0o(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OooO0oO(@DrawableRes int resourceId) {
        return (GlideOptions)super.OooO0oO(resourceId);
    }

    @NonNull
    @Override
    public GlideOptions Oooo0O0() {
        return (GlideOptions)super.Oooo0O0();
    }

    /**
     * width and height are forwarded as given; any range rule is left to the parent.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions Oooo(int width, int height) {
        return (GlideOptions)super.Oooo(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions Oooo0o() {
        return (GlideOptions)super.Oooo0o();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions Oooo0OO() {
        return (GlideOptions)super.Oooo0OO();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions OooooO0(boolean flag) {
        return (GlideOptions) super.OooooO0(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OoooOo0(boolean skip) {
        return (GlideOptions)super.OoooOo0(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OoooOOO(@NonNull OooOOOO_2 other) {
        return (GlideOptions)super.OoooOOO(other);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OoooOOo(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideOptions) super.OoooOOo(sizeMultiplier);
    }

    /**
     * Covariant override of clone: callers get a GlideOptions without casting, provided the
     * parent's copy is itself a GlideOptions.
     */
    @CheckResult
    @Override
    public GlideOptions clone() {
        return (GlideOptions)super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OoooO00(@DrawableRes int resourceId) {
        return (GlideOptions)super.OoooO00(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OoooO0(@NonNull Priority priority) {
        return (GlideOptions)super.OoooO0(priority);
    }

    /**
     * Y ties the value to the option's type parameter, so the compiler rejects, for example, a
     * String value for an OooOo00_2<Integer>.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions o000oOoO(@NonNull OooOo00_2<Y> option, @NonNull Y y) {
        return (GlideOptions)super.o000oOoO(option, y);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions Oooo0o0() {
        return (GlideOptions)super.Oooo0o0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OoooOoO(@NonNull o000oOoO_2<Bitmap> option) {
        return (GlideOptions)super.OoooOoO(option);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions OooO0Oo(@NonNull Class<?> type) {
        return (GlideOptions)super.OooO0Oo(type);
    }
}
