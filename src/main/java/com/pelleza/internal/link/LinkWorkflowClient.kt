/*
 * Sends the link workflow's requests to the server over HTTP and hands back the decoded answers.
 * start, next and event each encode their protobuf message, post it through post to a path
 * resolved against the base URL, and decode the returned bytes; next's answer reuses the start
 * response type. A non-2xx status makes post throw LinkServerException, while request returns it
 * as Result.Failure and also wraps IOExceptions that way. Every call blocks in OkHttp's execute on
 * Dispatchers.IO, so callers can suspend from the main thread.
 */
package com.pelleza.internal.link

import com.pelleza.internal.Result
import com.pelleza.internal.WorkflowApi
import com.pelleza.internal.core.protos.link.api.LinkWorkflowEventRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowEventResponse
import com.pelleza.internal.core.protos.link.api.LinkWorkflowNextRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartRequest
import com.pelleza.internal.core.protos.link.api.LinkWorkflowStartResponse
import com.pelleza.link.exception.LinkServerException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import unnamed.Message
import unnamed.decodeFromByteArray
import unnamed.encodeToByteArray

/**
 * The link server's workflow over HTTP: start, next and event requests as binary protobuf, and the
 * requests panes make on their own (the search pane's JSON search).
 */
class LinkWorkflowClient(
    baseUrl: String,
    private val http: OkHttpClient = OkHttpClient()
) : WorkflowApi {
    private val base = baseUrl.toHttpUrl()

    suspend fun start(request: LinkWorkflowStartRequest): LinkWorkflowStartResponse =
        LinkWorkflowStartResponse.decodeFromByteArray(post("link/workflow/start", request))

    /** The answer to a next request has the start response's shape: the session's next pane(s), or none when it ended. */
    suspend fun next(request: LinkWorkflowNextRequest): LinkWorkflowStartResponse =
        LinkWorkflowStartResponse.decodeFromByteArray(post("link/workflow/next", request))

    suspend fun event(request: LinkWorkflowEventRequest): LinkWorkflowEventResponse =
        LinkWorkflowEventResponse.decodeFromByteArray(post("link/workflow/event", request))

    /**
     * IOExceptions from execute propagate to the caller unchanged; only HTTP status errors are
     * turned into LinkServerException.
     */
    private suspend fun post(path: String, message: Message): ByteArray = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(base.resolve(path)!!)
            .post(message.encodeToByteArray().toRequestBody(PROTOBUF))
            .build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw LinkServerException(response.code, "The link server answered ${response.code} to $path")
            }
            // The whole body is read into memory here because use closes the response when the
            // block ends.
            response.body!!.bytes()
        }
    }

    /** The body is read here, off the main thread; the caller gets it in memory. */
    override suspend fun request(path: String, headers: Map<String, String>, body: RequestBody): Result<ResponseBody> =
        withContext(Dispatchers.IO) {
            try {
                // Trimming leading slashes keeps the path relative, so "/search" resolves under
                // the base path instead of the host root.
                val builder = Request.Builder().url(base.resolve(path.trimStart('/'))!!).post(body)
                headers.forEach { (name, value) -> builder.header(name, value) }
                http.newCall(builder.build()).execute().use { response ->
                    if (response.isSuccessful) {
                        // The bytes are rewrapped with the same content type because the original
                        // body closes with the response at the end of use.
                        Result.Success(response.body!!.bytes().toResponseBody(response.body!!.contentType()))
                    } else {
                        Result.Failure(LinkServerException(response.code, "The link server answered ${response.code} to $path"))
                    }
                }
            } catch (e: java.io.IOException) {
                // Only IOException becomes a Failure; any other exception still propagates out of
                // request.
                Result.Failure(e)
            }
        }

    private companion object {
        val PROTOBUF = "application/x-protobuf".toMediaType()
    }
}
