/*
 * Thin subclass whose static encode forwards all arguments unchanged to ImageEncoderBase.encode
 * and returns its result.
 */
package image;

import android.graphics.Bitmap;

public class ImageEncoder extends ImageEncoderBase {
    public static byte[] encode(boolean isSquare, byte[] data, int firstOption, int secondOption, int thirdOption, Bitmap bitmap, Bitmap secondBitmap) {
        return ImageEncoderBase.encode(isSquare, data, firstOption, secondOption, thirdOption, bitmap, secondBitmap);
    }
}
