package com.pelleza.internal

import okhttp3.RequestBody
import okhttp3.ResponseBody

/** Requests to the link server that panes make on their own (the search pane's institution search). */
interface WorkflowApi {
    /** POSTs [body] to [path] on the link server with [headers] added. */
    suspend fun request(path: String, headers: Map<String, String>, body: RequestBody): Result<ResponseBody>
}

/** The outcome of a request: its value, or what went wrong. */
sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val error: Throwable) : Result<Nothing>()
}
