/*
 * Maps an advertised local name to V2 on an exact string match and to V1 for any other name,
 * including null.
 */
package app.ble.parser;

import android.text.TextUtils;

import com.crrepa.ble.conn.type.CRPProtocolVersion;

public class ProtocolVersionParser {

    private ProtocolVersionParser() {
    }

    public static CRPProtocolVersion parseProtocolVersion(String localName) {
        return TextUtils.equals("MOYOUNG-V2", localName) ? CRPProtocolVersion.V2 : CRPProtocolVersion.V1;
    }
}
