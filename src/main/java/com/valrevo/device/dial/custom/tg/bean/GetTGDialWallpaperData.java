package com.valrevo.device.dial.custom.tg.bean;

import android.os.Parcel;

import com.valrevo.device.dial.custom.DialWallpaperData;

import java.util.List;

/**
 * A TG photo dial of the user (api/watch/oy06/getCustomWatchWallpaper, or the visitor's copy kept in
 * SharedPreferences): the base dial it is built on (customWatchId, watchPath, styleImg, colorList)
 * and what the user chose (background, cover, time colour and position). Passed to the editors as
 * the "dial_custom" extra.
 */
public class GetTGDialWallpaperData extends DialWallpaperData {
    private int customWatchId;
    /** The kind of base dial; 3 is a sliding (several photos) dial. */
    private int type;
    private String watchPath;
    private String styleImg;
    /** The colours the time may take, comma separated ("#FFFFFF,#000000"). */
    private String colorList;
    private int timePosition;
    /** Its number (from 1) among the user's photo dials shown, and how many are shown. */
    private int index;
    private int total;

    public GetTGDialWallpaperData() {
    }

    protected GetTGDialWallpaperData(Parcel in) {
        super(in);
        customWatchId = in.readInt();
        type = in.readInt();
        watchPath = in.readString();
        styleImg = in.readString();
        colorList = in.readString();
        timePosition = in.readInt();
        index = in.readInt();
        total = in.readInt();
    }

    public int getCustomWatchId() {
        return customWatchId;
    }

    public void setCustomWatchId(int customWatchId) {
        this.customWatchId = customWatchId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWatchPath() {
        return watchPath;
    }

    public void setWatchPath(String watchPath) {
        this.watchPath = watchPath;
    }

    public String getStyleImg() {
        return styleImg;
    }

    public void setStyleImg(String styleImg) {
        this.styleImg = styleImg;
    }

    public String getColorList() {
        return colorList;
    }

    public void setColorList(String colorList) {
        this.colorList = colorList;
    }

    /**
     * colorList split at its commas, blanks dropped; empty when there is none.
     */
    public List<String> getColorList_2() {
        return splitColors(colorList);
    }

    public int getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(customWatchId);
        dest.writeInt(type);
        dest.writeString(watchPath);
        dest.writeString(styleImg);
        dest.writeString(colorList);
        dest.writeInt(timePosition);
        dest.writeInt(index);
        dest.writeInt(total);
    }

    public static final Creator<GetTGDialWallpaperData> CREATOR = new Creator<GetTGDialWallpaperData>() {
        @Override
        public GetTGDialWallpaperData createFromParcel(Parcel in) {
            return new GetTGDialWallpaperData(in);
        }

        @Override
        public GetTGDialWallpaperData[] newArray(int size) {
            return new GetTGDialWallpaperData[size];
        }
    };
}
