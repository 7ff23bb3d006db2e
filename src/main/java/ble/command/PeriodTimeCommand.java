package ble.command;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * 时间段设置命令构建器 (指令 0x72, read back with reply 0x82): start and end as minutes of the day,
 * 2 bytes each, low byte first, as PeriodTimeParser reads them.
 */
public class PeriodTimeCommand {
    private PeriodTimeCommand() {}

    public static byte[] buildPeriodTimeCommand(CRPPeriodTimeInfo periodTimeInfo) {
        int start = periodTimeInfo.getStartHour() * 60 + periodTimeInfo.getStartMinute();
        int end = periodTimeInfo.getEndHour() * 60 + periodTimeInfo.getEndMinute();
        byte[] data = new byte[]{(byte) start, (byte) (start >> 8), (byte) end, (byte) (end >> 8)};
        return PacketBuilder.buildPacket(0x72, data);
    }
}
