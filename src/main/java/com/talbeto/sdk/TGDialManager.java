package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGMyDials;

/**
 * 表盘管理进行获取和同步指令
 */
public interface TGDialManager {



    /**
     * 获取我的表盘
     */
    TGCommand<TGMyDials> getMyDials();


    /**
     * 设置我的表盘
     */
    TGCommand<Void> setMyDials(TGMyDials myDials);

    /**
     * 更换自定义表盘
     */
    TGCommand<Integer> applyDial(int dialId);

    /**
     * 删除表盘
     */
    TGCommand<Integer> deleteDial(int dialId);

    /**
     * 同步表盘
     */
    void syncDial(TGDial dial);

    /**
     * 添加表盘发送进度监听
     */
    void addOnSyncDialListener(OnSyncDialListener listener);

    /**
     * 移除表盘进度监听
     */
    void removeOnSyncDialListener(OnSyncDialListener listener);

    /**
     * 表盘发送进度监听
     */
    interface OnSyncDialListener {

        /**
         * Request display progress
         *
         * @param progress current progress
         */
        void onProgress(int progress);

        /**
         * Request complete
         */
        void onCompleted();

        /**
         * Request failed
         */
        void onError(Throwable throwable);
    }

}
