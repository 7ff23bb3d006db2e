package com.valrevo.device.dial.custom.zh.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ZH photo dial of the user (api/watch/getCustomWatchWallpaper, or the visitor's copy kept in
 * SharedPreferences): the base dial it is built on (customWatchId, watchPath, styleImg) and what the
 * user chose (background, cover, text colour). Passed to the editors as the "dial_custom" extra.
 */
public class GetDialWallpaperData implements Parcelable {
    private int id;
    private int customWatchId;
    private String watchName;
    private String watchPath;
    private String styleImg;
    private String backgroundImg;
    private String coverImg;
    private String color;

    public GetDialWallpaperData() {
    }

    protected GetDialWallpaperData(Parcel in) {
        id = in.readInt();
        customWatchId = in.readInt();
        watchName = in.readString();
        watchPath = in.readString();
        styleImg = in.readString();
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

    public int getCustomWatchId() {
        return customWatchId;
    }

    public void setCustomWatchId(int customWatchId) {
        this.customWatchId = customWatchId;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(customWatchId);
        dest.writeString(watchName);
        dest.writeString(watchPath);
        dest.writeString(styleImg);
        dest.writeString(backgroundImg);
        dest.writeString(coverImg);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetDialWallpaperData> CREATOR = new Creator<GetDialWallpaperData>() {
        @Override
        public GetDialWallpaperData createFromParcel(Parcel in) {
            return new GetDialWallpaperData(in);
        }

        @Override
        public GetDialWallpaperData[] newArray(int size) {
            return new GetDialWallpaperData[size];
        }
    };
}
