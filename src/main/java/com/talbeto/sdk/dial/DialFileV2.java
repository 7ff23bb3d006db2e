/*
 * Reads, edits and rewrites a dial file read as seven little-endian int header fields, a
 * NUL-padded JSON configuration string, a crc int, 16-byte entry headers and one pixel section of
 * pixelSize bytes kept in pixelBuffer. load must run first, since setImage writes into pixelBuffer
 * at each entry's offset and save writes the name, entries and pixelBuffer back. save recomputes
 * the name length and the size and offset fields from what it writes, but copies magic,
 * headerSize, crc and pixelSize from the load. The other interface methods only forward to
 * DialNotifier.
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

public class DialFileV2 implements DialFile {
    private int magic;
    private int headerSize = 0;
    private int nameLength = 0;

    /**
     * dataOffset, entriesSize and totalSize are overwritten by save from the data it writes.
     */
    private int dataOffset = 0;
    private int entriesSize = 0;
    private int totalSize = 0;
    private int pixelSize = 0;


    private String name;
    /**
     * Copied from load to save unchanged.
     */
    private int crc;
    private final List<ImageEntry> entries = new ArrayList<>();
    /**
     * Whole pixel section with capacity pixelSize; entry offsets index into it.
     */
    private ByteBuffer pixelBuffer = null;
    private V2JsonParser parser;

    /**
     * 缩放到指定分辨率，并转成RGB565格式
     *
     * @param bitmap the original bitmap
     * @param newW   new width
     * @param newH   new height
     * @return RGB565 raw data
     */
    private byte[] scaleToRgb565(Bitmap bitmap, short newW, short newH) {
        // RGB_565 gives two bytes per pixel, so a 200x200 target yields an 80000-byte array.
        Bitmap newBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.RGB_565);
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

    /**
     * 每两个byte交换位置
     * @param pixels 原图数据
     * @return 交换后的图像点阵数据
     */
    private byte[] swapBytePairs(byte[] pixels) {
        // Swaps in place and returns the same array, so [0x12,0x34,0x56,0x78] becomes
        // [0x34,0x12,0x78,0x56], reversing each 16-bit pixel; an odd last byte stays put.
        for (int i = 0; i < pixels.length / 2; i++) {
            byte temp = pixels[i * 2];
            pixels[i * 2] = pixels[i * 2 + 1];
            pixels[i * 2 + 1] = temp;
        }
        return pixels;
    }

    /**
     * Linear search for the first entry with that id, or null when none matches.
     */
    private ImageEntry findEntry(int id) {
        for (ImageEntry entry : entries) {
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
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
        DialNotifier.notifyProgress(this, w, h);
    }


    @Override
    public void setImage(Bitmap bitmap) {
        if (bitmap == null)
            return;
        // Entries with ids 0 and 1 are redrawn if present, and a missing id is skipped;
        // pixelBuffer must exist, so load must have run.
        ImageEntry entry = findEntry(0);
        if (entry != null) {
            byte[] pixels = swapBytePairs(scaleToRgb565(bitmap, entry.width, entry.height));
            // put throws BufferOverflowException if offset plus width*height*2 passes pixelSize;
            // bytes outside the written ranges keep their loaded values.
            pixelBuffer.position(entry.offset);
            pixelBuffer.put(pixels);
        }

        entry = findEntry(1);
        if (entry != null) {
            byte[] pixels = swapBytePairs(scaleToRgb565(bitmap, entry.width, entry.height));
            pixelBuffer.position(entry.offset);
            pixelBuffer.put(pixels);
        }
        // The caller's bitmap is recycled and must not be used afterwards.
        bitmap.recycle();
    }


    @Override
    public void loadText(String data) {
        DialNotifier.notifyMessage(this, data);
    }

    /**
     * As in DialFileV1, a length from the header must be 0 to the file length before it sizes an
     * array.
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
            // Each header int is read big-endian by readInt and then byte-reversed, so the fields
            // are stored little-endian, in this fixed order.
            headerSize = Integer.reverseBytes(stream.readInt());
            nameLength = Integer.reverseBytes(stream.readInt());

            dataOffset = Integer.reverseBytes(stream.readInt());
            entriesSize = Integer.reverseBytes(stream.readInt());
            totalSize = Integer.reverseBytes(stream.readInt());
            pixelSize = Integer.reverseBytes(stream.readInt());

            // Only nameLength and pixelSize size arrays here, so only they are bounds-checked.
            checkSize(nameLength, fileLength);
            checkSize(pixelSize, fileLength);
            byte[] buffer = new byte[nameLength];
            int length = stream.read(buffer);
            if (length != buffer.length) {
                TGLogger.w("load error");
            }

            int i = 0;
            // Trims at the first NUL, so padding bytes never reach the JSON parser.
            for (; i < this.nameLength; i++) {
                if (buffer[i] == '\0')
                    break;
            }
            this.name = new String(buffer, 0, i);
            // Gets the configuration information
            parser = new V2JsonParser();
            // A configuration not shaped as HEAD, WATCH and PREVIEW leaves parser.json empty
            // without failing the load.
            parser.parseJson(name);

            crc = Integer.reverseBytes(stream.readInt());
            // Get binaries
            int entryCount = entriesSize / 16;
            // The stored entriesSize includes the 4-byte crc, because save writes entriesSize+4;
            // two entries store 36, and integer division 36/16 gives 2.
            for (i = 0; i < entryCount; i++) {
                buffer = new byte[16];
                length = stream.read(buffer);
                if (length != buffer.length)
                    break;
                this.entries.add(new ImageEntry(buffer));
            }
            // Get image data
            pixelBuffer = ByteBuffer.allocate(pixelSize);
            buffer = new byte[256];
            // Reads in 256-byte chunks capped at what remains; with full reads, pixelSize 1000
            // takes 256, 256, 256, 232 over at most four passes. A file that ends before pixelSize
            // bytes fails the load.
            for (i = 0; i < pixelSize / buffer.length + 1; i++) {
                // Math.min stops reading at pixelSize, so bytes past the pixel section are never
                // consumed; -1 marks end of file.
                length = stream.read(buffer, 0, Math.min(buffer.length, pixelBuffer.remaining()));
                if (-1 == length)
                    break;
                pixelBuffer.put(buffer, 0, length);
            }
            if (pixelBuffer.hasRemaining()) {
                TGLogger.w("parser image error");
                return false;
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void setPosition(int index, int action) {
        DialNotifier.notifyResult(this, index, action);
    }

    @Override
    public boolean save(File file) {
        try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
            stream.write(ByteUtils.toBytes(magic));

            // A 37-character name gives 40, so three NUL bytes follow it.
            nameLength = (name.length() + 3) / 4 * 4;

            stream.write(ByteUtils.toBytes(headerSize));
            stream.write(ByteUtils.toBytes(nameLength));

            dataOffset = headerSize + nameLength;
            entriesSize = 0;
            // entriesSize is rebuilt from the rawData lengths, 16 bytes per loaded entry.
            for (int i = 0; i < entries.size(); i++) {
                ImageEntry entry = entries.get(i);
                entriesSize += entry.rawData.length;
            }
            stream.write(ByteUtils.toBytes(dataOffset));
            // The stored size adds the 4 crc bytes, which the /16 division in load drops again.
            stream.write(ByteUtils.toBytes(entriesSize + 4));
            // totalSize is headerSize plus the padded name, the entry records and the crc.
            totalSize = dataOffset + entriesSize + 4;
            stream.write(ByteUtils.toBytes(totalSize));
            // Copied from load; setImage never changes the pixelBuffer length.
            stream.write(ByteUtils.toBytes(pixelSize));

            stream.write(name.getBytes(StandardCharsets.US_ASCII));
            for (int i = name.length(); i < nameLength; i++) {
                stream.writeByte(0x00);
            }
            stream.write(ByteUtils.toBytes(crc));

            for (int i = 0; i < entries.size(); i++) {
                ImageEntry entry = entries.get(i);
                stream.write(entry.rawData);
            }
            // 写入图像数据
            if (pixelBuffer != null) {
                // array() returns the whole backing array whatever the buffer position, so all
                // pixelSize bytes are written.
                stream.write(pixelBuffer.array());
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * One 16-byte header record: rawData is written back verbatim, and the parsed fields locate
     * and size its image inside pixelBuffer.
     */
    public static class ImageEntry {
        public int id;
        public short width;
        public short height;
        public int offset;
        public byte[] rawData;

        public ImageEntry(byte[] data) {
            this.rawData = data;
            // Get information
            parseHeader(data);
        }

        /**
         * Little-endian layout: id, width and height as shorts, three shorts skipped, then a
         * 4-byte offset at byte 12.
         */
        private void parseHeader(byte[] data) {
            ByteBuffer buf = ByteBuffer.wrap(data);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            this.id = buf.getShort();
            this.width = buf.getShort();
            this.height = buf.getShort();
            buf.getShort();
            buf.getShort();
            buf.getShort();
            this.offset = buf.getInt();
        }
    }

    /**
     * Expects the shape {"HEAD":{...},"WATCH":{...},"PREVIEW":{...}} and stores each part under
     * its key as an array of named sections.
     */
    public static class V2JsonParser extends DialJsonParser {
        public void parseJson(String data) {
            // 匹配目标部分
            data = data.replaceAll("\\s+", "");
            String head;
            String watch;
            String preview;
            Pattern p;
            Matcher m;
            p = Pattern.compile("\\{\"HEAD\":\\{(.+?)},\"WATCH\":\\{(.+?)},\"PREVIEW\":\\{(.+?)}}");
            m = p.matcher(data);
            // Any other shape leaves json untouched and reports no error.
            if (m.matches()) {
                head = m.group(1);
                watch = m.group(2);
                preview = m.group(3);
                try {
                    json.put("HEAD", parseSections(head));
                    json.put("WATCH", parseSections(watch));
                    json.put("PREVIEW", parseSections(preview));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
