package com.talbeto.sdk;

/**
 * <pre>
 *     Cloud dial model
 *     Get dial id and file path for a cloud dial, not including the background and color info.
 * </pre>
 *
 */
public final class TGCloudDial extends TGDial {

    /**
     * The ID of cloud dial
     */
    private final int dialId;

    /**
     * The default constructor.
     *
     * @param dialId   The ID of the cloud dial.
     * @param filePath The absolute path of the cloud dial.
     */
    public TGCloudDial(int dialId, String filePath) {
        // TGDial keeps the path as given, with no check that it exists or is absolute.
        super(filePath);
        this.dialId = dialId;
    }

    /**
     * Obtain the ID of cloud dial.
     *
     * @return the ID of cloud dial.
     */
    public int getDialId() {
        // Fixed at construction; the class has no setter.
        return dialId;
    }
}
