package app.dfu.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * Reads one firmware image. The image starts with a 12-byte header, little-endian:
 * <pre>
 *  0     icType   (1 byte)
 *  1     reserved (1 byte)
 *  2..3  binId    (2 bytes; 0x0800 marks an image of the bank that runs the app)
 *  4..7  version  (4 bytes)
 *  8..11 length of the image data after the header (4 bytes)
 * </pre>
 */
public class BinInputStream extends FilterInputStream {
    public static final int HEADER_SIZE = 12;

    public int icType;
    public int binId;
    public int version;
    public int imageSize;
    public boolean headerRead;

    public BinInputStream(InputStream in, int icType) {
        super(in);
        this.icType = icType;
    }

    /**
     * Reads the header once. A stream shorter than the header throws BufferUnderflowException.
     */
    public void readHeader() throws IOException {
        if (headerRead) {
            return;
        }
        byte[] header = new byte[HEADER_SIZE];
        int read = 0;
        while (read < HEADER_SIZE) {
            int n = in.read(header, read, HEADER_SIZE - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        ByteBuffer buffer = ByteBuffer.wrap(header, 0, read).order(ByteOrder.LITTLE_ENDIAN);
        icType = buffer.get() & 0xFF;
        buffer.get();
        binId = buffer.getShort() & 0xFFFF;
        version = buffer.getInt();
        imageSize = buffer.getInt();
        headerRead = true;
    }

    public int getBinId() {
        return binId;
    }

    public int getIcType() {
        return icType;
    }

    public int getVersion() {
        return version;
    }

    public int getImageSize() {
        return imageSize;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "icType=0x%02X, binId=0x%04X, version=%d, imageSize=%d",
                icType, binId, version, imageSize);
    }
}
