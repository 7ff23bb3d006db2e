/*
 * Listener receiving one CRPFunctionInfo object through its only method.
 */
package app.callbacks;

import com.crrepa.ble.conn.bean.CRPFunctionInfo;

/**
 * 功能信息.
 **/
public interface FunctionInfoCallback {
    void onFunctionInfo(CRPFunctionInfo functionInfo);
}
