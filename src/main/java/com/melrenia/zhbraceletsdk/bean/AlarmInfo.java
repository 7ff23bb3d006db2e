/*
 * Holds one alarm: its id, hour, minute, repeat flag and a byte of day bits. setAlarmtData
 * reorders the bits through hnadleData before storing them. toString splits the stored byte back
 * into eight bits with BinstrToIntArray and prints a switch flag and seven weekday flags.
 */
package com.melrenia.zhbraceletsdk.bean;

import java.math.BigInteger;

/**
 * 闹钟信息
 */

public class AlarmInfo {


    /**
     * 闹钟编号
     */
    private int AlarmId;
    /**
     * 时
     */
    private int AlarmtHour;
    /**
     * 分
     */
    private int AlarmtMin;
    /**
     * 其他数据
     */
    private int AlarmtData;
    /**
     * 是否重复
     */
    private boolean isRepeat;

    /**
     * alarmtData goes through setAlarmtData, so getAlarmtData returns the reordered value and not
     * this argument.
     */
    public AlarmInfo(int alarmId, int alarmtHour, int alarmtMin, int alarmtData, boolean isRepeat) {
        setAlarmId(alarmId);
        setAlarmtHour(alarmtHour);
        setAlarmtMin(alarmtMin);
        setAlarmtData(alarmtData);
        setRepeat(isRepeat);
    }

    public AlarmInfo() {
        super();
    }

    /**
     * The sign argument 1 makes the bytes an unsigned magnitude, so (byte) -1 gives "11111111" and
     * not a negative number. Leading zeros are dropped.
     */
    public static String binary(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);// 这里的1代表正数
    }

    /**
     * Only the low 8 bits of dayNum count. The result holds bit 7 at index 0 through bit 0 at
     * index 7. Example: 96 gives "1100000", written right-aligned, so the result is
     * [0,1,1,0,0,0,0,0].
     */
    public int[] BinstrToIntArray(int dayNum) {
        int[] temp = new int[8];
        String binStr = binary(new byte[]{(byte) dayNum}, 2);
        // Slots left of the shortest string stay 0, which makes up for the leading zeros that
        // binary drops.
        for (int i = binStr.length() - 1; i >= 0; i--) {
            temp[i + 8 - binStr.length()] = Integer.valueOf(binStr.substring(i, i + 1));// 这里8是一位Byte占8位的意思
        }
        return temp;
    }

    public int getAlarmId() {
        return AlarmId;
    }

    public int getAlarmtData() {
        return AlarmtData;
    }

    public int getAlarmtHour() {
        return AlarmtHour;
    }

    public int getAlarmtMin() {
        return AlarmtMin;
    }

    /**
     * Keeps bit 7 in place and reverses bits 6..0. Input bit 6-k moves to bit k. Example: 3
     * ("00000011") gives 32+64 = 96. Applying it twice restores the input, so passing
     * getAlarmtData() back into setAlarmtData undoes the reordering.
     */
    public int hnadleData(int dataAlarmt) {
        String str = new BigInteger(1, new byte[]{(byte) dataAlarmt}).toString(2);
        int length = str.length();
        // Left-pads to exactly 8 characters, so index i stands for bit 7-i.
        for (int i = 0; i < 8 - length; i++) {
            str = "0" + str;
        }

        int count = 0;
        for (int i = 0; i < str.length(); i++) {

            if (Integer.valueOf(str.substring(i, i + 1)) == 1) {
                // Index 0 (bit 7) keeps weight 128. Every other index i gets weight 2^(i-1).
                if (i == 0) {
                    count += (int) (Math.pow(2, 7));
                } else {
                    count += (int) (Math.pow(2, i - 1));
                }

            }
        }
        return count;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setAlarmId(int alarmId) {
        AlarmId = alarmId;
    }

    public void setAlarmtData(int alarmtData) {

        AlarmtData = hnadleData(alarmtData);
    }

    public void setAlarmtHour(int alarmtHour) {
        AlarmtHour = alarmtHour;
    }

    public void setAlarmtMin(int alarmtMin) {
        AlarmtMin = alarmtMin;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    @Override
    public String toString() {
        // Traced through hnadleData, the flags printed below are these input bits: bit 7 is the
        // switch, bit 6 is Monday, bit 5 is Tuesday, and so on down to bit 0 for Sunday.
        int[] itemswitch = BinstrToIntArray(( byte ) AlarmtData);

        return "TestAlarmInfo{" +
                "AlarmId=" + AlarmId +
                ", AlarmtHour=" + AlarmtHour +
                ", AlarmtMin=" + AlarmtMin +
                ", AlarmtData=" + AlarmtData +
                ", Wwitch=" + itemswitch[0] +
                ", Monday=" + itemswitch[7] +
                ", Tuesday=" + itemswitch[6] +
                ", Wednesday=" + itemswitch[5] +
                ", Thursday=" + itemswitch[4] +
                ", Friday=" + itemswitch[3] +
                ", Saturday=" + itemswitch[2] +
                ", Sunday=" + itemswitch[1] +
                '}';
    }
}
