/*
 * Keeps chained request calls typed as GlideRequest: the class extends com.bumptech.glide.OooOO0,
 * and each override forwards its arguments to the parent method of the same name and casts the
 * returned object back to GlideRequest<TranscodeType>. Instances come from GlideRequests.OooO,
 * which hands its glide object, itself, the wanted resource class and its context to the
 * constructor. The casts are unchecked generic casts: at run time only the GlideRequest class is
 * checked, never TranscodeType, and they succeed only when the parent returns a GlideRequest.
 */
package app.glide;

import OooOoo.OooOOOO_2;
import OooOoo.OooOo00_2;
import OooOoo.o000oOoO_2;

import OooOooo.o00O0O_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.OooO0OO_2;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class GlideRequest<TranscodeType> extends com.bumptech.glide.OooOO0<TranscodeType> {

    /**
     * Only forwards to the parent; GlideRequests.OooO supplies the arguments, passing the
     * requesting GlideRequests as requestManager and its resourceClass as transcodeClass.
     */
    public GlideRequest(@NonNull OooO0OO_2 glide, @NonNull com.bumptech.glide.OooOO0O requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OooooO0(boolean skip) {
        return (GlideRequest<TranscodeType>) super.OooooO0(skip);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OoooOo0(boolean skip) {
        return (GlideRequest<TranscodeType>) super.OoooOo0(skip);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> Oooo0OO() {
        return (GlideRequest<TranscodeType>) super.Oooo0OO();
    }

    /**
     * A null uri is not checked here; it goes to the parent unchanged, as do the null model and
     * string accepted by the next two methods.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> oo000o(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.oo000o(uri);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> o00oO0o(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.o00oO0o(model);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> o00oO0O(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.o00oO0O(string);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> Oooo0o() {
        return (GlideRequest<TranscodeType>) super.Oooo0o();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> Oooo0o0() {
        return (GlideRequest<TranscodeType>) super.Oooo0o0();
    }

    /**
     * width and height are forwarded as given; this class applies no range rule of its own.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> Oooo(int width, int height) {
        return (GlideRequest<TranscodeType>) super.Oooo(width, height);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OoooO00(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.OoooO00(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OoooO0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.OoooO0(priority);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OoooOOO(@NonNull OooOOOO_2 options) {
        return (GlideRequest<TranscodeType>) super.OoooOOO(options);
    }

    /**
     * The 0.0 to 1.0 range is a lint annotation only, so an out-of-range multiplier still reaches
     * the parent.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OoooOOo(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.OoooOOo(sizeMultiplier);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> OoooOoO(@NonNull o000oOoO_2<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.OoooOoO(transformation);
    }

    /**
     * Y binds the value to the option's type parameter, so the compiler refuses a value whose type
     * does not match the option.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> o000oOoO(@NonNull OooOo00_2<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.o000oOoO(option, y);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OooO0oO(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.OooO0oO(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OooO0o(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.OooO0o(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OooO0Oo(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.OooO0Oo(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OooO00o(@NonNull OoooO.OooOO0<?> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.OooO00o(transitionOptions);
    }

    /**
     * Because TranscodeType is erased, this cast checks only that the parent's copy is a
     * GlideRequest, not its transcode type.
     */
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    /**
     * The listener is typed with the same TranscodeType as the request, so the compiler rejects a
     * listener for another result type; null is forwarded unchanged.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OooooOO(
            @Nullable OoooO.OooOOO0_2<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.OooooOO(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> OooO0o0(@NonNull o00O0O_2 signature) {
        return (GlideRequest<TranscodeType>) super.OooO0o0(signature);
    }
}
