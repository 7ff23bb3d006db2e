/*
 * Parses the header of a multi-image package: a 12-byte little-endian header holding a fixed
 * signature, a version and an entry count, then one 8-byte record per entry. Each record becomes a
 * PackEntry that keeps the file path and the absolute offset of its data. The stream is closed
 * once parsing ends, so entries reopen the file on their own. Callers obtain a reader through
 * open, then pick an entry by role with findEntry.
 */
package multipack;

import util.ByteUtils;

import app.dfu.image.DfuConfig;

import app.log.LogHelper;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class MultiPackReader extends BufferedInputStream {
    public int signature;
    public int version;
    public ArrayList<PackEntry> entries;
    public int entryCount;
    public String filePath;

    /**
     * Returns null rather than throwing in three cases: config is null, an asset read has no
     * Context, or the header cannot be opened or parsed. An IOException is only logged.
     */
    public static MultiPackReader open(DfuConfig config) {
        if (config == null) {
            return null;
        }
        try {
            // Location 1 means the file is read from the app's assets.
            if (config.getFileLocation() == 1) {
                Context context = config.getContext();
                if (context == null) {
                    return null;
                }
                return new MultiPackReader(config.getFilePath(),
                        context.getAssets().open(config.getFilePath()));

            } else {
                return new MultiPackReader(config.getFilePath());
            }
        } catch (IOException exp) {
            LogHelper.error(exp.toString());
            return null;
        }
    }

    public MultiPackReader(String path) throws IOException {
        this(path, new BufferedInputStream(new FileInputStream(path)));
    }

    /**
     * At least the 12 header bytes must be available up front. On any failure the stream is closed
     * before the exception is rethrown, so a failed construction leaves no open handle.
     */
    public MultiPackReader(String path, InputStream in) throws IOException {
        super(in);
        try {
            if (available() < 12) {
                throw new IOException("The input file size is less to 12, please check!");
            }
            // filePath must be set before readHeader runs, because each parsed entry copies it.
            this.filePath = path;
            readHeader();
        } catch (IOException e) {
            try {
                close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }

    public ArrayList<PackEntry> getEntries() {
        return entries;
    }

    /**
     * Returns the first entry whose role matches, or null when none matches or the list is empty.
     * Roles are only ever 0 or 1, because parse keeps just bit 0.
     */
    public PackEntry findEntry(int role) {
        PackEntry entry = null;

        if (entries != null && entries.size() > 0) {
            for (PackEntry it : entries) {
                if (it.getBudRole() == role) {
                    entry = it;
                    break;
                }
            }
        }
        return entry;
    }

    // Header: little-endian signature, version and entry count, followed by the entry records.
    public final void readHeader() throws IOException {
        final byte[] buffer = new byte[12];
        final int headerSize = 12;
        final int packEntrySize = 8;

        read(buffer, 0, headerSize);
        LogHelper.verbose(ByteUtils.toHexString(buffer));
        // Each byte is shifted and then masked, so sign extension of a negative byte cannot spill
        // into the higher bits. For example, bytes 10 00 00 00 give 16.
        signature = (buffer[3] << 24 & 0xFF000000)
                | (buffer[2] << 16 & 0x00FF0000)
                | (buffer[1] << 8 & 0x0000FF00)
                | (buffer[0] & 0x000000FF);
        if (signature != -1768442424) {
            throw new IOException(String.format("invalid multipack signature(0x%08X) ",
                    signature));
        }

        version = (buffer[7] << 24 & 0xFF000000)
                | (buffer[6] << 16 & 0x00FF0000)
                | (buffer[5] << 8 & 0x0000FF00)
                | (buffer[4] & 0x000000FF);
        entryCount = (buffer[11] << 24 & 0xFF000000)
                | (buffer[10] << 16 & 0x00FF0000)
                | (buffer[9] << 8 & 0x0000FF00)
                | (buffer[8] & 0x000000FF);
        entries = new ArrayList<>();

        // Entry data starts right after the record table, and the entries lie back to back. With
        // two entries of lengths 100 and 50, the first starts at 12+16=28 and the second at 128.
        int skipOffset = headerSize + packEntrySize * entryCount;
        final byte[] entryBuffer = new byte[packEntrySize];
        PackEntry packEntry;
        for (int idx = 0; idx < entryCount; idx++) {
            read(entryBuffer, 0, packEntrySize);
            packEntry = PackEntry.parse(filePath, skipOffset, entryBuffer);
            entries.add(packEntry);
            skipOffset += packEntry.getLength();
        }

        // The reader is closed once parsing ends; later data access goes through
        // PackEntry.openStream, which reopens the file by path.
        close();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("signature=" + String.format("0x%04X", signature));
        // The version is printed in both hex and decimal.
        sb.append(", version=" + String.format(Locale.US, "0x%08x(%d)", version, version));
        sb.append(", num=" + String.format("0x%04x", entryCount));

        if (entries != null && entries.size() > 0) {
            for (PackEntry it : entries) {
                sb.append("\n" + it.toString());
            }
        }
        return sb.toString();
    }
}
