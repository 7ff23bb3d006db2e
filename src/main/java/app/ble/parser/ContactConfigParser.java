/*
 * Turns a contact-configuration byte array into a CRPContactConfigInfo whose support flag, count,
 * width and height come from bytes 1, 2 and 3.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPContactConfigInfo;

public class ContactConfigParser {
    private ContactConfigParser() {}

    public static CRPContactConfigInfo parseContactConfig(byte[] contactConfigByteArray) {
        // Arrays of three or fewer bytes yield null, and byte 0 is never read.
        if (contactConfigByteArray == null || 3 >= contactConfigByteArray.length) {
            return null;
        }
        CRPContactConfigInfo contactConfigInfo = new CRPContactConfigInfo();
        contactConfigInfo.setSupported(contactConfigByteArray[1] != 0);
        contactConfigInfo.setCount(contactConfigByteArray[1]);
        contactConfigInfo.setWidth(contactConfigByteArray[2]);
        contactConfigInfo.setHeight(contactConfigByteArray[3]);
        return contactConfigInfo;
    }
}
