/*
 * Common contract for the dial files DialFactory returns: load parses a file, setImage redraws
 * image entries from a bitmap, save writes it back.
 */
package com.talbeto.sdk.dial;

import android.graphics.Bitmap;

import java.io.File;

public interface DialFile {
    boolean load(File file);

    boolean save(File file);

    void start();

    void selectIndex(int index);

    void resize(int id, int count);

    void setImage(Bitmap bitmap);

    void loadText(String text);

    void setPosition(int index, int action);
}
