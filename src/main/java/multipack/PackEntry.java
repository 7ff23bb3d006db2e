/*
 * Describes one payload inside a multi-image package: the path of the package file, the offset
 * where the payload starts, how many bytes it spans and a one-bit role. parse builds an entry from
 * an 8-byte table record, and openStream reopens the package positioned at the payload.
 */
package multipack;

import app.log.LogHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class PackEntry {
    public String path;
    public long skipOffset;
    public int length;
    public int budRole;

    // Entry record: little-endian length in bytes 0..3, role flag in bit 0 of byte 4.
    public static PackEntry parse(String path, int skipOffset, byte[] bytes) {
        final int length = bytes[3] << 24 & 0xFF000000 | bytes[2] << 16 & 0x00FF0000
                | bytes[1] << 8 & 0x0000FF00 | bytes[0] & 0x000000FF;
        // Only bit 0 of byte 4 is kept, so the role is 0 or 1; bytes 5 to 7 are not read.
        final int budRole = bytes[4] & 0x01;

        final PackEntry entry = new PackEntry(path, skipOffset, length, budRole);
        LogHelper.verbose(entry.toString());
        return entry;
    }

    public PackEntry(String path, int skipOffset, int length, int role) {
        this.path = path;
        this.skipOffset = skipOffset;
        this.length = length;
        this.budRole = role;
    }

    public int getBudRole() {
        return budRole;
    }

    /**
     * Each call opens a fresh stream skipped to the payload start; the caller owns it, must close
     * it and should bound reads by getLength. Returns null if the file cannot be opened.
     */
    public InputStream openStream() {
        InputStream is = null;
        try {
            is = new FileInputStream(path);
            is.skip(skipOffset);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    public int getLength() {
        return length;
    }

    public long getSkipOffset() {
        return skipOffset;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "skipOffset=%d, length=0x%02X, budRole=0x%02X",
                skipOffset, length, budRole);
    }
}
