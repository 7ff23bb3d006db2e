/*
 * As a ProtocolVersionListener, it acts on a reported protocol version. It first records the
 * version in BleConfig. If the version is supported, it queues a 512-byte write on the
 * RequestQueue. Otherwise it resets BleConfig's packet size and reports failure code 2 to its
 * ConnectionStateCallback.
 */
package app.protocol;

import android.os.Build;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;

import com.crrepa.ble.conn.type.CRPProtocolVersion;

import util.ByteUtils;

import app.ble.queue.RequestQueue;
import app.ble.queue.WriteRequest;

import ble.callback.ConnectionStateCallback;

import ble.config.BleConfig;

/**
 * 协议版本处理.
 */
public class ProtocolVersionHandler implements ProtocolVersionListener {

    public ConnectionStateCallback listener;

    public ProtocolVersionHandler(ConnectionStateCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onProtocolVersion(CRPProtocolVersion crpProtocolVersion) {
        // The version is stored before the check, so it is recorded even when it is rejected.
        BleConfig.getInstance().setProtocolVersion(crpProtocolVersion);
        if (isVersionSupported(crpProtocolVersion)) {
            sendBulkData();
        } else {
            BleConfig.getInstance().resetPacketSize();
            // The packet size is reset before the failure is reported, so the listener sees the
            // config already reverted.
            reportFailure();
        }
    }

    /**
     * 发送数据
     */
    @MainThread
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void sendBulkData() {
        byte[] bulkData = ByteUtils.allocate(512);
        RequestQueue.getInstance().add(new WriteRequest(5, bulkData));
    }

    /**
     * 上报失败信号.
     */
    public final void reportFailure() {
        if (listener != null) {
            // With a null listener, the failure goes unreported.
            listener.onResult(2);
        }
    }

    /**
     * 判断是不是支持的协议版本.
     *
     * @param crpProtocolVersion 协议版本
     */
    public final boolean isVersionSupported(CRPProtocolVersion crpProtocolVersion) {
        // V1 is rejected outright. Any other version passes only on API level 21 (Lollipop) or
        // newer, which matches the RequiresApi on sendBulkData.
        if (CRPProtocolVersion.V1 == crpProtocolVersion) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
