/*
 * A photo dial model that adds a dial id, a time position, a background bitmap, a color and pixel
 * sizes to the base dial file path.
 */
package com.talbeto.sdk;

import android.graphics.Bitmap;

@Deprecated
public final class TGPhotoDial extends TGDial {

    public int dialId;
    public String timePosition;

    private Bitmap background;
    /**
     * Defaults to opaque white as an ARGB color int.
     */
    public int color = 0xff_ff_ff_ff;

    public int width = 368;
    public int height = 448;

    public int thumbWidth = 220;
    public int thumbHeight = 268;

    public TGPhotoDial(String filePath) {
        super(filePath);
    }

    public Bitmap getBackground() {
        return background;
    }

    /**
     * Returns this, typed as TGDial, so calls can be chained.
     */
    public TGDial setBackground(Bitmap background) {
        this.background = background;
        return this;
    }

}
