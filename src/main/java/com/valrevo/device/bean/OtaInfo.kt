/*
 * Holds new-version package details that Gson maps from the named JSON keys: versions, file path
 * and name, packed and unpacked sizes, description and a differential flag kept as a String.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 *描述：新版本信息
 **/
class OtaInfo(
        @SerializedName("target_version")
        val targetVersion: String,
        @SerializedName("fileVersion")
        val fileVersion: String,
        @SerializedName("filePath")
        val filePath: String,
        @SerializedName("fileName")
        val fileName: String,
        @SerializedName("fileSize")
        val fileSize: Long,
        @SerializedName("unpackSize")
        val unpackSize: Long,
        @SerializedName("des")
        val desc: String,
        @SerializedName("isDefferential")
        val isDiff: String,
        @SerializedName("forceUpdate")
        val forceUpdate: Int? = 1
) : BaseBean {

    /**
     * True only when forceUpdate is exactly 0; the default 1 and null both give false.
     */
    val isForceUpdate: Boolean get() = forceUpdate == 0

}
