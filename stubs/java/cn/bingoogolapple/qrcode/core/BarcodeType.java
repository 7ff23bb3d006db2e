// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), not served by the registry;
// written from the app's callers (only the members they use). The camera is not run here;
// a Bitmap handed to decodeQRCode is decoded for real with zxing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.core;

/** Which codes the scanner looks for. */
public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE, ONLY_CODE_128, ONLY_EAN_13, HIGH_FREQUENCY, CUSTOM
}
