/*
 * Passes failing HTTP responses and thrown exceptions to handleFlowResponse and checks that the
 * flow emits LOADING then ERROR, carrying the expected message for each case.
 */
package com.fenvitro.android.data.remote.source

import com.fenvitro.android.utils.Status
import java.net.ConnectException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class) // android.util.Log
class BaseRemoteDataSourceTest {
    private val source = object : BaseRemoteDataSource() {
        // Collects the whole flow on the test thread; every case here must end in ERROR, or the
        // status check fails.
        fun message(request: suspend () -> Response<String>) = runBlocking {
            val results = handleFlowResponse(request).toList()
            assertEquals(listOf(Status.LOADING, Status.ERROR), results.map { it.status })
            results.last().message
        }
    }
    /**
     * An error response with the given code, an empty body and no media type.
     */
    private fun failing(code: Int) = source.message { Response.error(code, ResponseBody.create(null, "")) }

    @Test
    fun eachFailureGetsItsMessage() {
        // Only 400 gets the response's text appended; 401 and 404 map to fixed names and 500 to
        // the generic message.
        assertEquals("Gabim, ju lutem provoni përsëri! Response.error()", failing(400))
        assertEquals("HTTP_UNAUTHORIZED", failing(401))
        assertEquals("HTTP_NOT_FOUND", failing(404))
        assertEquals("Gabim, ju lutem provoni përsëri!", failing(500))
        // A ConnectException gets its own message, and any other exception gets the generic one.
        assertEquals("Ju lutem kontrolloni lidhjen me internet", source.message { throw ConnectException() })
        assertEquals("Gabim, ju lutem provoni përsëri!", source.message { throw IllegalStateException() })
    }
}
