/*
 * Builds device commands that all use first command byte 0x0b: setting the device name, requesting
 * a bind, and switching binding on or off. Each factory creates a ResultProtocol for a
 * command/sub-command pair. It then fills the payload buffer or overrides buildFrame, and
 * overrides parseResult where the reply is decoded into a typed value.
 */
package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGBindResult;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.util.ByteUtils;
import com.talbeto.sdk.util.GeoUtils;

public class DeviceCommands {

    public static Protocol<Integer> setDeviceName(String name) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x0b, (byte) 0x05) {
            @Override
            public Integer parseResult(byte[] payload) {
                // The cast keeps the sign, so a reply byte of 0xF0 comes back as -16.
                return (int) payload[2];
            }
        };
        // The name's bytes pass through GeoUtils.encode and are appended after the two fixed bytes
        // 0x0c and 0x01.
        byte[] tmp = GeoUtils.encode(ByteUtils.toBytes(name));
        p.getDefaultBuffer()
                .put((byte) 0x0c)
                .put((byte) 0x01)
                .put(tmp);
        return p;
    }

    /**
     * Requests binding; the reply carries the result code and, when present, the encryption data.
     */
    public static ResultProtocol<TGBindResult> requestBind(byte reservedBytes) {
        return new ResultProtocol<TGBindResult>((byte) 0x0b, (byte) 0x01) {
            @Override
            public byte[] buildFrame(int timeoutSec, byte maxRetry, byte mirMtu) {
                // Returns a fixed six-byte frame: retry count, MTU, three constant bytes, then
                // reservedBytes.
                return new byte[]{
                        maxRetry,
                        mirMtu,
                        (byte) 0xf3,
                        (byte) 0,
                        (byte) 0,
                        reservedBytes
                };
            }

            @Override
            public TGBindResult parseResult(byte[] payload) {
                TGBindResult result = new TGBindResult();
                result.setResult(payload[2]);
                // Byte 3 is the random-data length, and subBytes takes its data from offset 5.
                // When byte 3 is zero, only the result code is set and the version and random data
                // stay unset.
                if (payload[3] != 0) {
                    result.setEncryptedVersion(payload[4]);
                    result.setRandomData(ByteUtils.subBytes(payload, 5, payload[3]));
                }
                return result;
            }
        };
    }

    public static ResultProtocol<Void> setBindSwitch(boolean on) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x0b, (byte) 0x02);
        // true sends 0xaa and false sends 0x55.
        p.getDefaultBuffer().put((byte) (on ? 0xaa : 0x55));
        return p;
    }
}
