package app.device2;

import androidx.annotation.Nullable;

/**
 * State of the current watch as the screens show it.
 * <ul>
 *   <li>deviceType: connection, 0 disconnected, 1 connecting, 2 connected, 3 call audio dropped;</li>
 *   <li>state: battery level in percent, above 100 while charging;</li>
 *   <li>supported / connected: SpO2 and stress monitoring switched on;</li>
 *   <li>needsSync: connected and set up (ready for commands).</li>
 * </ul>
 */
public class DeviceState {
    private boolean connected;
    private long deviceId;
    private boolean bound;
    private boolean needsSync;
    private int deviceType;
    private int state;
    private boolean supported;
    @Nullable
    private String name = "";
    private String address = "";

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public boolean isNeedsSync() {
        return needsSync;
    }

    public void setNeedsSync(boolean needsSync) {
        this.needsSync = needsSync;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean getSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    /** Kotlin callers read isNeedsSync as needsSync. */
    public boolean getNeedsSync() {
        return needsSync;
    }

    /** The watch's name, as the home screen's toolbar shows it. */
    @Nullable
    public String getDeviceName() {
        return name;
    }

    /** The connection state (0 disconnected, 1 connecting, 2 connected), as the home screen reads it. */
    public int getConnectState() {
        return deviceType;
    }

    /**
     * Returns every field to its initial value; name becomes "" rather than null.
     */
    public void reset() {
        deviceId = 0;
        name = "";
        address = "";
        bound = false;
        deviceType = 0;
        needsSync = false;
        state = 0;
        supported = false;
        connected = false;
    }
}
