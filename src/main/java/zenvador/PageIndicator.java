package zenvador;

import android.view.View;

import androidx.annotation.NonNull;

import indicator.IndicatorConfig;

import listener.OnPageChangeListener;

// 页面指示器通用接口，描述与页面联动的基本能力
public interface PageIndicator extends OnPageChangeListener {
    /**
     * 获取指示器视图
     */
    @NonNull
    View getIndicatorView();

    /**
     * 获取指示器配置
     */
    IndicatorConfig getIndicatorConfig();

    /**
     * 设置当前选中页与偏移
     */
    void setCurrentItem(int position, int mHeaderItemPos);
}
