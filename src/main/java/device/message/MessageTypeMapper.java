/*
 * Translates a message type into the code sent in the packet's first byte, using one table for
 * versions below 161 and another from 161 up; any type that neither table lists comes back
 * unchanged.
 */
package device.message;

/**
 * 消息类型映射，在版本码 161 前后使用不同的映射规则。
 */
public class MessageTypeMapper {

    private MessageTypeMapper() {
    }

    /**
     * 根据版本码映射消息类型。
     * @param type        消息类型
     * @param versionCode 版本码
     * @return 协议内部的消息类型编号
     */
    public static int mapType(int type, int versionCode) {
        // Older versions remap only 34 and 35, so 35 gives 3 here but 5 at version 161.
        if (versionCode < 161) {
            switch (type) {
                case 35: {
                    type = 0x3;
                    break;
                }
                case 34: {
                    type = 0x2;
                    break;
                }
                default:
                    break;
            }

        } else {
            switch (type) {
                case 0:
                    type = 0x0;
                    break;
                case 1:
                    type = 0x1;
                    break;
                // 2 and 5 share code 0x2, and 4 and 8 move to 0x8 and 0xa, while 0, 1, 3, 6, 7 and
                // 9 keep their values.
                case 2:
                case 5:
                    type = 0x2;
                    break;
                case 3:
                    type = 0x3;
                    break;
                case 4:
                    type = 0x8;
                    break;
                case 6:
                    type = 0x6;
                    break;
                case 7:
                    type = 0x7;
                    break;
                case 8:
                    type = 0xa;
                    break;
                case 9:
                    type = 0x9;
                    break;
                case 35:
                    type = 0x5;
                    break;
                case 34:
                    type = 0x4;
                    break;
                default:
                    break;
            }
        }
        return type;
    }
}
