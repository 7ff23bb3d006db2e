package com.valrevo.device.dial.custom.tg.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A TG photo dial of the user (api/watch/oy06/getCustomWatchWallpaper, or the visitor's copy kept in
 * SharedPreferences): the base dial it is built on (customWatchId, watchPath, styleImg, colorList)
 * and what the user chose (background, cover, time colour and position). Passed to the editors as
 * the "dial_custom" extra.
 */
public class GetTGDialWallpaperData implements Parcelable {
    private int id;
    private int customWatchId;
    /** The kind of base dial; 3 is a sliding (several photos) dial. */
    private int type;
    private String watchName;
    private String watchPath;
    private String styleImg;
    private String backgroundImg;
    private String coverImg;
    private String color;
    /** The colours the time may take, comma separated ("#FFFFFF,#000000"). */
    private String colorList;
    private int timePosition;
    /** Its number (from 1) among the user's photo dials shown, and how many are shown. */
    private int index;
    private int total;

    public GetTGDialWallpaperData() {
    }

    protected GetTGDialWallpaperData(Parcel in) {
        id = in.readInt();
        customWatchId = in.readInt();
        type = in.readInt();
        watchName = in.readString();
        watchPath = in.readString();
        styleImg = in.readString();
        backgroundImg = in.readString();
        coverImg = in.readString();
        color = in.readString();
        colorList = in.readString();
        timePosition = in.readInt();
        index = in.readInt();
        total = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getWatchName() {
        return watchName;
    }

    public void setWatchName(String watchName) {
        this.watchName = watchName;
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
        List<String> list = new ArrayList<>();
        if (colorList != null) {
            for (String c : colorList.split(",")) {
                if (!c.trim().isEmpty()) list.add(c.trim());
            }
        }
        return list;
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
        dest.writeInt(id);
        dest.writeInt(customWatchId);
        dest.writeInt(type);
        dest.writeString(watchName);
        dest.writeString(watchPath);
        dest.writeString(styleImg);
        dest.writeString(backgroundImg);
        dest.writeString(coverImg);
        dest.writeString(color);
        dest.writeString(colorList);
        dest.writeInt(timePosition);
        dest.writeInt(index);
        dest.writeInt(total);
    }

    @Override
    public int describeContents() {
        return 0;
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
