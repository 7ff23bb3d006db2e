// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService.syncMusicInfo, BleCommands), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 音乐信息
 */
public class MusicInfo {

    /**
     * 歌曲名
     */
    private String MusicName;

    /**
     * 是否播放中
     */
    private boolean MusicPlaying;

    /**
     * 音量 (0-100)
     */
    private int MusicVolume;

    public MusicInfo(String musicName, boolean musicPlaying, int musicVolume) {
        setMusicName(musicName);
        setMusicPlaying(musicPlaying);
        setMusicVolume(musicVolume);
    }

    public MusicInfo() {
        super();
    }

    public String getMusicName() {
        return MusicName;
    }

    public void setMusicName(String musicName) {
        MusicName = musicName;
    }

    public boolean isMusicPlaying() {
        return MusicPlaying;
    }

    public void setMusicPlaying(boolean musicPlaying) {
        MusicPlaying = musicPlaying;
    }

    public int getMusicVolume() {
        return MusicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        MusicVolume = musicVolume;
    }

    @Override
    public String toString() {
        return "MusicInfo{" +
                "MusicName='" + MusicName + '\'' +
                ", MusicPlaying=" + MusicPlaying +
                ", MusicVolume=" + MusicVolume +
                '}';
    }
}
