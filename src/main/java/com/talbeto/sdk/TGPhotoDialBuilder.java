package com.talbeto.sdk;

import android.graphics.Bitmap;

public class TGPhotoDialBuilder {

    private int dialId;
    private String filePath;
    private Bitmap background;
    private String timePosition;
    /**
     * Stays 0 unless setColor is called; build copies it only when it was set, so an unset
     * builder keeps the dial's white default.
     */
    private int color;
    private boolean colorSet;

    public TGPhotoDialBuilder setDialId(int dialId) {
        this.dialId = dialId;
        return this;
    }

    public TGPhotoDialBuilder setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public TGPhotoDialBuilder setBackground(Bitmap background) {
        this.background = background;
        return this;
    }

    public TGPhotoDialBuilder setTimePosition(String timePosition) {
        this.timePosition = timePosition;
        return this;
    }

    public TGPhotoDialBuilder setColor(int color) {
        this.color = color;
        this.colorSet = true;
        return this;
    }

    /**
     * Each call makes a new dial; unset fields come through as 0 or null, except an unset
     * color, which keeps the dial's default.
     */
    public TGDial build(){
        TGPhotoDial dial = new TGPhotoDial(filePath);
        dial.dialId = dialId;
        dial.setBackground(background);
        if (colorSet) {
            dial.color = color;
        }
        dial.timePosition = timePosition;
        return dial;
    }
}
