package com.valrevo.device.dial.custom.my.bean;

import android.os.Parcel;

import com.valrevo.device.dial.custom.DialWallpaperData;

import java.util.List;

/**
 * A photo dial of the user on an LCT watch (api/watch/lct01/getCustomWatchWallpaper, or the
 * visitor's copy kept in SharedPreferences): the base dial (basicWatchId, colorList) and what the
 * user chose: background, cover, time colour and place (0 top, 1 bottom), and the contents shown
 * above and below the time (topOn / bottomOn 1 shows them). Passed to the editors as the
 * "dial_custom" extra.
 */
public class GetLctDialWallpaperData extends DialWallpaperData {
    private int basicWatchId;
    /** The colours the time may take, comma separated ("#FFFFFF,#000000"). */
    private String colorList;
    private int timePlace;
    private int topOn;
    private Integer topContent;
    private int bottomOn;
    private Integer bottomContent;

    public GetLctDialWallpaperData() {
    }

    protected GetLctDialWallpaperData(Parcel in) {
        super(in);
        basicWatchId = in.readInt();
        colorList = in.readString();
        timePlace = in.readInt();
        topOn = in.readInt();
        topContent = (Integer) in.readValue(Integer.class.getClassLoader());
        bottomOn = in.readInt();
        bottomContent = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public int getBasicWatchId() {
        return basicWatchId;
    }

    public void setBasicWatchId(int basicWatchId) {
        this.basicWatchId = basicWatchId;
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

    public int getTimePlace() {
        return timePlace;
    }

    public void setTimePlace(int timePlace) {
        this.timePlace = timePlace;
    }

    public int getTopOn() {
        return topOn;
    }

    public void setTopOn(int topOn) {
        this.topOn = topOn;
    }

    public Integer getTopContent() {
        return topContent;
    }

    public void setTopContent(Integer topContent) {
        this.topContent = topContent;
    }

    public int getBottomOn() {
        return bottomOn;
    }

    public void setBottomOn(int bottomOn) {
        this.bottomOn = bottomOn;
    }

    public Integer getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(Integer bottomContent) {
        this.bottomContent = bottomContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(basicWatchId);
        dest.writeString(colorList);
        dest.writeInt(timePlace);
        dest.writeInt(topOn);
        dest.writeValue(topContent);
        dest.writeInt(bottomOn);
        dest.writeValue(bottomContent);
    }

    public static final Creator<GetLctDialWallpaperData> CREATOR = new Creator<GetLctDialWallpaperData>() {
        @Override
        public GetLctDialWallpaperData createFromParcel(Parcel in) {
            return new GetLctDialWallpaperData(in);
        }

        @Override
        public GetLctDialWallpaperData[] newArray(int size) {
            return new GetLctDialWallpaperData[size];
        }
    };
}
