package ble.command;

import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;

import java.util.Calendar;

/**
 * 生理周期命令构建器 (指令 0x75, read back with reply 0x85), 14 bytes as PhysiologicalPeriodParser
 * reads them: reminder flags (bit 0 menstrual, 1 ovulation, 2 ovulation day, 3 ovulation end), 0,
 * cycle length, period length, start month (0 = January), start day, reminder hour, then zeros.
 */
public class PhysiologicalPeriodCommand {
    private PhysiologicalPeriodCommand() {}

    public static byte[] buildPhysiologicalPeriodCommand(CRPPhysiologcalPeriodInfo info) {
        if (info == null) {
            return null;
        }
        byte[] data = new byte[14];
        int flags = 0;
        if (info.isMenstrualReminder()) {
            flags |= 1;
        }
        if (info.isOvulationReminder()) {
            flags |= 2;
        }
        if (info.isOvulationDayReminder()) {
            flags |= 4;
        }
        if (info.isOvulationEndReminder()) {
            flags |= 8;
        }
        data[0] = (byte) flags;
        data[2] = (byte) info.getPhysiologcalPeriod();
        data[3] = (byte) info.getMenstrualPeriod();
        if (info.getStartDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(info.getStartDate());
            data[4] = (byte) calendar.get(Calendar.MONTH);
            data[5] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        }
        data[6] = (byte) info.getReminderHour();
        return PacketBuilder.buildPacket(0x75, data);
    }
}
