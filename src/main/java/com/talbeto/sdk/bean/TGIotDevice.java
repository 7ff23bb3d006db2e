/*
 * Describes one smart-home device by an icon name, a device type code and the functions it offers.
 */
package com.talbeto.sdk.bean;

import java.util.List;

/**
 * A smart-home device the watch controls.
 */
public class TGIotDevice {
    private String iconName;
    private int deviceType;
    /**
     * The list is typed as the base TGIotFunction, so it can hold any subclass shown here. Callers
     * tell the entries apart by runtime class. The list is held by reference and is null until
     * set.
     */
    private List<TGIotFunction> functions;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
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

    public void setFunctions(List<TGIotFunction> functions) {
        this.functions = functions;
    }
}
