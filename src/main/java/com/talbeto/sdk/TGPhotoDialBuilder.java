package com.talbeto.sdk;

import android.graphics.Bitmap;

public class TGPhotoDialBuilder {

    private int dialId;
    private String filePath;
    private Bitmap background;
    private String timePosition;
    /**
     * Stays 0 unless setColor is called, and build always copies it, so an unset builder
     * overwrites the dial's white default with 0.
     */
    private int color;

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
        return this;
    }

    /**
     * Each call makes a new dial; unset fields come through as 0 or null.
     */
    public TGDial build(){
        TGPhotoDial dial = new TGPhotoDial(filePath);
        dial.dialId = dialId;
        dial.setBackground(background);
        dial.color = color;
        dial.timePosition = timePosition;
        return dial;
    }
}
