package ble.command;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;

/**
 * 闹钟命令构建器: query 0x21 (answered with the alarm list), set 0x11. An alarm is 5 bytes: id,
 * on (1) or off (0), hour, minute, repeat days.
 */
public class AlarmClockCommand {
    private AlarmClockCommand() {}

    public static byte[] buildAlarmQueryCommand() {
        return PacketBuilder.buildPacket(0x21, null);
    }

    public static byte[] buildAlarmClockCommand(CRPAlarmClockInfo alarmClockInfo) {
        byte[] data = new byte[]{
                (byte) alarmClockInfo.getId(),
                (byte) (alarmClockInfo.isEnable() ? 1 : 0),
                (byte) alarmClockInfo.getHour(),
                (byte) alarmClockInfo.getMinute(),
                (byte) alarmClockInfo.getRepeatMode()
        };
        return PacketBuilder.buildPacket(0x11, data);
    }
}
