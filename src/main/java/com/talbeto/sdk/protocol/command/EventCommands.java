package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGDataUpdated;
import com.talbeto.sdk.bean.TGSportStatusEvent;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.SingleResponseProtocol;

/**
 * Notifications the watch pushes on its own (group 0x06). Each protocol parses one push.
 */
public class EventCommands {

    /**
     * A device event; bytes 2-3 hold its type, little-endian.
     */
    public static Protocol<Integer> eventCommand() {
        return new SingleResponseProtocol<Integer>((byte) 0x06, (byte) 0x01) {
            @Override
            public Integer parseResult(byte[] data) {
                int low = data.length > 2 ? data[2] & 0xFF : 0;
                int high = data.length > 3 ? data[3] & 0xFF : 0;
                return low | (high << 8);
            }
        };
    }

    /**
     * Find phone: byte 2 is 1 to start ringing and 0 to stop.
     */
    public static Protocol<Integer> findPhoneCommand() {
        return new SingleResponseProtocol<Integer>((byte) 0x06, (byte) 0x02) {
            @Override
            public Integer parseResult(byte[] data) {
                return data.length > 2 ? data[2] & 0xFF : 0;
            }
        };
    }

    public static Protocol<TGSportStatusEvent> sportStatusCommand() {
        return new SingleResponseProtocol<TGSportStatusEvent>((byte) 0x06, (byte) 0x03) {
            @Override
            public TGSportStatusEvent parseResult(byte[] data) {
                TGSportStatusEvent event = new TGSportStatusEvent();
                event.setSportType(data.length > 2 ? data[2] & 0xFF : 0);
                event.setStatus(data.length > 3 ? data[3] & 0xFF : 0);
                event.setNeedAppGpsData(data.length > 4 && data[4] == 1);
                return event;
            }
        };
    }

    /**
     * Something changed on the watch: byte 2 holds flags (bit 0 and 1 alarms, bit 2 weather
     * request, bit 3 raise-wrist setting) and byte 3 a data type.
     */
    public static Protocol<TGDataUpdated> dataUpdatedCommand() {
        return new SingleResponseProtocol<TGDataUpdated>((byte) 0x06, (byte) 0x04) {
            @Override
            public TGDataUpdated parseResult(byte[] data) {
                int flags = data.length > 2 ? data[2] & 0xFF : 0;
                TGDataUpdated updated = new TGDataUpdated();
                updated.setAlarmUpdated1((flags & 0x01) != 0);
                updated.setAlarmUpdated2((flags & 0x02) != 0);
                updated.setRequestSyncWeather((flags & 0x04) != 0);
                updated.setZalteNixUpdated((flags & 0x08) != 0);
                updated.setType(data.length > 3 ? data[3] & 0xFF : 0);
                return updated;
            }
        };
    }
}
