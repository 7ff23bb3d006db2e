/*
 * Encodes each bitmap either as row-wise run-length data or as raw two-byte pixel values, then
 * joins the results. encode runs encodeRle on every non-null bitmap and concatenates the outputs
 * in input order. encodeRle converts pixels with ColorUtils.convertPixel and collects runs per
 * row. It falls back to raw output when the image is narrower than 30 pixels, when the encoded
 * size passes 0xFFFF, or when RLE would not be smaller than raw.
 */
package image.encoder;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;
import util.ColorUtils;
import image.base.BitmapEncoder;
import logging.Logger;

public class RleBitmapEncoder extends BitmapEncoder {


    @Override
    public byte[] encode(boolean hasHead, Bitmap[] inputs) {
        // Null bitmaps are skipped. Returns null for a null or empty array, or when every bitmap
        // is null.
        if (inputs != null && inputs.length >= 1) {
            byte[] targetBytes = null;
            List<byte[]> bytes = new ArrayList<byte[]>();
            int length = 0;
            for (Bitmap bitmap : inputs) {
                if (bitmap != null) {
                    byte[] frame = encodeRle(bitmap);
                    length += frame.length;
                    bytes.add(frame);
                }
            }
            if (length == 0) return null;

            targetBytes = new byte[length];
            int index = 0;
            for (byte[] frame : bytes) {
                int len = frame.length;
                System.arraycopy(frame, 0, targetBytes, index, len);
                index += len;
            }
            return targetBytes;
        }
        return null;
    }

    public final byte[] encodeRle(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        boolean isRle = true;
        // Images under 30 pixels wide are always written raw.
        if (width < 30) {
            isRle = false;
        }
        // The longest run one count byte holds; longer runs are split.
        int maxIndex = 255;
        List<Integer> indexs = new ArrayList<Integer>();

        List<Integer> repeat_indexs = new ArrayList<Integer>();
        List<Integer> repeat_nums = new ArrayList<Integer>();
        List<Integer> counts = new ArrayList<Integer>();

        // A run closes when the value changes, when it would pass 255 and at the last column, each
        // closed run adding 3 bytes. Example: a 300-pixel single-value row yields runs of 255 and
        // 45, count 6.
        for (int i = 0; i < height; i++) {
            int count = 0;
            int num = 1;
            int startIndex = ColorUtils.convertPixel(bitmap.getPixel(0, i));
            indexs.add(startIndex);
            for (int j = 1; j < width; j++) {
                int index = ColorUtils.convertPixel(bitmap.getPixel(j, i));
                indexs.add(index);
                if (index == startIndex) {
                    num++;
                    if (maxIndex < num) {
                        repeat_indexs.add(startIndex);
                        num = 1;
                        repeat_nums.add(maxIndex);
                        count += 3;
                    }
                } else {
                    repeat_indexs.add(startIndex);
                    repeat_nums.add(num);
                    startIndex = index;
                    num = 1;
                    count += 3;
                }
                if (j == width - 1) {
                    repeat_indexs.add(startIndex);
                    repeat_nums.add(num);
                    count += 3;
                }
            }
            counts.add(count);
        }

        byte[] targetBytes = null;
        // A 2-byte header plus 2 bytes per row, then the run bytes. Example: a 30x1 single-value
        // image totals 2+2+3=7, below the raw 60, so RLE is kept.
        int totalLength = (height * 2 + 2);
        for (int i = 0; i < height; i++) {
            totalLength += counts.get(i);
            // Stops once the size passes 0xFFFF and forces raw output; the partial total is then
            // unused.
            if (totalLength > 0xFFFF) {
                isRle = false;
                break;
            }
        }
        Logger.info("totalLength: " + totalLength);
        // Fall back to raw 2-byte pixels when RLE is not allowed or not smaller
        if (!isRle || (totalLength >= width * height * 2)) {
            // Raw output stores two bytes per pixel in row-major order, taken from bytes 0 and 1
            // of intToBytes.
            targetBytes = new byte[indexs.size() * 2];
            for (int i = 0; i < indexs.size(); i++) {
                byte[] tempDw = ByteUtils.intToBytes(indexs.get(i));
                targetBytes[i * 2] = tempDw[0];
                targetBytes[i * 2 + 1] = tempDw[1];
            }

        } else {
            // Header, then per-row byte counts, then 3-byte runs (value, repeat count)
            targetBytes = new byte[totalLength];
            targetBytes[0] = (byte) 0x08;
            targetBytes[1] = (byte) 0x21;
            for (int i = 0; i < counts.size(); i++) {
                byte[] countBs = ByteUtils.intToBytes(counts.get(i));
                targetBytes[i * 2 + 2] = countBs[0];
                targetBytes[i * 2 + 3] = countBs[1];
            }

            for (int i = 0; i < repeat_indexs.size(); i++) {
                // Skips the header and the row counts, then advances 3 bytes per run.
                int currentLength = 3 * i + (2 * counts.size() + 2);
                byte[] indexBs = ByteUtils.intToBytes((repeat_indexs.get(i)));
                targetBytes[currentLength] = indexBs[0];
                targetBytes[currentLength + 1] = indexBs[1];
                // Counts are 1..255, so the cast keeps the full value in one byte.
                targetBytes[currentLength + 2] = (byte) repeat_nums.get(i).intValue();
            }
        }

        return targetBytes;
    }

}
