package com.valrevo.mvvm.base.bean

/**
 * The envelope of every API answer: `{"code": .., "message": .., "data": ..}`. Code 200 means
 * success; the JSON converter throws an ApiException(code, message) for any other code.
 */
open class BaseResponse<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null,
) : BaseBean {

    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    override fun toString(): String = "BaseResponse(code=$code, message=$message, data=$data)"

    companion object {
        const val SUCCESS_CODE = 200
    }
}
