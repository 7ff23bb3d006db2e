package com.valrevo.device.dial.custom;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a photo dial of the user holds on every kind of watch (ZH, TG, LCT): its id and name and
 * what the user chose (background, cover, time colour). Each kind adds the base dial it is built
 * on and its own choices, parcelled after these.
 */
public abstract class DialWallpaperData implements Parcelable {
    private int id;
    private String watchName;
    private String backgroundImg;
    private String coverImg;
    private String color;

    protected DialWallpaperData() {
    }

    protected DialWallpaperData(Parcel in) {
        id = in.readInt();
        watchName = in.readString();
        backgroundImg = in.readString();
        coverImg = in.readString();
        color = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWatchName() {
        return watchName;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * A colour list ("#FFFFFF,#000000") split at its commas, blanks dropped; empty when there is none.
     */
    protected static List<String> splitColors(String colorList) {
        List<String> list = new ArrayList<>();
        if (colorList != null) {
            for (String c : colorList.split(",")) {
                if (!c.trim().isEmpty()) list.add(c.trim());
            }
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(watchName);
        dest.writeString(backgroundImg);
        dest.writeString(coverImg);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
