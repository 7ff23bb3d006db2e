/*
 * Mutable settings for a page indicator: page count, current index, slide mode, radii, spacing,
 * colors, border and stroke widths, clickability and per-corner radii. Fields are public and can
 * be read directly or through getters. Setters return this so calls can be chained. Size defaults
 * come from IndicatorDefaults. The corners object is left null until getCorners creates it on
 * first use.
 */
package indicator;

import androidx.annotation.ColorInt;

// 指示器配置类，负责管理指示器的外观和行为参数
public class IndicatorConfig {
    // 当前选中页索引
    public int currentIndex;
    // 总页数
    public int pageCount;
    // 滑动模式
    public int slideMode = 1;
    // 普通半径
    public int normalRadius = IndicatorDefaults.DEFAULT_NORMAL_RADIUS;
    // 指示器间距
    public int indicatorSpacing = IndicatorDefaults.DEFAULT_SPACING;
    // 滑块半径
    public int sliderRadius = IndicatorDefaults.DEFAULT_SLIDER_RADIUS;
    // 普通颜色
    @ColorInt
    public int normalColor = 0x88ffffff;
    // 选中颜色
    @ColorInt
    public int selectedColor = 0x88000000;
    // 边距
    public int borderWidth = IndicatorDefaults.DEFAULT_PADDING;
    // 描边宽度
    public int strokeWidth = IndicatorDefaults.DEFAULT_STROKE_WIDTH;
    // 是否可点击
    public boolean clickable = true;
    // 圆角配置
    public Corners corners;

    /**
     * 获取边框宽度
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 获取页面数量
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * 获取滑动模式
     */
    public int getSlideMode() {
        return slideMode;
    }

    /**
     * 获取描边宽度
     */
    public int getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * 获取当前索引
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 获取圆角对象，若未设置则创建默认值
     */
    public Corners getCorners() {
        // Goes through setCorners so the created default is stored and the same instance is
        // returned on later calls; reading the public corners field directly before this can still
        // give null.
        if (corners == null) {
            setCorners(new Corners());
        }

        return corners;
    }

    /**
     * 获取普通半径
     */
    public int getNormalRadius() {
        return normalRadius;
    }

    /**
     * 获取普通颜色
     */
    public int getNormalColor() {
        return normalColor;
    }

    /**
     * 获取指示器间距
     */
    public int getIndicatorSpacing() {
        return indicatorSpacing;
    }

    /**
     * 获取选中颜色
     */
    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * 获取滑块半径
     */
    public int getSliderRadius() {
        return sliderRadius;
    }

    /**
     * 是否可点击
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * 设置页面数量
     */
    public IndicatorConfig setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Returning this allows chaining, e.g. new
        // IndicatorConfig().setPageCount(5).setCurrentIndex(0).
        return this;
    }

    /**
     * 设置是否可点击
     */
    public IndicatorConfig setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * 设置滑动模式
     */
    public IndicatorConfig setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    /**
     * 设置描边宽度
     */
    public IndicatorConfig setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * 设置普通半径
     */
    public IndicatorConfig setNormalRadius(int normalRadius) {
        this.normalRadius = normalRadius;
        return this;
    }

    /**
     * 设置当前索引
     */
    public IndicatorConfig setCurrentIndex(int currentIndex) {
        // Stored without comparing to pageCount, so callers keep the index within 0..pageCount-1
        // themselves.
        this.currentIndex = currentIndex;
        return this;
    }

    /**
     * 设置圆角
     */
    public IndicatorConfig setCorners(Corners corners) {
        // Passing null is accepted; the next getCorners call then replaces it with a default
        // Corners.
        this.corners = corners;
        return this;
    }

    /**
     * 设置滑块半径
     */
    public IndicatorConfig setSliderRadius(int sliderRadius) {
        this.sliderRadius = sliderRadius;
        return this;
    }

    /**
     * 设置指示器间距
     */
    public IndicatorConfig setIndicatorSpacing(int indicatorSpacing) {
        this.indicatorSpacing = indicatorSpacing;
        return this;
    }

    /**
     * 设置普通颜色
     */
    public IndicatorConfig setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    /**
     * 设置边框宽度
     */
    public IndicatorConfig setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    /**
     * 设置选中颜色
     */
    public IndicatorConfig setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    // 圆角配置类
    public static class Corners {
        // 左上角半径
        public int topLeft;
        // 右上角半径
        public int topRight;
        // 右下角半径
        public int bottomRight;
        // 左下角半径
        public int bottomLeft;

        /**
         * All four corners default to DEFAULT_SELECTED_RADIUS.
         */
        public Corners() {
            this(IndicatorDefaults.DEFAULT_SELECTED_RADIUS);
        }

        /**
         * Applies one radius to every corner.
         */
        public Corners(int radius) {
            this(radius, radius, radius, radius);
        }

        /**
         * Argument order runs clockwise from top-left: topLeft, topRight, bottomRight, bottomLeft.
         */
        public Corners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }
    }
}
