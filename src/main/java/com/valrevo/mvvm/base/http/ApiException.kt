package com.valrevo.mvvm.base.http

/**
 * A request the server answered with a failure code; [message] is the server's text.
 */
class ApiException(val errorCode: Int, override val message: String?) : RuntimeException(message) {

    /** The server refused the access token (401): the user has to sign in again. */
    val isTokenExpried: Boolean
        get() = errorCode == 401

    override fun toString(): String = "ApiException(errorCode=$errorCode, message=$message)"
}
