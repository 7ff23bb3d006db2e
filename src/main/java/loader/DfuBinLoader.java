package loader;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.dfu.image.BinInputStream;

/**
 * Opens an image inside a firmware file, positioned at the image's start.
 */
public final class DfuBinLoader {

    private DfuBinLoader() {
    }

    /**
     * The image at startAddr of the file at filePath.
     */
    public static BinInputStream openBinInputStream(int icType, String filePath, long startAddr) throws IOException {
        return open(new FileInputStream(filePath), icType, startAddr);
    }

    /**
     * The image at startAddr of the app asset named filePath.
     */
    public static BinInputStream openBinInputStreamWithContext(Context context, int icType, String filePath, long startAddr) throws IOException {
        return open(context.getAssets().open(filePath), icType, startAddr);
    }

    private static BinInputStream open(InputStream in, int icType, long startAddr) throws IOException {
        long skipped = 0;
        while (skipped < startAddr) {
            long n = in.skip(startAddr - skipped);
            if (n <= 0) {
                in.close();
                throw new IOException("image start " + startAddr + " beyond the end of the file");
            }
            skipped += n;
        }
        return new BinInputStream(in, icType);
    }
}
