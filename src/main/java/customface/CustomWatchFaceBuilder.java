package customface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import facebackground.BitmapEncoder;
import logging.Logger;

/**
 * Sends a custom watch face file to the watch, as the face with the given id (setCount), in the
 * same block transfer as a face background. Setting the file starts the transfer, so the listener
 * and the id are set first.
 */
public class CustomWatchFaceBuilder extends BitmapEncoder {
    public static final int TYPE_FILE = 2;

    public File file;

    public CustomWatchFaceBuilder() {
        super(TYPE_FILE);
    }

    public static CustomWatchFaceBuilder create() {
        return new CustomWatchFaceBuilder();
    }

    public void setCount(int count) {
        this.id = count;
    }

    public void setFile(File file) {
        this.file = file;
        start();
    }

    /**
     * The file's bytes; null when it cannot be read.
     */
    @Override
    public byte[] prepareData() {
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            Logger.warn("watch face file unreadable: " + e);
            return null;
        }
    }
}
