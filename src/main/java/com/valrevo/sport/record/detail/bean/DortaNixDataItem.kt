package com.valrevo.sport.record.detail.bean

/**
 * Each Type reads value in its own unit; sportType only changes training titles.
 */
class DortaNixDataItem(var type: Type, var value: Number, var sportType: Int = 0) {
    enum class Type {
        DURATION,  // 持续时间
        CALORIES,  // 卡路里
        AVG_PACE,  // 平均配速
        AVG_SPEED,  // 平均速度
        AVG_STEP_FREQ,  // 平均步频
        AVG_STEP_LEN,  // 平均步长
        TOTAL_STEPS,  // 总步数
        AVG_HEART_RATE,  // 平均心率
        AVG_TRAIN_FREQ,//平均训练频次
        AVG_TRAIN_COUNT//平均训练次数
    }
}
