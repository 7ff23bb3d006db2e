package listener;

import androidx.annotation.Px;

/**
 * 通用的页面滚动监听。
 */
public interface OnPageChangeListener {
    /**
     * 页面滚动监听
     */
    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    /**
     * 选中页面监听
     */
    void onPageSelected(int position);

    /**
     * 滚动状态变化
     */
    void onPageScrollStateChanged(int state);
}
