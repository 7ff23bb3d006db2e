/*
 * Chooses the DialFile implementation for a dial. Two device codes get a ContextDialFile without
 * opening the file; for any other device, the file's leading magic number selects DialFileV1 or
 * DialFileV2. The returned object stays empty until its load is called.
 */
package com.talbeto.sdk.dial;

import android.content.Context;

import androidx.annotation.Nullable;

import com.talbeto.sdk.TGLogger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DialFactory {
    @Nullable
    public static DialFile createDial(Context context, File file, int device) {
        if (device == 6 || device == 0x32) {
            return new ContextDialFile(context);
        }
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            // Bytes are reversed after readInt, so the magic is read little-endian; a file under
            // four bytes throws EOFException and ends in null.
            int magic = Integer.reverseBytes(stream.readInt());
            if (magic == 19491001) {
                return new DialFileV1();
            } else if ((magic & 0x00ffa000) == 0x00ffa000) {
                return new DialFileV2();
            }
        } catch (IOException e) {
            TGLogger.e(e.getMessage());
        }
        return null;
    }
}
