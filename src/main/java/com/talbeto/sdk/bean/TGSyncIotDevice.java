/*
 * Carries one smart-home device entry from the watch together with its place in the list: an
 * operation type, the total count and the current index. Values are stored as given; nothing
 * checks that currentIndex is below totalCount.
 */
package com.talbeto.sdk.bean;

import java.util.List;

/**
 * Smart-home device list sent by the watch.
 */
public class TGSyncIotDevice {
    private int operateType;
    private int totalCount;
    private int currentIndex;
    /**
     * The three strings are null until set; nothing here requires them or checks them for empty.
     */
    private String iconName;
    private String name;
    private String room;
    private int deviceType;
    private List<TGIotFunction> functions;

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public List<TGIotFunction> getFunctions() {
        return functions;
    }

    /**
     * Keeps the caller's list itself, not a copy; null is accepted and returned as is.
     */
    public void setFunctions(List<TGIotFunction> functions) {
        this.functions = functions;
    }
}
