package ble.command;

import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;

/**
 * 久坐提醒命令构建器 (指令 0x73, read back with reply 0x83): period, steps, start hour, end hour,
 * one byte each, as SedentaryReminderParser reads them.
 */
public class SedentaryReminderCommand {
    private SedentaryReminderCommand() {}

    public static byte[] buildSedentaryReminderCommand(CRPSedentaryReminderPeriodInfo info) {
        if (info == null) {
            return null;
        }
        byte[] data = new byte[]{
                (byte) info.getPeriod(),
                (byte) info.getSteps(),
                (byte) info.getStartHour(),
                (byte) info.getEndHour()
        };
        return PacketBuilder.buildPacket(0x73, data);
    }
}
