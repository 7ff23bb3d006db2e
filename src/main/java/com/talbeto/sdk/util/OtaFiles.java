/*
 * Manages the work directory that packages are unpacked into: prepareDirectory wipes and recreates
 * it, listFiles and getTotalSize walk it recursively, and write stores text files in it.
 * Directories count only through their files, so an empty subfolder adds nothing to the list or
 * the size.
 */
package com.talbeto.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Work-directory helpers for the firmware and AGPS packages.
 */
public final class OtaFiles {

    private OtaFiles() {
    }

    /**
     * Empties the directory, creating it when missing.
     */
    public static void prepareDirectory(String dirPath) throws IOException {
        deleteDirectory(dirPath);
        File dir = new File(dirPath);
        // After the delete the directory should be gone, so mkdirs normally succeeds; isDirectory
        // covers the case where the directory is still in place because a delete inside it did not
        // go through.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dirPath);
        }
    }

    /**
     * Absolute paths of every file under the directory, depth first.
     */
    public static List<String> listFiles(String dirPath) {
        List<String> result = new ArrayList<>();
        collect(new File(dirPath), result);
        return result;
    }

    private static void collect(File file, List<String> out) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, so both give an empty result
        // rather than an error.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child.getAbsolutePath());
            }
        }
    }

    public static long getTotalSize(File dir) {
        long total = 0;
        for (String path : listFiles(dir.getAbsolutePath())) {
            total += new File(path).length();
        }
        return total;
    }

    public static void deleteDirectory(String dirPath) {
        delete(new File(dirPath));
    }

    /**
     * Children go first because File.delete removes only empty directories; a plain file has no
     * children and is deleted directly.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /**
     * Writes the text; returns false when the file cannot be written.
     */
    public static boolean write(File file, String text, boolean append) {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
