/*
 * Turns a Retrofit call returning a Deferred Response into a BaseResponse carrying a status,
 * message and optional body. The Deferred is awaited, its URL logged and its HTTP code mapped to a
 * ResponseStatus; failures other than cancellation become a body-less CONNECTION_ERROR result.
 */
package com.project.core.repository

import com.project.core.network.BaseResponse
import com.project.core.utils.DLog
import kotlinx.coroutines.Deferred
import retrofit2.Response
import java.util.concurrent.CancellationException

open class BaseRepository {

    suspend fun <T> fetchDataFromApi(
        call: () -> Deferred<Response<T>>
    ): BaseResponse<T> {
        return readResponse(call())
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun <T> readResponse(call: Deferred<Response<T>>): BaseResponse<T> {
        try {
            val response: Response<T> = call.await()
            val url = response.raw().request().url().toString()
            DLog.i("Url", url)

            // A non-2xx code still yields a status and message; only the body is dropped, e.g. 404
            // gives CLIENT_ERROR with null data.
            val status = getResponseStatus(response.code())
            val responseInfo = BaseResponse.Info(status, response.message())
            // A successful reply with no body, such as 204, also returns null data with SUCCESS
            // status.
            return if (response.isSuccessful && response.body() != null) {
                BaseResponse(responseInfo, response.body()!!)
            } else {
                BaseResponse(responseInfo, null)
            }
        } catch (e: CancellationException) {
            DLog.e("Coroutine", "Job was canceled.")
            // Rethrown, so the cancelled caller stops instead of reading a result.
            throw e
        } catch (e: Exception) {
            // A null exception message turns into the text "null" in both the log and the result.
            DLog.e("BaseRepository", e.message.toString())
            return BaseResponse(
                BaseResponse.Info(
                    BaseResponse.ResponseStatus.CONNECTION_ERROR,
                    e.message.toString()
                ),
                null
            )
        }
    }

    /* Returns the ResponseStatus based on the HTTP response code. */
    fun getResponseStatus(responseCode: Int) =
        when (responseCode) {
            in 200..226 -> BaseResponse.ResponseStatus.SUCCESS
            in 300..308 -> BaseResponse.ResponseStatus.REDIRECTION
            in 400..499 -> BaseResponse.ResponseStatus.CLIENT_ERROR
            in 500..599 -> BaseResponse.ResponseStatus.SERVER_ERROR
            else -> BaseResponse.ResponseStatus.UNKNOWN
        }
}
