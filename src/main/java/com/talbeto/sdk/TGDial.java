package com.talbeto.sdk;

import java.io.File;

/**
 * <pre>
 *     Base dial model
 *     Get file path for a dial
 * </pre>
 *
 */
public class TGDial {

    private final String filePath;

    /**
     * The default constructor.
     *
     * @param filePath The absolute path of the custom dial.
     */
    public TGDial(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Obtain the absolute path of custom dial.
     *
     * @return the absolute path.
     */
    public String getFilePath() {
        return filePath;
    }


    /**
     * Builds a new File on each call; filePath must be non-null or the File constructor throws.
     */
    public File getResWatch() {
        return new File(filePath);
    }

}
