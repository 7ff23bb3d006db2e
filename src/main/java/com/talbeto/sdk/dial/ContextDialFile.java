/*
 * load only remembers the source file. save copies that file byte for byte to the target, then
 * appends the background PNG, the UTF-8 text and an 11-byte little-endian trailer. setImage,
 * loadText, selectIndex and setPosition only set the fields that save reads, so they must be
 * called before save. start and resize only forward to DialNotifier. The source is reopened on
 * every save, so it must still exist at that point.
 */
package com.talbeto.sdk.dial;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Dial file of watches that render the background themselves: the dial package is kept as it is
 * and a PNG background, a text and a time position are appended as a trailer
 * (png, text, png length(4), text length(2), position(1), "CDF1").
 */
public class ContextDialFile implements DialFile {
    private final Context context;
    private File source;
    private byte[] png;
    private String text = "";
    private int position;

    public ContextDialFile(Context context) {
        this.context = context;
    }

    @Override
    public boolean load(File file) {
        source = file;
        // The file is stored even when this check fails. A later save still tries to open it and
        // returns false through the IOException if that fails, or returns false straight away when
        // it is null.
        return file != null && file.isFile();
    }

    @Override
    public boolean save(File file) {
        if (source == null) {
            return false;
        }
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        // With no image set, the PNG section is empty and the trailer records a length of 0.
        byte[] p = png == null ? new byte[0] : png;
        try (InputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            out.write(p);
            out.write(t);
            // The trailer's 11 bytes are 4 for the PNG length, 2 for the text length, 1 for the
            // position and 4 for the ASCII tag.
            ByteBuffer trailer = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN);
            // The casts keep only the low 16 bits of the text length and the low 8 bits of the
            // position.
            trailer.putInt(p.length).putShort((short) t.length).put((byte) position)
                    .put("CDF1".getBytes(StandardCharsets.US_ASCII));
            out.write(trailer.array());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void start() {
        DialNotifier.notifyStart(this);
    }

    @Override
    public void selectIndex(int index) {
        // selectIndex and setPosition both overwrite the same field, so the last call wins.
        position = index;
    }

    @Override
    public void resize(int id, int count) {
        DialNotifier.notifyProgress(this, id, count);
    }

    @Override
    public void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is passed, but PNG compression is lossless and ignores it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
    }

    @Override
    public void loadText(String text) {
        // Null becomes empty text so that save can always call getBytes.
        this.text = text == null ? "" : text;
    }

    @Override
    public void setPosition(int index, int action) {
        // The action argument is not used; only the index is kept.
        position = index;
    }

    public Context getContext() {
        return context;
    }
}
