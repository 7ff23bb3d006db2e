/*
 * Static, stateless helpers for the bracelet's Bluetooth LE data: converting between hex text,
 * bytes, bit arrays and floats, checking frames, unpacking a packed date and a version number, and
 * fixed-factor arithmetic on counters. verifyChecksum picks one of two frame checks: verifyCrc32
 * runs a 32-bit CRC over the reordered bytes that unpackFrame builds, while verifyXorChecksum
 * chains crc8Byte over the payload from byte 13. parseDate returns a fixed fallback date when its
 * fields are out of range, and isValidDate rejects exactly that text.
 */
package com.melrenia.zhbraceletsdk.service;

import android.util.Log;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BleCommandParser {

    /**
     * Runs x and y through the same linear formula, truncating each result to int before
     * subtracting, then adds z; x of 0 returns 0 whatever y and z are. Example x=10, y=0, z=0:
     * (int)(5.438/0.05852)=92 minus (int)(5.12/0.05852)=87 gives 5.
     */
    public static int calcCounterDelta(int x, int y, int z) {
        int i = 0;
        if (x == 0) return 0;
        else {
            final double delta = ((int) ((5.12 + 0.0318 * x) / 0.05852) - (int) ((5.12 + 0.0318 * y) / 0.05852) + z);
            i = (int) delta;
        }
        return i;
    }

    /**
     * Returns false only for a list of exactly 288 elements holding at least one value strictly
     * between 0 and 45; null, any other size, or values all outside that range give true.
     */
    public static boolean isDayDataEmpty(List a) {
        boolean flag = true;
        if (a == null) return flag;
        if (a.size() != 288) return flag;
        int i = 0;

        for (; i < a.size(); ++i) {
            if (((Integer) a.get(i)).intValue() > 0 && ((Integer) a.get(i)).intValue() < 45)
                return false;
        }
        return flag;
    }

    /**
     * Bits of a, most significant first, which is the reverse order of byteToBitArray. The radix
     * text is unsigned with no leading zeros, so the index i + 8 - s.length() right-aligns it and
     * the missing high positions keep 0: 0x05 gives "101" and so {0,0,0,0,0,1,0,1}.
     */
    public static int[] byteToBits(byte a) {
        int ai[];
        String s;
        int i;
        ai = new int[8];
        s = bytesToRadixString(new byte[]{a}, 2);
        i = s.length() - 1;
        while (i >= 0) {
            ai[i + 8 - s.length()] = Integer.valueOf(s.substring(i, i + 1)).intValue();
            i--;
        }
        return ai;
    }

    /**
     * Reads the hex text as a float's raw IEEE 754 bits, so "3F800000" gives 1.0f; intValue keeps
     * only the low 32 bits of longer input.
     */
    public static float hexToFloat(String a) {
        int i = (new BigInteger(a, 16)).intValue();
        return Float.intBitsToFloat(i);
    }

    public static float calcCalorie(float a, float b, int x) {
        return (float) (b * 1.036 * a * 0.41 * x * 0.00001);
    }

    public static float calcDistance(float a, int x) {
        return (float) (a * 41 * x * 0.00001 * 10 * 0.001);
    }

    /**
     * Skips the first two bytes and reads the rest as unsigned big-endian 16-bit values, so {?, ?,
     * 0x01, 0x02, 0x00, 0xFF} gives {258, 255}; the length must be even and at least 2.
     */
    public static int[] bytesToShortArray(byte a[]) {
        int b[];
        int i;
        b = new int[(a.length - 2) / 2];
        i = 2;
        while (i < a.length) {
            b[i / 2 - 1] = (0xff & a[i]) << 8 | 0xff & a[i + 1];
            i += 2;
        }
        return b;
    }

    /**
     * One step of an MSB-first CRC-8: the input byte is XORed into crc, then for each of 8 bits
     * the register shifts left and XORs in -105 (0x97) whenever the bit shifted out was set.
     */
    public static byte crc8Byte(byte b, byte crc) {
        crc ^= b;
        for (int i = 0; i < 8; ++i) {
            int length = crc & 0x80;
            crc <<= 1;
            if (length != 0) crc ^= (byte) -105;
        }
        return crc;
    }

    /**
     * Keeps the top 5 bits of b1, the top 6 of b2 and the top 5 of b3 in two bytes: byte 0 is b1
     * bits 7..3 then b2 bits 7..5, byte 1 is b2 bits 4..2 then b3 bits 7..3.
     */
    public static byte[] packBits(byte b1, byte b2, byte b3) {
        return new byte[]{(byte) ((((byte) (b1 >> 3 & 0x1F)) <<
                3 & 0xF8) | ((byte) (b2 >> 2 & 0x3F) >> 3 & 0x1F)), (byte) ((((byte) (b2 >> 2 & 0x3F) << 5) & 0xE0) |
                (byte) (b3 >> 3 & 0x1F))};
    }

    /**
     * Same truncated difference plus z as calcCounterDelta, then scaled by 0.4/0.62 and truncated
     * again; x=10, y=0, z=0 gives k=5 and (int)3.23 = 3.
     */
    public static int convertCounterDelta(int x, int y, int z) {
        if (x == 0) return 0;
        int i = (int) ((5.12 + 0.0318 * x) / 0.05852);
        int j = (int) ((5.12 + 0.0318 * y) / 0.05852);
        int k = i - j + z;
        return (int) (0.4 * k / 0.62);
    }

    /**
     * Minutes from a to b, each written "H:mm". Hours 20 to 24 stay as they are and all others get
     * 24 added, so an early-morning end sorts after an evening start: "22:30" to "07:15" is 1875 -
     * 1350 = 525. A negative difference clamps to 0.
     */
    public static int minutesBetween(String a, String b) {
        String startParts[] = a.split(":");
        int startHour = Integer.valueOf(startParts[0]).intValue() < 20 || Integer.valueOf(startParts[0]).intValue() > 24 ? Integer.valueOf(startParts[0]).intValue() +
                24 : Integer.valueOf(startParts[0]).intValue();
        int startMinutes = startHour * 60 + Integer.valueOf(startParts[1]).intValue();
        String endParts[] = b.split(":");
        int endHour = Integer.valueOf(endParts[0]).intValue() < 20 || Integer.valueOf(endParts[0]).intValue() > 24 ? Integer.valueOf(endParts[0]).intValue() +
                24 : Integer.valueOf(endParts[0]).intValue();
        int endMinutes = endHour * 60 + Integer.valueOf(endParts[1]).intValue();
        int minutes = endMinutes - startMinutes;
        if (minutes < 0) minutes = 0;
        return minutes;
    }

    /**
     * Only uppercase digits map to their values, since any other character gets indexOf -1; an odd
     * trailing digit is dropped, and the bytes become a String through the platform default
     * charset.
     */
    public static String hexToBytes(String a) {
        char ac[] = a.toCharArray();
        String s = "0123456789ABCDEF";
        byte abyte0[] = new byte[a.length() / 2];
        for (int i = 0; i < abyte0.length; i++) {
            abyte0[i] =
                    (byte) (0xff & (16 * s.indexOf(ac[i * 2]) + s.indexOf(ac[i * 2 + 1])));
        }
        return new String(abyte0);
    }

    public static String bytesToHexSpaced(byte[] abyte0) {
        if (abyte0 == null) return "";
        else {
            String s = "";
            for (int i = 0; i < abyte0.length; i++) {
                String s1 = Integer.toHexString(abyte0[i] & 0xff);
                if (s1.length() == 1) s1 = (new StringBuilder()).append('0').append(s1).toString();
                s = (new StringBuilder()).append(s).append(s1.toUpperCase()).append(" ").toString();
            }
            return s;
        }
    }

    /**
     * Passes when the register, started at all ones and shifted MSB first over the bytes from
     * unpackFrame, ends at 0; unpackFrame places the frame's bytes 4..7 after the payload, so
     * those four bytes act as the check value.
     */
    public static boolean verifyCrc32(byte abyte0[]) {
        byte abyte1[] = unpackFrame(abyte0);
        int l = -1;
        for (int i = 0; i < abyte1.length; i++) {
            byte byte0 = abyte1[i];
            for (int j = 0; j < 8; j++) {
                int k = (l & 0x80000000) >>> 31 ^ (byte0 & 0x80) >>> 7;
                l <<= 1;
                if (k == 1) l ^= 0x14c11db7;
                byte0 <<= 1;
            }
        }
        return l == 0;
    }

    /**
     * true selects the CRC-32 check over the unpacked frame, false the crc8Byte check over the
     * payload.
     */
    public static boolean verifyChecksum(byte abyte0[], boolean flag) {
        boolean flag1;
        if (flag) flag1 = true;
        else flag1 = false;
        if (flag1) return verifyCrc32(abyte0);
        else return verifyXorChecksum(abyte0);
    }

    public static String bytesToRadixString(byte abyte0[], int i) {
        return (new BigInteger(1, abyte0)).toString(i);
    }

    // little-endian 4 bytes to float
    public static float bytesToFloat(byte abyte0[]) {
        // Byte 0 is the lowest, so {0x00, 0x00, 0x80, 0x3F} gives 1.0f; the raw int is logged
        // before conversion.
        int i = (0 | 0xff & abyte0[0]) | (0xff & abyte0[1]) << 8
                | (0xff & abyte0[2]) << 16 | (0xff & abyte0[3]) << 24;
        BraceletLogger.logInfoCopy("BleUtils", String.valueOf(i));
        return Float.intBitsToFloat(i);
    }

    public static boolean isValidDate(String s) {
        return s != null && !s.equals("2018-08-08");
    }

    public static boolean isValidDateTime(String s) {
        return s != null && !s.equals("2018-08-08 12:00:00");
    }

    /**
     * Integer mean truncated toward zero, so {1, 2, 4} gives 2; an empty list gives 0.
     */
    public static int averageOf(List a) {
        int i = 0;
        if (a.size() <= 0) {
            i = 0;
        } else {
            int sum = 0;
            for (int j = 0; j < a.size(); j++) sum += ((Integer) a.get(j)).intValue();
            i = sum / a.size();
        }
        return i;
    }

    /**
     * The parser is lenient by default and uses the default time zone; unparsable text prints the
     * stack trace and returns empty text.
     */
    public static String nextDay(String s) {
        SimpleDateFormat simpledateformat;
        String s1;
        simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpledateformat.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Adding one day rolls over month and year ends.
            calendar.add(Calendar.DATE, 1);
            s1 = simpledateformat.format(calendar.getTime());
        } catch (ParseException parseexception) {
            parseexception.printStackTrace();
            s1 = "";
        }
        return s1;
    }

    /**
     * Versions 10001 to 19999 get prefix R and 20001 to 29999 get D with the offset removed; any
     * other value, exactly 10000 or 20000 included, keeps N. subVersion gives major = tens + 1 and
     * minor = ones, so 10003 with 25 gives "R3.3.5"; if either value is below 1 the fixed "1.1.0"
     * returns with no prefix.
     */
    public static String formatVersion(int version, int subVersion) {
        String device = "N";
        if (version > 10000 && version < 20000) {
            device = "R";
            version = version - 10000;
        } else if (version > 20000 && version < 30000) {
            device = "D";
            version = version - 20000;
        }
        String platform = "1.1.0";
        if (version >= 1 && subVersion >= 1) {
            int major = subVersion / 10 + 1;
            int minor = subVersion % 10;
            platform = device + version + "." + major + "." + minor;
        }
        return platform;
    }

    // keeps the leading characters that fit into 250 bytes, counting from 14 bytes already used
    public static String truncateToByteLimit(String text) {
        // Bytes are counted per char in the platform default charset; under UTF-8 an ASCII char
        // adds 1 and a CJK char 3, so at most 236 ASCII chars fit, and the loop stops at the first
        // char that would pass 250.
        char[] chars = text.toCharArray();
        String result = "";
        int byteCount = 14;
        for (int i = 0; i < chars.length; i++) {
            byteCount += String.valueOf(chars[i]).getBytes().length;
            if (byteCount > 250) {
                break;
            }
            result = result + String.valueOf(chars[i]);
        }
        return result;
    }

    // date packed into bytes 13 and 14: 6 bits year, 4 bits month, 5 bits day
    public static String parseDate(byte[] data) {
        // Example bytes 0x31 and 0x2F give year 24, month 9, day 15; the "20" prefix added below
        // turns the year into four digits.
        int year = (data[13] & 0x7e) >> 1;
        int month = (data[13] & 1) << 3 | (data[14] & 0xe0) >> 5;
        int day = data[14] & 0x1f;
        if (year >= 17 && month > 0 && day > 0) {
            String dayText = day < 10 ? "0" + day : "" + day;
            return "20" + year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + dayText;
        }
        return "2018-08-08";
    }

    public static byte[] copyRange(byte[] input, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(input, offset, result, 0, length);
        return result;
    }

    public static byte[] unpackFrame(byte[] input) {
        // The length is bytes 2..3 with 8 added to the low byte before the OR; with 0x00, 0x0C it
        // copies 20 bytes, and the result holds bytes 8..19 followed by bytes 4..7, 16 in all.
        byte[] part1 = copyRange(input, 0, ((input[2] & 255) << 8) | ((input[3] & 255) + 8));
        byte[] part2 = new byte[part1.length - 4];

        for (int i = 0; i < part2.length - 4; i++) {
            part2[i] = part1[i + 8];
        }
        part2[part1.length - 8] = part1[4];
        part2[part1.length - 7] = part1[5];
        part2[part1.length - 6] = part1[6];
        part2[part1.length - 5] = part1[7];

        return part2;
    }

    /**
     * Compares byte 4 with crc8Byte chained from 0 over input[3] - 5 bytes from index 13, reading
     * only the low length byte; a length of 5 or less runs no steps, so the frame then passes only
     * when byte 4 is 0.
     */
    public static boolean verifyXorChecksum(byte[] input){
        byte crc = input[4];
        int length = (input[3] & 255) - 5;
        byte sum = 0;

        for (int i = 13; i < 13 + length; i++) {
            sum = crc8Byte(input[i], sum);
        }

        return (crc == sum);
    }

    public static byte[] parseHexCommand(String hex){
        // Splits on single spaces and parses each token as hex; a token that fails, such as the
        // empty one between two spaces, becomes 0 and is logged, so the output keeps one byte per
        // token.
        String[] items = hex.split(" ");//将字符串数组化数据
        byte[] bytes = new byte[items.length];
        for (int j = 0; j < items.length; j++){
            try {
                bytes[j] = (byte) Integer.parseInt(items[j], 16);
            } catch (Exception e){
                bytes[j] = 0;
                Log.e("命令转换出错", items[j]);
            }
        }
        return bytes;
    }

    /**
     * Hex text, with or without spaces between the bytes, to bytes; "09 16 68" gives {9, 22, 104}.
     * An odd trailing digit is ignored.
     */
    public static byte[] hexStringToBytes(String hex) {
        String digits = hex.replace(" ", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The bits of b, bit 0 first: 0x05 gives {1, 0, 1, 0, 0, 0, 0, 0}.
     */
    public static byte[] byteToBitArray(byte b) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (byte) ((b >> i) & 1);
        }
        return bits;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder(bytes.length);
        if(bytes.length > 0) {
            // %02X formats a byte as unsigned, so -1 gives "FF "; the text matches
            // bytesToHexSpaced, trailing space included.
            for (byte b : bytes) ret.append(String.format("%02X ", b));
        }
        return ret.toString();
    }
}
