package com.talbeto.sdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File kinds the watch accepts through the file transfer, told apart by extension.
 */
public final class FileTypes {
    public static final int FIRMWARE = 1;
    public static final int RESOURCE = 2;
    public static final int FONT = 3;
    public static final int LANGUAGE = 4;
    public static final int AGPS = 5;
    public static final int DIAL = 6;

    private static final String[] SUFFIXES = {".bin", ".res", ".fnt", ".lang"};

    private FileTypes() {
    }

    public static boolean isSupported(String fileName) {
        return getFileType(fileName) != 0;
    }

    /**
     * The type code sent with the file, or 0 for an unknown kind.
     */
    public static int getFileType(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".bin")) return FIRMWARE;
        if (name.endsWith(".res")) return RESOURCE;
        if (name.endsWith(".fnt")) return FONT;
        if (name.endsWith(".lang")) return LANGUAGE;
        if (name.endsWith(".agps") || name.endsWith(".eph") || name.endsWith(".brm")) return AGPS;
        if (name.endsWith(".dial") || name.endsWith(".watch")) return DIAL;
        return 0;
    }

    /**
     * Suffixes of the files a watch asks for in its resource flag: bit 0 firmware, bit 1
     * resources, bit 2 fonts, bit 3 languages.
     */
    public static List<String> namesForFlag(int resFlag) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < SUFFIXES.length; i++) {
            if ((resFlag & (1 << i)) != 0) {
                names.add(SUFFIXES[i]);
            }
        }
        return names;
    }
}
