// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), not served by the registry;
// written from the app's callers (only the members they use). The camera is not run here;
// a Bitmap handed to decodeQRCode is decoded for real with zxing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** The scanner view that decodes with zxing. */
public class ZXingView extends QRCodeView {

    private MultiFormatReader mMultiFormatReader;
    private Map<DecodeHintType, Object> mHintMap;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupReader();
    }

    /** hintMap is used only with BarcodeType.CUSTOM. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        mBarcodeType = barcodeType;
        mHintMap = hintMap;
        if (mBarcodeType == BarcodeType.CUSTOM && (mHintMap == null || mHintMap.isEmpty())) {
            throw new RuntimeException("barcodeType is CUSTOM, hintMap must not be empty");
        }
        setupReader();
    }

    protected void setupReader() {
        mMultiFormatReader = new MultiFormatReader();
        if (mBarcodeType == BarcodeType.CUSTOM) {
            mMultiFormatReader.setHints(mHintMap);
            return;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = formatsFor(mBarcodeType);
        if (formats != null) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        mMultiFormatReader.setHints(hints);
    }

    private static List<BarcodeFormat> formatsFor(BarcodeType type) {
        switch (type) {
            case ONE_DIMENSION:
                return Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                        BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
                        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A,
                        BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION);
            case TWO_DIMENSION:
                return Arrays.asList(BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE,
                        BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE);
            case ONLY_QR_CODE:
                return Arrays.asList(BarcodeFormat.QR_CODE);
            case ONLY_CODE_128:
                return Arrays.asList(BarcodeFormat.CODE_128);
            case ONLY_EAN_13:
                return Arrays.asList(BarcodeFormat.EAN_13);
            case HIGH_FREQUENCY:
                return Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13,
                        BarcodeFormat.CODE_128);
            default:
                return null;
        }
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result;
        try {
            result = mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            try {
                result = mMultiFormatReader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (Exception e2) {
                result = null;
            }
        } finally {
            mMultiFormatReader.reset();
        }
        return result == null ? null : result.getText();
    }
}
