package com.project.core.network

/**
 * The result of a call: its status with a message, and the data, which is null when the call
 * brought none.
 */
data class BaseResponse<out T>(val info: Info, val data: T?) {

    data class Info(val status: ResponseStatus, val message: String)

    enum class ResponseStatus {
        SUCCESS, REDIRECTION, CLIENT_ERROR, SERVER_ERROR, UNKNOWN, CONNECTION_ERROR
    }
}
