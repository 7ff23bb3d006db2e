/*
 * Builds drink-water reminder packets under command 0x77: a query with an empty payload, and a
 * seven-byte period payload taken from a CRPDrinkWaterPeriodInfo.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;

/**
 * 喝水报警命令构建器
 */
public class DrinkWaterCommand {
    private DrinkWaterCommand() {}

    public static byte[] buildDrinkWaterQueryCommand() {
        return PacketBuilder.buildPacket(0x77, new byte[]{});
    }

    public static byte[] buildDrinkWaterPeriodCommand(CRPDrinkWaterPeriodInfo crpDrinkWaterPeriodInfo) {
        byte[] data = new byte[7];
        // The first two bytes are fixed at 0x01; start hour, start minute, count, period and
        // current cups follow, each masked to its low byte.
        data[0] = 0x01;
        data[1] = 0x01;
        data[2] = (byte) (crpDrinkWaterPeriodInfo.getStartHour() & 0xFF);
        data[3] = (byte) (crpDrinkWaterPeriodInfo.getStartMinute() & 0xFF);
        data[4] = (byte) (crpDrinkWaterPeriodInfo.getCount() & 0xFF);
        data[5] = (byte) (crpDrinkWaterPeriodInfo.getPeriod() & 0xFF);
        data[6] = (byte) (crpDrinkWaterPeriodInfo.getCurrentCups() & 0xFF);
        return PacketBuilder.buildPacket(0x77, data);
    }
}
