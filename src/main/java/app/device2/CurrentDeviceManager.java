package app.device2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.valrevo.database.entities.DBDeviceBean;

/**
 * The current device, kept in the "current_device_info" preferences so it survives restarts. A
 * positive stored id is the only sign of a saved device.
 */
public class CurrentDeviceManager {
    @SuppressLint("StaticFieldLeak")
    private static CurrentDeviceManager instance;

    private final SharedPreferences sharedPreferences;
    private final DeviceState deviceState = new DeviceState();
    @Nullable
    private String deviceType;
    @Nullable
    private String config;
    @Nullable
    private String sdkType;
    @Nullable
    private String deviceImg;

    private CurrentDeviceManager(Context context) {
        sharedPreferences = context.getSharedPreferences("current_device_info", Context.MODE_PRIVATE);
        deviceState.setDeviceId(sharedPreferences.getLong("id", 0));
        // A positive stored id is the only sign of a saved device, and bound is set true only
        // here and in save.
        if (deviceState.getDeviceId() > 0) {
            deviceState.setName(sharedPreferences.getString("name", null));
            deviceState.setAddress(sharedPreferences.getString("address", ""));
            deviceType = sharedPreferences.getString("device_type", "");
            config = sharedPreferences.getString("config", "");
            sdkType = sharedPreferences.getString("sdk_type", null);
            deviceImg = sharedPreferences.getString("device_img", null);
            deviceState.setBound(true);
        }
    }

    /**
     * Keeps the application context, so the singleton never holds an Activity.
     */
    public static synchronized CurrentDeviceManager getInstance(Context context) {
        if (instance == null) {
            instance = new CurrentDeviceManager(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    @Nullable
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(@Nullable String deviceType) {
        this.deviceType = deviceType;
    }

    @Nullable
    public String getConfig() {
        return config;
    }

    public void setConfig(@Nullable String config) {
        this.config = config;
    }

    @Nullable
    public String getSdkType() {
        return sdkType;
    }

    @Nullable
    public String getDeviceImg() {
        return deviceImg;
    }

    /**
     * Makes the device current and saves it.
     */
    public void save(DBDeviceBean device) {
        deviceState.reset();
        deviceState.setDeviceId(device.getDeviceId());
        deviceState.setName(device.getName());
        deviceState.setAddress(device.getMac());
        deviceState.setBound(true);
        deviceType = device.getDeviceType();
        config = device.getConfig();
        sdkType = device.getSdkType();
        deviceImg = device.getImgUrl();
        sharedPreferences.edit()
                .putLong("id", device.getDeviceId())
                .putString("name", device.getName())
                .putString("address", device.getMac())
                .putString("device_type", deviceType)
                .putString("config", config)
                .putString("sdk_type", sdkType)
                .putString("device_img", deviceImg)
                .apply();
    }

    /**
     * Forgets the current device.
     */
    public void clear() {
        deviceState.reset();
        deviceType = null;
        config = null;
        sdkType = null;
        deviceImg = null;
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Zeroes only the stored id. Other keys stay, but they are skipped while the id is 0, so the
     * device loads as unbound.
     */
    public void clearDeviceId() {
        sharedPreferences.edit().putLong("id", 0L).apply();
    }
}
