package com.talbeto.sdk;

import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGDevice;

/**
 * A connection to one TG watch: connect, build commands, and reach the dial, OTA, GPS, health and
 * workout managers. Obtain one from {@link TGBleClient#newClient(android.content.Context)}.
 */
public abstract class TGClient {

    public abstract void connect(String address);

    public abstract void disconnect();

    public abstract boolean isConnected();

    /**
     * One of the {@link TGDevice} STATE_ constants.
     */
    public abstract int getConnectState();

    /**
     * The watch once it is ready, otherwise null.
     */
    @Nullable
    public abstract TGDevice getDevice();

    public abstract TGCommandBuilder getCommandBuilder();

    /**
     * Whether the watch reports the function code (the FUNC_ codes of bean.TGFunctions).
     */
    public abstract boolean hasFunction(int function);

    public abstract void addConnectionListener(TGConnectionListener listener);

    public abstract void removeConnectionListener(TGConnectionListener listener);

    public abstract void addEventListener(TGEventListener listener);

    public abstract void removeEventListener(TGEventListener listener);

    public abstract TGDialManager getDialManager();

    public abstract TGOTAManager getOTAManager();

    public abstract TGGPSManager getGPSManager();

    public abstract TGHealthDataManager getHealthDataManager();

    public abstract WorkoutSync getWorkoutSync();
}
