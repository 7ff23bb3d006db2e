/*
 * Builds a 0x12 user-info packet of four bytes in the order height, weight, age, gender, or
 * returns null when no info is given.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPUserInfo;

/**
 * 用户信息命令构建器
 */
public class UserInfoCommand {
    private UserInfoCommand() {}

    public static byte[] buildUserInfoCommand(CRPUserInfo crpUserInfo) {
        if (crpUserInfo == null) {
            return null;
        }
        int weight = crpUserInfo.getWeight();
        // Each value is cast straight to a byte, so a weight of 300 is sent as 44.
        byte[] data = new byte[]{
                (byte) crpUserInfo.getHeight(),
                (byte) weight,
                (byte) crpUserInfo.getAge(),
                (byte) crpUserInfo.getGender()
        };
        return PacketBuilder.buildPacket(0x12, data);
    }
}
