package util;

/**
 * Colours as the watch stores them: RGB565.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** An ARGB colour (as Bitmap.getPixel gives it) in RGB565; the alpha is dropped. */
    public static int convertPixel(int argb) {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        return ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
    }
}
