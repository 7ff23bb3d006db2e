/*
 * Adds helpers to a loader base: they choose a BitmapFactory sample size and decode a file
 * descriptor with it. decode stays abstract for subclasses.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

public abstract class SampledBitmapLoader extends AbstractImageLoader {
    public SampledBitmapLoader(Context context, int scaledWidth, int scaledHeight) {
        super(context);
    }

    /**
     * Starts from the smaller of the rounded height and width ratios. It then raises the size
     * until the decoded pixel count is at most twice the requested count. For example, 4000x3000
     * against 1000x1000 gives ratios 4 and 3, so 3; 12,000,000/9 is about 1,333,333, which is
     * within the cap of 2,000,000, so 3 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            final int heightRatio = Math.round((float) options.outHeight / reqHeight);
            final int widthRatio = Math.round((float) options.outWidth / reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            final float totalPixels = options.outWidth * options.outHeight;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                ++inSampleSize;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledFile(FileDescriptor fileDescriptor) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        // With both limits at Integer.MAX_VALUE, neither dimension can exceed them, so the sample
        // size is 1 and the image decodes at full size.
        options.inSampleSize = calculateInSampleSize(options, Integer.MAX_VALUE, Integer.MAX_VALUE);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }
}
