/*
 * Encodes bitmaps by handing a non-empty array to the inherited encodeFrames.
 */
package image.encoder;

import android.graphics.Bitmap;

import image.base.BitmapEncoder;

public class DefaultBitmapEncoder extends BitmapEncoder {


    @Override
    public byte[] encode(boolean hasHead, Bitmap[] inputs) {
        // Returns null for a null or empty array without calling encodeFrames.
        if (inputs != null && inputs.length >= 1) {
            return encodeFrames(hasHead, inputs);
        }
        return null;


    }
}
