/*
 * Callback receiving a parsed CRPProtocolVersion; ProtocolVersionNotifier calls it and
 * ProtocolVersionHandler implements it.
 */
package app.protocol;

import com.crrepa.ble.conn.type.CRPProtocolVersion;

public interface ProtocolVersionListener {

    /**
     * 协议版本回调.
     *
     * @param crpProtocolVersion 协议版本
     */
    void onProtocolVersion(CRPProtocolVersion crpProtocolVersion);
}
