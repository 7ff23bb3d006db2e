/*
 * Holds the connection parameters for one device: address, name, HID flag, retry count, and two
 * fixed service and control UUIDs. Builder fills the address and retry count on one DeviceInfo2 it
 * creates up front, and build() hands back that same object, so later with* calls on the builder
 * still change an already built instance.
 */
package app.dfu2;

import java.util.Locale;
import java.util.UUID;

public class DeviceInfo2 {
    public String address;
    public UUID controlUuid;
    public boolean isHid;
    public String localName;
    public int reconnectTimes;
    public UUID serviceUuid;

    public DeviceInfo2() {
        // Defaults to one retry. DfuManager.setConnectParams copies this value into its own
        // reconnectTimes, so an unset builder allows one reconnect.
        this.reconnectTimes = 1;
        this.serviceUuid = UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212");
        this.controlUuid = UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212");
    }
    public String getAddress() {
        return address;
    }
    public UUID getControlUuid() {
        return controlUuid;
    }
    public UUID getServiceUuid() {
        return serviceUuid;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public void setReconnectTimes(int reconnectTimes) {
        this.reconnectTimes = reconnectTimes;
    }

    public String getLocalName() {
        return localName;
    }

    public int getReconnectTimes() {
        return reconnectTimes;
    }

    public boolean isHid() {
        return isHid;
    }

    public String toString() {
        return "DeviceInfo:\n" + String.format("localName=%s, address=%s\n", this.localName, this.address) + String.format("isHid=%b\n", Boolean.valueOf(this.isHid)) + String.format(Locale.US, "reconnectTimes=%d\n", Integer.valueOf(this.reconnectTimes));
    }

    public static class Builder {
        /**
         * Created once per builder; build() returns this reference rather than a copy.
         */
        public DeviceInfo2 info = new DeviceInfo2();
        public Builder() {
        }
        public Builder withReconnectTimes(int i) {
            this.info.setReconnectTimes(i);
            return this;
        }
        public Builder withAddress(String str) {
            this.info.setAddress(str);
            return this;
        }
        public DeviceInfo2 build() {
            return this.info;
        }
    }
}
