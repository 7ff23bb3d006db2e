/*
 * Makes the request manager hand out GlideRequest objects in place of the parent's request type:
 * OooO builds them directly from the inherited OoooO_2 and OoooOO0 values, while the other factory
 * methods cast what the parent returns. OooOo0O converts incoming options before the parent stores
 * them.
 */
package app.glide;

import OoooO.OooOOO_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.OooO0OO_2;
import com.bumptech.glide.manager.OooOo_2;

public class GlideRequests extends com.bumptech.glide.OooOO0O {

    public GlideRequests(@NonNull OooO0OO_2 glide, @NonNull com.bumptech.glide.manager.OooOO0O treeNode,
            @NonNull OooOo_2 connectivityMonitorFactory,
            @NonNull Context context) {
        super(glide, treeNode, connectivityMonitorFactory, context);
    }

    /**
     * Passing this as requestManager binds every request built here to this GlideRequests;
     * resourceClass becomes the request's TranscodeType.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> OooO(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(OoooO_2, this, resourceClass, OoooOO0);
    }

    /**
     * This cast and those in the next three methods succeed only if the parent produces a
     * GlideRequest, such as one built through the overridden OooO.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> OooOO0() {
        return (GlideRequest<Bitmap>) super.OooOO0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> OooOO0O() {
        return (GlideRequest<Drawable>) super.OooOO0O();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> OooOOo0(@Nullable String string) {
        return (GlideRequest<Drawable>) super.OooOOo0(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> OooOOOo(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.OooOOOo(uri);
    }

    @Override
    public void OooOo0O(@NonNull OooOOO_2 toSet) {
        // Options of another type are wrapped in GlideOptions before being stored.
        if (toSet instanceof GlideOptions) {
            super.OooOo0O(toSet);
        } else {
            // A new GlideOptions is the receiver and toSet the argument of OooO00o; the returned
            // GlideOptions, not toSet itself, goes to the parent.
            super.OooOo0O(new GlideOptions().OooO00o(toSet));
        }
    }
}
