/*
 * Turns a suspend Retrofit call into a cold Flow of Resource states for the remote data sources
 * that extend this class. Each collection first emits loading and then exactly one success or
 * error. HTTP failures and thrown exceptions both end as error Resources, so collectors never need
 * a catch block.
 */
package com.fenvitro.android.data.remote.source

import android.util.Log
import com.fenvitro.android.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

open class BaseRemoteDataSource {
    companion object {
        private const val TAG = "BaseRemoteDataSource"
    }

    /**
     * The request lambda runs only when the flow is collected, and it runs again on every new
     * collection.
     */
    protected fun <T> handleFlowResponse(request: suspend () -> Response<T>): Flow<Resource<T>> =
        flow {
            emit(Resource.loading())

            try {
                val response = request.invoke()
                if (response.isSuccessful) {
                    // body() can be null even on success, for example on a 204 reply, and that
                    // null is passed on inside the success Resource.
                    emit(Resource.success(response.body()))
                } else {
                    // A 401 or 404 maps to a fixed code string that callers can match. A 400
                    // appends the HTTP reason phrase to the generic message, and any other code
                    // gets the generic message alone.
                    val errorMessage = when (response.code()) {
                        400 -> "Gabim, ju lutem provoni përsëri! ${response.message()}"
                        401 -> "HTTP_UNAUTHORIZED"
                        404 -> "HTTP_NOT_FOUND"
                        else -> "Gabim, ju lutem provoni përsëri!"
                    }
                    emit(Resource.error(errorMessage, null))
                }
            } catch (exception: Exception) {
                Log.e(TAG, "handleFlowResponse: ", exception)
                // Connection failures, timeouts and HttpException share one connectivity message,
                // and every other exception gets the generic message. All of them are logged
                // first.
                when (exception) {
                    is ConnectException, is SocketTimeoutException, is HttpException ->
                        emit(Resource.error("Ju lutem kontrolloni lidhjen me internet", null))

                    else -> emit(Resource.error("Gabim, ju lutem provoni përsëri!", null))
                }
            }
        }
}
