/*
 * Describes one image taken from a file: its chip type, path, bit number, start offset, download
 * address, size and a bin id. parseHeader and parseHeaderWithContext decode the address and size
 * from the first eight bytes of a header buffer. They then open the file through DfuBinLoader at
 * startAddr to read its bin id; the second variant passes an Android Context to the loader. A
 * failure to open or read is only logged and leaves binId at 0, so callers get an object either
 * way.
 */
package app.dfu.image;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.util.Locale;

import loader.DfuBinLoader;
import app.log.LogHelper;

public class ImageInfo {
    public int icType;
    public String filePath;
    public int bitNumber;

    /**
     * Stays 0 unless loadBinId or loadBinIdWithContext reads it successfully.
     */
    public int binId;
    public long startAddr;
    public int downloadAddr;    // 04 byte
    public int size;      // 04 byte
    public int reserved;

    public ImageInfo(int icType, int fileLocation, String filePath, int bitNumber, long startAddr, int downloadAddr, int size, int reserved) {
        this.icType = icType;
        this.filePath = filePath;
        this.bitNumber = bitNumber;
        this.startAddr = startAddr;
        this.downloadAddr = downloadAddr;    // 04 byte
        this.size = size;     // include mp header and data
        this.reserved = reserved;
    }

    public static ImageInfo parseHeader(int icType, String filePath, int bitNumber, long startAddr, byte[] buffer) {
        // Decodes bytes 0..3 as a little-endian 32-bit value; each shifted byte is masked so a
        // negative Java byte cannot sign-extend over the higher bits. For bytes 78 56 34 12 (hex)
        // the result is 0x12345678, and a byte 0x80 is -128 in Java but & 0xFF yields 0x80. buffer
        // must hold at least 8 bytes, or an ArrayIndexOutOfBoundsException is thrown.
        int downloadAddress = ((buffer[3] << 24) & 0xFF000000) | ((buffer[2] << 16) & 0xFF0000) | ((buffer[1] << 8) & 0xFF00) | (buffer[0] & 0xFF);
        // Same decoding on bytes 4..7; a top byte of 0x80 or more makes size a negative int.
        int size = ((buffer[7] << 24) & 0xFF000000) | ((buffer[6] << 16) & 0xFF0000) | ((buffer[5] << 8) & 0xFF00) | (buffer[4] & 0xFF);
        ImageInfo imageInfo = new ImageInfo(icType, 0, filePath, bitNumber, startAddr, downloadAddress, size, 0);
        // Opens the file again to read the bin id, so it must run after the constructor has set
        // filePath, icType and startAddr, which openReader uses.
        imageInfo.loadBinId();
        LogHelper.verbose(imageInfo.toString());
        return imageInfo;
    }

    public static ImageInfo parseHeaderWithContext(Context context, int icType, String filePath, int bitNumber, int startAddr, byte[] buffer) {
        // Same byte layout as parseHeader; the int startAddr widens to the long field.
        int downloadAddress = ((buffer[3] << 24) & 0xFF000000) | ((buffer[2] << 16) & 0xFF0000) | ((buffer[1] << 8) & 0xFF00) | (buffer[0] & 0xFF);
        int size = ((buffer[7] << 24) & 0xFF000000) | ((buffer[6] << 16) & 0xFF0000) | ((buffer[5] << 8) & 0xFF00) | (buffer[4] & 0xFF);
        ImageInfo imageInfo = new ImageInfo(icType, 1, filePath, bitNumber, startAddr, downloadAddress, size, 0);
        imageInfo.loadBinIdWithContext(context);
        LogHelper.verbose(imageInfo.toString());
        return imageInfo;
    }

    public BinInputStream openReader(int icType) {
        // Catches every exception from the loader, unchecked ones included, logs it and returns
        // null, so callers must check for null.
        BinInputStream inputStream = null;
        try {
            inputStream = DfuBinLoader.openBinInputStream(icType, filePath, startAddr);
        } catch (Exception e) {
            LogHelper.error(e.toString());
            e.printStackTrace();
        }
        return inputStream;
    }

    public BinInputStream openReaderWithContext(Context context, int icType) {
        BinInputStream inputStream = null;
        try {
            inputStream = DfuBinLoader.openBinInputStreamWithContext(context, icType, filePath, startAddr);
        } catch (Exception e) {
            LogHelper.error(e.toString());
            e.printStackTrace();
        }
        return inputStream;
    }

    public final void loadBinIdWithContext(Context context) {
        try {
            BinInputStream inputStream = openReaderWithContext(context, icType);
            if (inputStream != null) {
                try {
                    // close runs in finally even when readHeader throws; an IOException thrown by
                    // close itself reaches the outer catch.
                    inputStream.readHeader();
                    binId = inputStream.getBinId();
                } finally {
                    inputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        }
    }

    /**
     * Same steps as loadBinIdWithContext, but the file is opened without a Context.
     */
    public final void loadBinId() {
        try {
            BinInputStream inputStream = openReader(icType);
            if (inputStream != null) {
                try {
                    inputStream.readHeader();
                    binId = inputStream.getBinId();
                } finally {
                    inputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        }
    }

    @Override
    public String toString() {
        // Locale.US keeps the number output the same on every device locale; size is printed
        // twice, in hex and in decimal.
        return String.format(Locale.US, "icType=0x%02X, bitNumber=%d, binId=0x%04X, startAddr=%d, " +
                        "downloadAddr=0x%08x, size(include mp header+data)=0x%08x(%d), reserved=%d",
                icType,
                bitNumber,
                binId,
                startAddr,
                downloadAddr,
                size,
                size,
                reserved);
    }
}
