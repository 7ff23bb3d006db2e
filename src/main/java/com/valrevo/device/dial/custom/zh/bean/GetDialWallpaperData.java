package com.valrevo.device.dial.custom.zh.bean;

import android.os.Parcel;

import com.valrevo.device.dial.custom.DialWallpaperData;

/**
 * A ZH photo dial of the user (api/watch/getCustomWatchWallpaper, or the visitor's copy kept in
 * SharedPreferences): the base dial it is built on (customWatchId, watchPath, styleImg) and what the
 * user chose (background, cover, text colour). Passed to the editors as the "dial_custom" extra.
 */
public class GetDialWallpaperData extends DialWallpaperData {
    private int customWatchId;
    private String watchPath;
    private String styleImg;

    public GetDialWallpaperData() {
    }

    protected GetDialWallpaperData(Parcel in) {
        super(in);
        customWatchId = in.readInt();
        watchPath = in.readString();
        styleImg = in.readString();
    }

    public int getCustomWatchId() {
        return customWatchId;
    }

    public void setCustomWatchId(int customWatchId) {
        this.customWatchId = customWatchId;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(customWatchId);
        dest.writeString(watchPath);
        dest.writeString(styleImg);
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
