// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), not served by the registry;
// written from the app's callers (only the members they use). The camera is not run here;
// a Bitmap handed to decodeQRCode is decoded for real with zxing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * The scanner view. Camera, spotting and flashlight are kept as state: no preview runs in this
 * stand-in, so nothing is reported from the camera. On a device without a camera startCamera
 * reports onScanQRCodeOpenCameraError. decodeQRCode(Bitmap) decodes the picture and reports the
 * text (or null when no code is found) to the delegate on the main thread.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected BarcodeType mBarcodeType = BarcodeType.HIGH_FREQUENCY;
    protected boolean mCameraStarted;
    protected boolean mSpotAble;
    protected boolean mShowScanRect;
    protected boolean mFlashlightOn;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                context.getResources().getDisplayMetrics()));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Decodes the picture with the current barcode type; null when it holds no code. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void startCamera() {
        if (mCameraStarted) return;
        if (Camera.getNumberOfCameras() == 0) {
            if (mDelegate != null) mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        mCameraStarted = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mFlashlightOn = false;
        mCameraStarted = false;
    }

    public void startSpot() {
        startCamera();
        mSpotAble = mCameraStarted;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        mShowScanRect = true;
        invalidate();
    }

    public void hiddenScanRect() {
        mShowScanRect = false;
        invalidate();
    }

    /** The light is a camera feature: it is on only while the camera is. */
    public void openFlashlight() {
        mFlashlightOn = mCameraStarted;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public boolean isSpotting() {
        return mSpotAble;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture and reports the text, or null, to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        final String result = bitmap == null ? null : processBitmapData(bitmap);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mShowScanRect) return;
        float side = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        canvas.drawRect(left, top, left + side, top + side, mBoxPaint);
    }
}
