/*
 * Builds a 0x71 packet from a CRPPeriodTimeInfo as four bytes: start hour, start minute, end hour,
 * end minute, each masked to its low byte.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * 时间段命令构建器
 */
public class TimePeriodCommand {
    private TimePeriodCommand() {}

    public static byte[] buildTimePeriodCommand(CRPPeriodTimeInfo crpPeriodTimeInfo) {
        byte[] data = new byte[4];
        data[0] = (byte) (crpPeriodTimeInfo.getStartHour() & 0xFF);
        data[1] = (byte) (crpPeriodTimeInfo.getStartMinute() & 0xFF);
        data[2] = (byte) (crpPeriodTimeInfo.getEndHour() & 0xFF);
        data[3] = (byte) (crpPeriodTimeInfo.getEndMinute() & 0xFF);
        return PacketBuilder.buildPacket(0x71, data);
    }
}
