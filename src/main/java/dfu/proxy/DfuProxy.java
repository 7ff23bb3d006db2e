/*
 * Binds to DfuService and relays its callbacks to a DfuProxyCallback. bind() starts binding, and
 * onServiceConnected turns the binder into an IDfuService and registers serviceCallback under the
 * tag "DfuProxy". Only after that registration succeeds does the listener get
 * onConnectionChanged(true, proxy). The shared service field is non-null only while attached, and
 * every call method checks it first. close() clears the listener before unbinding, so forwarding
 * stops and a later disconnect does not trigger a rebind.
 */
package dfu.proxy;

import app.log.LogHelper;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.realsil.sdk.dfu.DfuService;
import com.realsil.sdk.dfu.transfer.c;
import com.realsil.sdk.dfu.transfer.d;
import com.realsil.sdk.dfu.transfer.g;

import dfu.service.DfuServiceEvents;
import dfu.service.IDfuService;

public class DfuProxy {
    /**
     * Target for forwarded events. Setting it to null silences forwarding and stops the automatic
     * rebind in onServiceDisconnected.
     */
    public DfuProxyCallback listener;
    public BluetoothAdapter bluetoothAdapter;
    public Context context;
    /**
     * Set in onServiceConnected and cleared on disconnect or unbind. Methods copy or check it
     * before each remote call.
     */
    public IDfuService service;

    /**
     * The new proxy reaches the caller only through listener.onConnectionChanged once connection
     * and registration succeed. Returns false for a null argument or a failed bindService.
     */
    public static boolean tryBind(Context context, DfuProxyCallback listener) {
        if (context != null && listener != null) {
            DfuProxy proxy = new DfuProxy(context, listener);
            return proxy.bind();
        }
        return false;
    }

    public DfuProxy(Context context, DfuProxyCallback callback) {
        LogHelper.verboseIf(true, "new DfuProxy");
        this.context = context;
        this.listener = callback;
        // getDefaultAdapter returns null on devices without Bluetooth, which isBluetoothEnabled
        // treats as disabled.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public final boolean bind() {
        try {
            LogHelper.verboseIf(true, "doBind");
            Intent intent = new Intent(context, DfuService.class);
            intent.setAction(IDfuService.class.getName());
            // BIND_AUTO_CREATE starts the service if it is not running.
            // An exception is logged and reported as false.
            return context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogHelper.error("Unable to bind DfuService " + e.toString());
            return false;
        }
    }

    /**
     * Returns the service's answer. Returns false when unattached, or when the remote call throws,
     * in which case only the current stack is logged.
     */
    public boolean queryState() {
        IDfuService dfuService = service;
        if (dfuService == null) {
            LogHelper.warn("Proxy not attached to service");
            return false;
        }
        try {
            return dfuService.queryState();
        } catch (RemoteException e) {
            LogHelper.errorIf(true, "Stack:" + Log.getStackTraceString(new Throwable()));
            return false;
        }
    }

    /**
     * Needs both an attached service and an adapter in STATE_ON. The request goes out under the
     * same tag used for callback registration.
     */
    public boolean sendRequest(c request) {
        if (service == null) {
            LogHelper.warn("Proxy not attached to service");
            return false;
        } else if (isBluetoothEnabled()) {
            try {
                return service.sendRequest("DfuProxy", request);
            } catch (RemoteException e) {
                LogHelper.errorIf(true, "Stack:" + Log.getStackTraceString(new Throwable()));
                return false;
            }
        } else {
            LogHelper.warn("the bluetooth not enabled");
            return false;
        }
    }

    /**
     * Stops a running update. False when no service is attached, nothing runs or the call fails.
     */
    public boolean abort() {
        if (service == null) {
            LogHelper.warn("Proxy not attached to service");
            return false;
        }
        try {
            return service.abort();
        } catch (RemoteException e) {
            LogHelper.error(e.toString());
            return false;
        }
    }

    /**
     * The listener is cleared first, so events arriving during teardown are only logged.
     */
    public void close() {
        LogHelper.verboseIf(true, "close");
        this.listener = null;
        queryState();
        unbind();
    }

    /**
     * Registered on connect and unregistered on disconnect or unbind. Each method forwards to the
     * current listener, passing null as the second argument of progress and event callbacks.
     */
    public DfuServiceEvents.Listener serviceCallback = new DfuServiceEvents.Listener() {
        @Override
        public void onInfoChanged(g info) {
            if (DfuProxy.this.listener != null) {
                DfuProxy.this.listener.onInfoChanged(info);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }

        @Override
        public void onProgressChanged(d progress) {
            if (DfuProxy.this.listener != null) {
                DfuProxy.this.listener.onProgressChanged(progress, null);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }

        @Override
        public void onEvent(int event) {
            if (DfuProxy.this.listener != null) {
                DfuProxy.this.listener.onEvent(event, null);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }

        @Override
        public void onStateChanged(int state) {
            if (DfuProxy.this.listener != null) {
                DfuProxy.this.listener.onStateChanged(state);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }
    };

    /**
     * Serves both as the key for bind and unbind and as the lock that serializes unbind.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            LogHelper.verboseIf(true, "onServiceConnected: className=" + className.getClassName() + ", packageName=" + className.getPackageName());
            // Stub.asInterface yields null for a null binder, which leads to the rebind branch
            // below.
            DfuProxy.this.service = IDfuService.Stub.asInterface(service);
            if (DfuProxy.this.service != null) {
                try {
                    // If registration fails or throws, the binding is released and no connection
                    // change is reported.
                    if (DfuProxy.this.service.registerCallback("DfuProxy", DfuProxy.this.serviceCallback)) {
                        if (DfuProxy.this.listener != null) {
                            DfuProxy.this.listener.onConnectionChanged(true, DfuProxy.this);
                            return;
                        }
                        return;
                    }
                    LogHelper.debug("registerCallback failed, need to unbind");
                    DfuProxy.this.unbind();
                } catch (RemoteException e) {
                    LogHelper.error(e.toString());
                    DfuProxy.this.unbind();
                }
            } else {
                // No usable interface, so the listener is told it is disconnected and binding is
                // attempted again.
                if (DfuProxy.this.listener != null) {
                    DfuProxy.this.listener.onConnectionChanged(false, DfuProxy.this);
                }
                LogHelper.debug("rebind DfuService...");
                DfuProxy.this.bind();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogHelper.debugIf(true, "Proxy object disconnected with an extreme situations");
            // A RemoteException from unregistering is only logged; service is cleared either way.
            try {
                if (DfuProxy.this.service != null) {
                    DfuProxy.this.service.unregisterCallback("DfuProxy", DfuProxy.this.serviceCallback);
                }
            } catch (RemoteException e) {
                LogHelper.error(e.toString());
            }
            DfuProxy.this.service = null;
            // A rebind happens only while a listener is still set, so a closed proxy stays
            // unbound.
            if (DfuProxy.this.listener != null) {
                DfuProxy.this.listener.onConnectionChanged(false, null);
                DfuProxy.this.bind();
            }
        }
    };

    public final void unbind() {
        // The lock on serviceConnection serializes concurrent unbinds. The binding is released even
        // when no service is attached; a second call only logs the failed unbind.
        synchronized (serviceConnection) {
            if (this.service != null) {
                LogHelper.debugIf(true, "doUnbind");
                try {
                    this.service.unregisterCallback("DfuProxy", this.serviceCallback);
                } catch (Exception e) {
                    LogHelper.errorTagIf(true, "Unable to unbind DfuService: ", e.toString());
                }
                this.service = null;
            }
            try {
                this.context.unbindService(this.serviceConnection);
            } catch (Exception e) {
                LogHelper.errorTagIf(true, "Unable to unbind DfuService: ", e.toString());
            }
        }
    }

    /**
     * False when there is no adapter or it is in any state other than on, including turning on.
     */
    public final boolean isBluetoothEnabled() {
        return this.bluetoothAdapter != null && this.bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
    }

    /**
     * On garbage collection it runs the same teardown as close: clears the listener, queries state
     * and unbinds.
     */
    @Override
    public void finalize() {
        LogHelper.warnIf(true, "finalize");
        this.listener = null;
        close();
    }
}
