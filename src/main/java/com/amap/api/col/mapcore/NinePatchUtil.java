/*
 * Loads a nine-patch image from assets at runtime, where the black guide pixels in the one-pixel
 * border have not been turned into a chunk, and builds that chunk itself. loadNinePatch writes a
 * 32-byte header, then the stretch boundaries found in the top row and left column as
 * little-endian ints, then one entry per region. fillPadding puts the padding from the bottom row
 * and right column into header offsets 12 to 24. If NinePatch accepts the chunk, the border is
 * cropped off, the chunk is attached to the new bitmap by reflection, and a NinePatchDrawable is
 * returned; otherwise the result is a plain BitmapDrawable.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NinePatchUtil {

    /**
     * Stores value low byte first at offset to offset+3, the same layout writeLeInt streams.
     */
    public static void putLeInt(byte[] chunk, int offset, int value) {
        chunk[offset + 0] = (byte) (value >> 0 & 0xff);
        chunk[offset + 1] = (byte) (value >> 8 & 0xff);
        chunk[offset + 2] = (byte) (value >> 16 & 0xff);
        chunk[offset + 3] = (byte) (value >> 24 & 0xff);
    }

    /**
     * Reassembles the int that putLeInt stored, low byte first.
     */
    public static int readLeInt(byte[] chunk, int offset) {
        return (chunk[offset + 3] << 24) |
                ((chunk[offset + 0] & 0xff) |
                (chunk[offset + 1] << 8) |
                (chunk[offset + 2] << 16));
    }

    // padding comes from the black pixels of the bottom row and the right column
    public static void fillPadding(Bitmap bitmap, byte[] chunk) {
        // Reads the bottom row without its two corner pixels, starting at x = 1.
        int[] pixels = new int[bitmap.getWidth() - 2];
        bitmap.getPixels(pixels, 0, bitmap.getWidth() - 2, 1, bitmap.getHeight() - 1, bitmap.getWidth() - 2, 1);

        for (int i = 0; i < pixels.length; i++) {
            if (BLACK == pixels[i]) {
                // Left padding is the index of the first black pixel; when no pixel is black, the
                // field keeps the zero written with the header.
                int left = i;
                putLeInt(chunk, 12, left);
                break;
            }
        }

        for (int i = pixels.length - 1; i >= 0; i--) {
            if (BLACK == pixels[i]) {
                // Right padding counts the pixels after the last black one: with an inner width of
                // 10 and black at 3 to 7, it is 10 - 7 - 1 = 2.
                int right = pixels.length - i - 1;
                putLeInt(chunk, 16, right);
                break;
            }
        }

        pixels = new int[bitmap.getHeight() - 2];
        // Reads the right column without its corners, one pixel per row, giving top and bottom
        // padding in the same way.
        bitmap.getPixels(pixels, 0, 1, bitmap.getWidth() - 1, 1, 1, bitmap.getHeight() - 2);

        for (int i = 0; i < pixels.length; i++) {
            if (BLACK == pixels[i]) {
                int top = i;
                putLeInt(chunk, 20, top);
                break;
            }
        }

        for (int i = pixels.length - 1; i >= 0; i--) {
            if (BLACK == pixels[i]) {
                int bottom = pixels.length - i - 1;
                putLeInt(chunk, 24, bottom);
                break;
            }
        }
    }

    public static void writeLeInt(OutputStream os, int val) throws IOException {
        os.write(val >> 0 & 0xff);
        os.write(val >> 8 & 0xff);
        os.write(val >> 16 & 0xff);
        os.write(val >> 24 & 0xff);
    }

    public static Drawable loadNinePatch(Context context, String path) throws IOException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        InputStream input = AssetManagerHolder.getAssetManager(context).open(path);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            input.close();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap np = bitmap;
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        // Reserves the 32-byte header, which is filled in once the counts are known.
        for (int i = 0; i < 32; i++) {
            ostream.write(0);
        }
        int[] pixels = new int[width - 2];
        // Top border row without its corners: index 0 is image column 1.
        np.getPixels(pixels, 0, width, 1, 0, width - 2, 1);

        // Starting from 0 (transparent), each colour change records a boundary; black at 3 to 6 of
        // 10 writes 3 and 7.
        int lastColor = 0;
        boolean hasLeftEdge = pixels[0] == BLACK;
        boolean hasRightEdge = pixels[pixels.length - 1] == BLACK;
        int divs = 0;

        //looking for 9-Patch edge segments
        for (int i = 0; i < pixels.length; i++) {
            if (lastColor != pixels[i]) {
                writeLeInt(ostream, i);
                divs++;
                lastColor = pixels[i];
            }
        }

        // A black run that reaches the end gets a closing boundary at the row's length.
        if (hasRightEdge) {
            writeLeInt(ostream, pixels.length);
            divs++;
        }

        // number of x patch segments
        int xDiv = divs + 1;
        if (hasLeftEdge) {
            xDiv--;
        }
        if (hasRightEdge) {
            xDiv--;
        }
        // The header stores the boundary count, not the region count.
        int xDivCount = divs;

        pixels = new int[height - 2];
        // Left border column without its corners, read one pixel per row; the same scan then
        // yields vertical boundaries.
        np.getPixels(pixels, 0, 1, 0, 1, 1, height - 2);
        lastColor = 0;
        divs = 0;
        hasLeftEdge = pixels[0] == BLACK;
        boolean hasBottomEdge = pixels[pixels.length - 1] == BLACK;
        // looking for 9-Patch edge segments
        for (int i = 0; i < pixels.length; i++) {
            if (lastColor != pixels[i]) {
                writeLeInt(ostream, i);
                divs++;
                lastColor = pixels[i];
            }
        }

        if (hasBottomEdge) {
            writeLeInt(ostream, pixels.length);
            divs++;
        }

        // number of y patch segments
        int yDiv = divs + 1;
        if (hasLeftEdge) {
            yDiv--;
        }
        if (hasBottomEdge) {
            yDiv--;
        }

        // One entry of value 1 for each of the xDiv * yDiv regions; a 3 by 3 patch writes 9.
        for (int i = 0; i < xDiv * yDiv; i++) {
            writeLeInt(ostream, 1);
        }

        byte[] chunk = ostream.toByteArray();
        // Header bytes: a flag, the x and y boundary counts, and the region count; each count is
        // cast to a byte.
        chunk[0] = 0x01;
        chunk[1] = (byte) xDivCount;
        chunk[2] = (byte) divs;
        chunk[3] = (byte) (xDiv * yDiv);

        fillPadding(np, chunk);

        // When the chunk is rejected, no crop or attach happens, and np stays the uncropped
        // decoded bitmap.
        if (NinePatch.isNinePatchChunk(chunk)) {
            // Crops the one-pixel guide border before the original bitmap is recycled.
            np = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
            AppContextHolder.recycleBitmap(bitmap);
            // From API 28 (P), the chunk is set through a Bitmap method; earlier versions write
            // the field directly, both reached by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Method method = np.getClass().getDeclaredMethod("setNinePatchChunk", byte[].class);
                method.setAccessible(true);
                method.invoke(np, chunk);
            } else {
                Field field = np.getClass().getDeclaredField("mNinePatchChunk");
                field.setAccessible(true);
                field.set(np, chunk);
            }
        }
        // Without an attached chunk, the bitmap is wrapped as an ordinary, non-stretching
        // drawable.
        if (np.getNinePatchChunk() == null) {
            return new BitmapDrawable(context.getResources(), np);
        }
        Rect padding = new Rect();
        byte[] npChunk = np.getNinePatchChunk();
        // Padding is read back from the chunk at the offsets fillPadding wrote.
        padding.left = readLeInt(npChunk, 12);
        padding.right = readLeInt(npChunk, 16);
        padding.top = readLeInt(npChunk, 20);
        padding.bottom = readLeInt(npChunk, 24);
        return new NinePatchDrawable(context.getResources(), np, np.getNinePatchChunk(), padding, null);
    }

    /**
     * Guide pixels must be exactly opaque black in ARGB to count as marks.
     */
    private static final int BLACK = 0xFF000000;
}
