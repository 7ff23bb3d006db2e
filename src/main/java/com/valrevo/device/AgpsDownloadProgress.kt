/*
 * Supplies a shared Int progress callback that discards every value it receives.
 */
package com.valrevo.device

/**
 * 下载AGPS文件时使用的回调，不做任何处理
 */
object AgpsDownloadProgress: (Int) -> Unit {
    override fun invoke(p1: Int) {

    }
}
