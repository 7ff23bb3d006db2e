/*
 * Puts a package's files into a work directory: extract creates the directory if needed, then
 * checks the first two bytes of the source to pick a path. A file that starts with the zip
 * signature "PK" is read entry by entry, and each entry is checked against the directory before
 * anything is written. Any other file is copied under its own name.
 */
package com.talbeto.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a firmware or AGPS package. A zip is extracted; any other file is copied as it is.
 */
public final class FileUnpacker {

    private FileUnpacker() {
    }

    public static void extract(String filePath, String dirPath) throws IOException {
        File source = new File(filePath);
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        // An empty or one-byte file fails the signature test and is copied as it is.
        if (!isZip(source)) {
            copy(new FileInputStream(source), new File(dir, source.getName()));
            return;
        }
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(source))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // An entry name such as "../x.bin" resolves outside dir and throws before any
                // output, which stops the whole extraction; an entry that resolves to the
                // directory itself is allowed.
                File out = new File(dir, entry.getName());
                // Entries may not leave the work directory.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)
                        && !out.getCanonicalPath().equals(dir.getCanonicalPath())) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    //noinspection ResultOfMethodCallIgnored
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null) {
                        //noinspection ResultOfMethodCallIgnored
                        parent.mkdirs();
                    }
                    try (FileOutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int n;
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies that one entry only.
                        while ((n = zip.read(buf)) > 0) {
                            os.write(buf, 0, n);
                        }
                    }
                }
            }
        }
    }

    private static boolean isZip(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return in.read() == 'P' && in.read() == 'K';
        }
    }

    private static void copy(InputStream in, File out) throws IOException {
        try (InputStream src = in; FileOutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = src.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
    }
}
