/*
 * Carries the current and maximum volume, a playing flag and a track name for the watch music
 * screen.
 */
package com.talbeto.sdk.bean;

/**
 * Track and volume shown in the watch music screen.
 */
public class TGMusicInfo {
    /**
     * curVol is not checked against maxVol. To show a fraction such as 8 of 16 (one half), a
     * caller must guard against maxVol being 0, which is its default.
     */
    private int curVol;
    private boolean playing;
    private int maxVol;
    /**
     * Null until set, so check it before displaying.
     */
    private String musicName;

    public int getCurVol() {
        return curVol;
    }

    public void setCurVol(int curVol) {
        this.curVol = curVol;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getMaxVol() {
        return maxVol;
    }

    public void setMaxVol(int maxVol) {
        this.maxVol = maxVol;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }
}
