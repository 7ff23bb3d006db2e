/*
 * Both counters are var, so one instance can be updated as the files advance.
 */
package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

class OtaFileInfo(
    // 单前要传输的文件下标
    var currentFileIndex: Int,
    // 需要传输的总文件个数
    var totalFiles: Int,
) : BaseBean
