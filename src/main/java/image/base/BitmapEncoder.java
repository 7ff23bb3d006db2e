package image.base;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;
import util.ColorUtils;

/**
 * Turns watch-face pictures into the watch's pixel data. A subclass picks the encoding in
 * {@link #encode}; {@link #encodeFrames} gives the plain RGB565 frames.
 */
public abstract class BitmapEncoder {

    /**
     * The pixel data of the pictures; null when there is nothing to encode.
     *
     * @param hasHead whether each frame starts with its size
     */
    public abstract byte[] encode(boolean hasHead, Bitmap[] inputs);

    /**
     * The frames one after another, two bytes per pixel (RGB565, low byte first, as the raw frames
     * of RleBitmapEncoder), row by row. With hasHead each frame starts with its width and height,
     * two bytes each, high byte first. Null pictures are skipped; null when none is left.
     */
    public byte[] encodeFrames(boolean hasHead, Bitmap[] inputs) {
        if (inputs == null) {
            return null;
        }
        List<byte[]> frames = new ArrayList<byte[]>();
        int length = 0;
        for (Bitmap bitmap : inputs) {
            if (bitmap == null) {
                continue;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int head = hasHead ? 4 : 0;
            byte[] frame = new byte[head + width * height * 2];
            if (hasHead) {
                System.arraycopy(ByteUtils.toTwoBytes(width), 0, frame, 0, 2);
                System.arraycopy(ByteUtils.toTwoBytes(height), 0, frame, 2, 2);
            }
            int index = head;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    byte[] pixel = ByteUtils.intToBytes(ColorUtils.convertPixel(bitmap.getPixel(x, y)));
                    frame[index++] = pixel[0];
                    frame[index++] = pixel[1];
                }
            }
            frames.add(frame);
            length += frame.length;
        }
        if (frames.isEmpty()) {
            return null;
        }
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] frame : frames) {
            System.arraycopy(frame, 0, out, offset, frame.length);
            offset += frame.length;
        }
        return out;
    }
}
