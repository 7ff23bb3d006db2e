package dfu.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.realsil.sdk.dfu.DfuService;
import com.realsil.sdk.dfu.transfer.c;

/**
 * The calls a client makes on a bound DfuService. Listeners and requests are registered under the
 * client's name.
 */
public interface IDfuService {

    boolean registerCallback(String name, DfuServiceEvents.Listener listener) throws RemoteException;

    void unregisterCallback(String name, DfuServiceEvents.Listener listener) throws RemoteException;

    boolean sendRequest(String name, c request) throws RemoteException;

    /**
     * True while an update is running.
     */
    boolean queryState() throws RemoteException;

    boolean abort() throws RemoteException;

    /**
     * Turns the binder handed to onServiceConnected into the service interface.
     */
    final class Stub {

        private Stub() {
        }

        /**
         * Null for a null binder or one that is not DfuService's (the service runs in the app's
         * process, so its binder is used directly).
         */
        public static IDfuService asInterface(IBinder binder) {
            if (binder instanceof DfuService.DfuBinder) {
                return new Local((DfuService.DfuBinder) binder);
            }
            return null;
        }
    }

    /**
     * Forwards every call to the service's binder.
     */
    final class Local implements IDfuService {
        private final DfuService.DfuBinder binder;

        Local(DfuService.DfuBinder binder) {
            this.binder = binder;
        }

        @Override
        public boolean registerCallback(String name, DfuServiceEvents.Listener listener) {
            return binder.registerCallback(name, listener);
        }

        @Override
        public void unregisterCallback(String name, DfuServiceEvents.Listener listener) {
            binder.unregisterCallback(name, listener);
        }

        @Override
        public boolean sendRequest(String name, c request) {
            return binder.sendRequest(name, request);
        }

        @Override
        public boolean queryState() {
            return binder.queryState();
        }

        @Override
        public boolean abort() {
            return binder.abort();
        }
    }
}
