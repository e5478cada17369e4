package com.fenvitro.android.utils.network

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the Task completes, then returns its result or throws its exception to the
 * caller.
 */
suspend fun <T> Task<T>.await(): T {
    // Wait for the Firebase operation to complete and retrieve its result
    return suspendCancellableCoroutine { cont ->
        // Add a listener to handle the completion of the Firebase operation
        addOnCompleteListener {
            // The exception and the cancellation are checked first so that the result is only read
            // from a task that succeeded.
            val e = it.exception
            if (e != null) {
                // Resume the coroutine with the exception if the Firebase operation encountered an error
                cont.resumeWithException(e)
            } else if (it.isCanceled) {
                // A cancelled task has neither an exception nor a result
                cont.cancel()
            } else {
                // Resume the coroutine with the task's successful result
                cont.resume(it.result)
            }
        }
    }
}
