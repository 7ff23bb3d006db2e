package app.callbacks;

import com.crrepa.ble.conn.bean.CRPSupportWatchFaceInfo;

/**
 * 换肤信息.
 */
public interface SupportWatchFaceCallback {
    /**
     * 换肤信息.
     *
     * @param supportWatchFaceInfo 换肤信息
     */
    void onSupportWatchFace(CRPSupportWatchFaceInfo supportWatchFaceInfo);
}
