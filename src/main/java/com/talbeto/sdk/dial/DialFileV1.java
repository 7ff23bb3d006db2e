/*
 * Reads, edits and rewrites a dial file read as a little-endian magic and entry count, then
 * 24-byte entry headers, then a NUL-padded JSON configuration string, then each entry's raw pixels
 * in entry order. load must run first, because it fills entries, name and parser, which setImage
 * and save then use. setImage rescales one bitmap into the first two entries, and save writes the
 * headers back with the new pixels. The remaining interface methods only forward to DialNotifier.
 */
package com.talbeto.sdk.dial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.talbeto.sdk.TGLogger;
import com.talbeto.sdk.util.ByteUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class DialFileV1 implements DialFile {
    private int magic;
    /**
     * Count as read from the file; load stops early if fewer headers follow, so entries.size() can
     * be smaller while save still writes this value.
     */
    private short count;
    /**
     * Configuration text after the entry headers, cut at its first NUL; save rewrites it padded to
     * a multiple of four.
     */
    private String name;
    private final List<ImageEntry> entries = new ArrayList<>();
    private V1JsonParser parser;

    /**
     * 缩放到指定分辨率，并转成条目的像素格式（0 为 RGB565）
     *
     * @param bitmap the original bitmap
     * @param newW   new width
     * @param newH   new height
     * @param format the entry's format; 0 is RGB565, any other gets 4-byte ARGB_8888 pixels
     * @return raw data in that format
     */
    private byte[] scaleToFormat(Bitmap bitmap, short newW, short newH, short format) {
        // Output is newW*newH*2 bytes for format 0 (115200 for 240x240) and newW*newH*4 otherwise,
        // matching byteSize.
        Bitmap newBitmap = Bitmap.createBitmap(newW, newH, format == 0x0000 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(newBitmap);
        Paint drawPaint = new Paint();
        drawPaint.setFilterBitmap(true);
        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect targetRect = new Rect(0, 0, newW, newH);
        canvas.drawBitmap(bitmap, srcRect, targetRect, drawPaint);
        canvas.setBitmap(null);

        final ByteBuffer buffer = ByteBuffer.allocate(newBitmap.getByteCount());
        newBitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    @Override
    public void start() {
        DialNotifier.notifyStart(this);
    }

    @Override
    public void selectIndex(int index) {
    }

    @Override
    public void resize(int w, int h) {
        // Width and height are forwarded as the progress current and total values.
        DialNotifier.notifyProgress(this, w, h);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        if (bitmap == null)
            return;
        // Needs at least two loaded entries, since entries.get throws IndexOutOfBoundsException
        // otherwise; both are drawn from the same bitmap at their own sizes.
        ImageEntry entry = entries.get(0);
        entry.pixels = scaleToFormat(bitmap, entry.width, entry.height, entry.format);
        entry = entries.get(1);
        entry.pixels = scaleToFormat(bitmap, entry.width, entry.height, entry.format);
        // The caller's bitmap is recycled here and must not be drawn or reused afterwards.
        bitmap.recycle();
    }


    @Override
    public void loadText(String data) {
        DialNotifier.notifyMessage(this, data);
    }

    /**
     * A length read from the file must be 0 to the file length before it sizes an array, so a
     * corrupt header fails with IOException instead of a negative or huge allocation.
     */
    private static void checkSize(int size, long available) throws IOException {
        if (size < 0 || size > available) {
            throw new IOException("invalid size: " + size);
        }
    }

    @Override
    public boolean load(File file) {
        final long fileLength = file.length();
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            // Get MagicNumber
            this.magic = Integer.reverseBytes(stream.readInt());
            // Get Count
            this.count = Short.reverseBytes(stream.readShort());
            byte[] buffer;
            int length;
            short i;
            // Get binaries
            for (i = 0; i < count; i++) {
                buffer = new byte[24];
                length = stream.read(buffer);
                // A header shorter than 24 bytes ends the loop without adding an entry, and
                // loading continues with the next field.
                if (length != buffer.length)
                    break;
                this.entries.add(new ImageEntry(i, buffer));
            }

            // Gets the configuration information
            short paddingSize = Short.reverseBytes(stream.readShort());
            // paddingSize is a signed short, so a stored value above 32767 arrives negative and is
            // rejected here.
            checkSize(paddingSize, fileLength);
            buffer = new byte[paddingSize];
            length = stream.read(buffer);
            if (length != buffer.length) {
                TGLogger.w("load error");
            }
            // Finds the first NUL: bytes a,b,c,0 give the three-character name abc, and with no
            // NUL the whole buffer is used.
            for (i = 0; i < paddingSize; i++) {
                if (buffer[i] == '\0')
                    break;
            }
            name = new String(buffer, 0, i);
            parser = new V1JsonParser();
            // A configuration of any other shape leaves parser.json empty without failing the
            // load.
            parser.parseJson(name);

            // Get imagesize
            int imageSize = Integer.reverseBytes(stream.readInt());
            int size;
            // Pixel blocks follow in entry order, each exactly byteSize bytes; for example, a
            // 120x120 entry with format 1 takes 57600 bytes.
            for (ImageEntry entry : entries) {
                size = entry.byteSize();
                checkSize(size, fileLength);
                buffer = new byte[size];
                length = stream.read(buffer);
                if (length != buffer.length) {
                    TGLogger.w("parser image error");
                    return false;
                }
                entry.pixels = buffer;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void setPosition(int index, int action) {
        // index is forwarded as the result and action as the error value.
        DialNotifier.notifyResult(this, index, action);
    }

    @Override
    public boolean save(File file) {
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.write(ByteUtils.toBytes(magic));
            stream.write(ByteUtils.toBytes(count));
            // imageSize is recomputed as the sum of the entries' byteSize, not copied from the
            // loaded field.
            int imageSize = 0;
            for (ImageEntry entry : entries) {
                stream.write(entry.rawData);
                imageSize += entry.byteSize();
            }
            // Name length padded to a multiple of 4
            int paddingSize = (name.length() + 3) / 4 * 4;
            // A 10-character name gives paddingSize 12, so the loop below writes two NUL bytes; a
            // name already a multiple of four gets none.
            stream.write(ByteUtils.toBytes((short) paddingSize));
            // US-ASCII gives one byte per character, which keeps name.length() equal to the bytes
            // written before the padding.
            stream.write(name.getBytes(StandardCharsets.US_ASCII));
            for (int i = name.length(); i < paddingSize; i++) {
                stream.writeByte(0x00);
            }
            stream.write(ByteUtils.toBytes(imageSize));
            for (ImageEntry entry : entries) {
                // Each pixels array is written as is, so it must be byteSize long to keep the
                // layout load expects.
                stream.write(entry.pixels);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One 24-byte header from the file: rawData keeps it verbatim for save, while the parsed
     * fields only size the pixel block.
     */
    public static class ImageEntry {
        public short width;
        public short height;
        // 0=RGB565 (2 bytes per pixel), otherwise 4 bytes per pixel
        public short format;
        public byte[] rawData;
        public byte[] pixels;

        public ImageEntry(int index, byte[] data) {
            this.rawData = data;
            // Get information
            parseHeader(data);
        }

        /**
         * Little-endian layout with width at byte 8, height at 10 and format at 20; the other
         * bytes survive only in rawData.
         */
        private void parseHeader(byte[] data) {
            ByteBuffer buf = ByteBuffer.wrap(data);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            // skip 8
            buf.position(8);
            this.width = buf.getShort();
            this.height = buf.getShort();
            // skip to offset 20
            buf.position(20);
            this.format = buf.getShort();
        }

        /**
         * Shorts widen to int before multiplying, so 454x454 at 4 bytes per pixel gives 824464
         * without overflow.
         */
        public int byteSize() {
            return width * height * (format == 0x0000 ? 2 : 4);
        }
    }

    /**
     * Expects the shape {"BigWatch":{...},"SmallWatch":{...}} and stores each part under its key
     * as an array of named sections.
     */
    public static class V1JsonParser extends DialJsonParser {
        public void parseJson(String data) {
            // Whitespace is removed first, including any inside string values, so line breaks or
            // indentation can't stop the match.
            data = data.replaceAll("\\s+", "");
            String big;
            String small;
            Pattern p = Pattern.compile("\\{\"BigWatch\":\\{(.+?)},\"SmallWatch\":\\{(.+?)}}");
            Matcher m = p.matcher(data);
            // matches() needs the whole string to fit the pattern; any other shape leaves json
            // untouched with no error.
            if (m.matches()) {
                big = m.group(1);
                small = m.group(2);
                try {
                    // If SmallWatch then fails to parse, BigWatch is already stored, so json can
                    // end up holding only that key.
                    json.put("BigWatch", parseSections(big));
                    json.put("SmallWatch", parseSections(small));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
