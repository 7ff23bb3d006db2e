package indicator;

import util.DensityUtils;

/**
 * 指示器默认尺寸集中定义
 */
public class IndicatorDefaults {
    // 默认间距
    public static final int DEFAULT_SPACING = DensityUtils.dp(5.0F);
    // 默认滑块半径
    public static final int DEFAULT_SLIDER_RADIUS = DensityUtils.dp(7.0F);
    // 默认普通半径
    public static final int DEFAULT_NORMAL_RADIUS = DensityUtils.dp(5.0F);
    // 默认选中半径
    public static final int DEFAULT_SELECTED_RADIUS = DensityUtils.dp(5.0F);
    // 默认描边宽度
    public static final int DEFAULT_STROKE_WIDTH = DensityUtils.dp(3.0F);
    // 默认内边距
    public static final int DEFAULT_PADDING = DensityUtils.dp(3.0F);
}
