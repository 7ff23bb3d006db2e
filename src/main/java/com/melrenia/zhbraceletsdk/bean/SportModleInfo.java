// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (SportCallback.onSportInfo, BleServiceBase.startSyncHistoryDeviceSport), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 历史运动记录
 */
public class SportModleInfo {

    /**
     * 运动类型
     */
    private int SportType;

    /**
     * 开始时间 (yyyy-MM-dd HH:mm:ss)
     */
    private String SportStartTime;

    /**
     * 时长 (秒)
     */
    private int SportDuration;

    /**
     * 步数
     */
    private int SportStep;

    /**
     * 距离 (米)
     */
    private int SportDistance;

    /**
     * 卡路里 (千卡)
     */
    private int SportCalorie;

    /**
     * 平均心率
     */
    private int SportAvgHeart;

    /**
     * 最大心率
     */
    private int SportMaxHeart;

    /**
     * Copies the eight values through their setters in parameter order; seven of them are int, so
     * swapping two of them, such as steps and distance, still compiles and stores the wrong
     * figure. No value is range-checked.
     */
    public SportModleInfo(int sportType, String sportStartTime, int sportDuration, int sportStep, int sportDistance, int sportCalorie, int sportAvgHeart, int sportMaxHeart) {
        setSportType(sportType);
        setSportStartTime(sportStartTime);
        setSportDuration(sportDuration);
        setSportStep(sportStep);
        setSportDistance(sportDistance);
        setSportCalorie(sportCalorie);
        setSportAvgHeart(sportAvgHeart);
        setSportMaxHeart(sportMaxHeart);
    }

    /**
     * Leaves every number at 0 and the start time null, which toString shows as
     * SportStartTime='null'.
     */
    public SportModleInfo() {
        super();
    }

    public int getSportType() {
        return SportType;
    }

    public void setSportType(int sportType) {
        SportType = sportType;
    }

    /**
     * Kept as the text given, in the yyyy-MM-dd HH:mm:ss form the field describes; it is not
     * parsed here.
     */
    public String getSportStartTime() {
        return SportStartTime;
    }

    public void setSportStartTime(String sportStartTime) {
        SportStartTime = sportStartTime;
    }

    /**
     * Seconds, not minutes: 3725 is 1 hour, 2 minutes and 5 seconds (3725 / 3600 = 1, leaving 125
     * = 2 min 5 s).
     */
    public int getSportDuration() {
        return SportDuration;
    }

    public void setSportDuration(int sportDuration) {
        SportDuration = sportDuration;
    }

    public int getSportStep() {
        return SportStep;
    }

    public void setSportStep(int sportStep) {
        SportStep = sportStep;
    }

    /**
     * Whole metres; 5000 means 5 km, so a display in kilometres must divide by 1000.
     */
    public int getSportDistance() {
        return SportDistance;
    }

    public void setSportDistance(int sportDistance) {
        SportDistance = sportDistance;
    }

    public int getSportCalorie() {
        return SportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        SportCalorie = sportCalorie;
    }

    public int getSportAvgHeart() {
        return SportAvgHeart;
    }

    public void setSportAvgHeart(int sportAvgHeart) {
        SportAvgHeart = sportAvgHeart;
    }

    /**
     * Average and maximum heart rate are stored independently; nothing keeps the average at or
     * below the maximum.
     */
    public int getSportMaxHeart() {
        return SportMaxHeart;
    }

    public void setSportMaxHeart(int sportMaxHeart) {
        SportMaxHeart = sportMaxHeart;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, putting quotes only around the start time.
        return "SportModleInfo{" +
                "SportType=" + SportType +
                ", SportStartTime='" + SportStartTime + '\'' +
                ", SportDuration=" + SportDuration +
                ", SportStep=" + SportStep +
                ", SportDistance=" + SportDistance +
                ", SportCalorie=" + SportCalorie +
                ", SportAvgHeart=" + SportAvgHeart +
                ", SportMaxHeart=" + SportMaxHeart +
                '}';
    }
}
