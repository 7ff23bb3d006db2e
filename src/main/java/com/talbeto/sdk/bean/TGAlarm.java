package com.talbeto.sdk.bean;

/**
 * An alarm slot on the watch. On the wire it is 13 bytes: id, shown (0x55) or hidden (0xAA), type,
 * hour, minute, repeat bits, snooze, six reserved.
 */
public class TGAlarm {
    private int id;
    private boolean show;
    private int type;
    private int hour;
    private int minute;
    private int repeat;
    private int snooze;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getSnooze() {
        return snooze;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    /**
     * The 13-byte record written to the watch.
     */
    public byte[] toBytes() {
        byte[] b = new byte[13];
        b[0] = (byte) id;
        b[1] = (byte) (show ? 0x55 : 0xAA);
        b[2] = (byte) type;
        b[3] = (byte) hour;
        b[4] = (byte) minute;
        b[5] = (byte) repeat;
        b[6] = (byte) snooze;
        return b;
    }
}
