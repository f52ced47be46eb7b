/*
 * Pins BaseRepository's mapping from HTTP codes to ResponseStatus, and how readResponse and
 * fetchDataFromApi turn a deferred Retrofit Response into a result. A success carries the body,
 * and an error code gives its status with null data. An exception from the deferred becomes
 * CONNECTION_ERROR with the exception's message, while a cancellation is rethrown.
 */
package com.project.core.repository

import com.project.core.network.BaseResponse.ResponseStatus.CLIENT_ERROR
import com.project.core.network.BaseResponse.ResponseStatus.CONNECTION_ERROR
import com.project.core.network.BaseResponse.ResponseStatus.REDIRECTION
import com.project.core.network.BaseResponse.ResponseStatus.SERVER_ERROR
import com.project.core.network.BaseResponse.ResponseStatus.SUCCESS
import com.project.core.network.BaseResponse.ResponseStatus.UNKNOWN
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    private val repository = BaseRepository()

    @Test
    fun responseCodesMapToTheirStatus() {
        // Boundary pairs: 200 to 226 is success, 300 to 308 redirection, 400 to 499 client error,
        // and 500 to 599 server error. 227, 309, 600 and 100 fall outside every band, so each
        // gives UNKNOWN.
        mapOf(
            200 to SUCCESS, 226 to SUCCESS, 227 to UNKNOWN, 300 to REDIRECTION, 308 to REDIRECTION,
            309 to UNKNOWN, 400 to CLIENT_ERROR, 499 to CLIENT_ERROR, 500 to SERVER_ERROR,
            599 to SERVER_ERROR, 600 to UNKNOWN, 100 to UNKNOWN
        ).forEach { (code, status) -> assertEquals("code $code", status, repository.getResponseStatus(code)) }
    }

    @Test
    fun dataComesOnlyWithASuccessfulBody() = runBlocking {
        val found = repository.fetchDataFromApi { CompletableDeferred(Response.success("body")) }
        assertEquals(SUCCESS, found.info.status)
        assertEquals("body", found.data)

        // A 404 with an empty body falls in the 400 to 499 band, so the result is CLIENT_ERROR
        // with no data.
        val missing = repository.readResponse(CompletableDeferred(Response.error<String>(404, ResponseBody.create(null, ""))))
        assertEquals(CLIENT_ERROR, missing.info.status)
        assertNull(missing.data)
    }

    @Test
    fun aFailedCallIsAConnectionErrorWithoutDataAndACancelledOneStaysCancelled() = runBlocking<Unit> {
        val failed = repository.readResponse(CompletableDeferred<Response<String>>().apply {
            completeExceptionally(IOException("refused"))
        })
        assertEquals(CONNECTION_ERROR, failed.info.status)
        assertEquals("refused", failed.info.message)
        assertNull(failed.data)

        val cancelled = CompletableDeferred<Response<String>>().apply { cancel() }
        // A separate runBlocking keeps the cancellation inside the assertThrows block instead of
        // cancelling this test's own coroutine.
        assertThrows(CancellationException::class.java) { runBlocking { repository.readResponse(cancelled) } }
    }
}
