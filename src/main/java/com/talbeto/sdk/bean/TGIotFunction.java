/*
 * Base type for a device's functions, holding a display name, a second name string and an int type
 * that every subclass inherits.
 */
package com.talbeto.sdk.bean;

/**
 * A function of a smart-home device.
 */
public class TGIotFunction {
    private String name;
    private String nameEnum;
    /**
     * The type is a plain int set independently of the runtime class, so nothing here makes it
     * agree with the subclass.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEnum() {
        return nameEnum;
    }

    public void setNameEnum(String nameEnum) {
        this.nameEnum = nameEnum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
