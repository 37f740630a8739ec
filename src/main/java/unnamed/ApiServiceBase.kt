/*
 * Builds Retrofit services on OkHttp clients from ApiClientFactory and runs calls through them,
 * logging each request and response to Crashlytics. getApiService picks the base URL: on the two
 * switcher flavors, an active Postman mock with a response name for the method routes to the mock
 * server with the mock's extra headers; otherwise it uses the api domain. doApiCall runs a call
 * asynchronously and hands the result to a caller lambda or to listener.onError, while
 * doApiCallType2 runs it synchronously and wraps the result in an ApiResult.
 * getCachedValueForResponse serves the session's cached bodies only while its EAT token is
 * current. Multipart helpers build image form-data parts.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.auth0.android.jwt.JWT
import java.io.File

/** A client that refreshes the access token on 401, with the mock's extra headers if any. */
private fun ApiClientFactory.create(extraHeaders: Map<String, String>? = null, apiCallTimeout: Long): OkHttpClient =
    buildClient(true, apiCallTimeout, extraHeaders)

abstract class ApiServiceBase {
    companion object {}

    // Subclasses supply these; every service and cache lookup below reads them at call time.
    abstract var appContext: Context
    abstract var urls: ApiUrls
    abstract var session: UserSession
    abstract var postmanRepo: PostmanRepository

    /**
     * Timeout of Api calls
     *
     */
    private var apiCallTimeout = 40L

    // Only services created after this call get the new timeout, because each getter reads
    // apiCallTimeout when it builds its client.
    fun setApiCallTimeout(apiCallTimeout: Long) {
        this.apiCallTimeout = apiCallTimeout
    }

    // urlType 0 points at urls.callDomain rather than the api domain.
    fun getOldApiService(): MemberUpgradeApi {
        return createService(
            urlType = 0,
            serviceClass = MemberUpgradeApi::class.java,
            client =
            ApiClientFactory(urls, session).create(
                apiCallTimeout = apiCallTimeout
            )
        )
    }

    fun getApiService(methodName: String): MemberServiceApi {
        // Mock routing is limited to these flavors; on other flavors the mock map is never
        // consulted here.
        if (BuildConfig.FLAVOR == "sample_dev_switcher" || BuildConfig.FLAVOR == "sample_prod_switcher") {
            val postmanMock: PostmanMock? = postmanRepo.mocks.map[methodName]
            // A mock needs both isActive and a non-empty response name to be routed; otherwise the
            // normal api domain is used.
            if (postmanMock?.isActive == true && !postmanMock.mockResponseName.isNullOrEmpty()) {
                return createService(
                    urlType = 2,
                    serviceClass = MemberServiceApi::class.java,
                    client =
                    ApiClientFactory(urls, session).create(
                        extraHeaders = postmanMock.getExtraHeaders(),
                        apiCallTimeout = apiCallTimeout
                    )
                )
            }
        }
        return createService(
            urlType = 1,
            serviceClass = MemberServiceApi::class.java,
            client =
            ApiClientFactory(urls, session).create(
                apiCallTimeout = apiCallTimeout
            )
        )
    }

    /**
     * Returns body value for the given method name
     * @param methodName name of the api method whose cached response is looked up
     */
    fun <T> getCachedValueForResponse(methodName: String, classType: Class<T>): T? {
        // Stays (false, null) when there is no EAT, when it is empty, or when decoding throws, so
        // the lookup returns null.
        var cachedResponsePair: Pair<Boolean, CachedResponse<Any>?> = Pair(false, null)
        try {
            with(session) {
                cachedResponsePair =
                    responseCache?.eat?.takeIf { it.isNotEmpty() }?.let { eat ->
                        val eatToken = JWT(eat)
                        val cacheMap = responseCache?.map
                        // The first element is true only when getValue("EAT") equals the cached
                        // EAT and the token is not expired with zero leeway; the second is the
                        // cached entry for methodName, which may be null.
                        Pair(
                            getValue(
                                "EAT"
                            ) == eat && !eatToken.isExpired(0L),
                            cacheMap?.get(methodName)
                        )
                    } ?: Pair(false, null)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val postmanMock: PostmanMock? = postmanRepo.mocks.map[methodName]
        // Unlike getApiService, any active mock bypasses the cache here, whatever the flavor or
        // response name.
        val isPostmanForceEnabled = postmanMock?.isActive == true
        return if (cachedResponsePair.first &&
            !cachedResponsePair.second?.responseBody.isNullOrEmpty() &&
            !isPostmanForceEnabled
        ) {
            try {
                // A body that does not parse as classType is recorded and yields null, so the
                // caller falls back to a network call or its own default.
                Gson().fromJson(cachedResponsePair.second?.responseBody, classType)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Does an api call and listener callbacks depending on the type
     * method name and tag must be strings
     */
    fun <T> doApiCall(
        methodName: String,
        tag: String,
        call: Call<T>,
        listener: ApiListener?,
        onResponse: (response: Response<T>) -> Unit?,
        onFailure: () -> Unit
    ) {
        // Retrofit delivers both callbacks on the RetrofitFactory executor set in createService.
        call.enqueue(
            object : Callback<T> {

                override fun onResponse(
                    call: Call<T>,
                    response: Response<T>
                ) {
                    // Logging happens for every HTTP response, successful or not, before any
                    // callback runs.
                    logResponseInfo(tag, methodName, call, response)
                    if (response.isSuccessful) {
                        try {
                            // Exceptions from the caller's lambda, such as a null body forced with
                            // !!, are turned into listener.onError instead of escaping the
                            // callback.
                            onResponse(response)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            listener?.onError(ErrorResponse(e))
                        }
                    } else {
                        // Non-2xx codes skip onResponse entirely and go to the listener as a
                        // parsed error body.
                        handleErrorCallback(listener, response)
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    try {
                        // The caller's cleanup runs first, and its exceptions are recorded without
                        // stopping the listener from hearing about the failure.
                        onFailure()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    handleFailureCallback(listener, call, t)
                }
            }
        )
    }

    /**
     * Does a sync Api call and returns an ApiResult<T>
     */
    fun <T> doApiCallType2(
        methodName: String,
        tag: String,
        call: Call<T>
    ): ApiResult<ApiError, T> {
        // execute blocks the calling thread, and any exception it throws propagates to the caller
        // rather than becoming a Failure.
        val response = call.execute()
        logResponseInfo(tag, methodName, call, response)
        return if (response.isSuccessful) {
            try {
                // A successful response with an empty body throws here and becomes a Failure
                // wrapping that exception.
                val success = response.body()!!
                ApiResult.Success(value = success)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                val errorResponse = ErrorResponse(e)
                ApiResult.Failure(value = errorResponse)
            }
        } else {
            val errorResponse = ErrorResponse(response.errorBody())
            ApiResult.Failure(value = errorResponse)
        }
    }

    fun <T> handleErrorCallback(listener: ApiListener?, response: Response<T>) {
        listener?.let { _listener ->
            try {
                // Reading the error body consumes it; a missing or non-JSON body falls to the
                // catch and is reported as an exception-based ErrorResponse.
                val error = ErrorResponse(JSONObject(response.errorBody()!!.string()))
                _listener.onError(error)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                _listener.onError(ErrorResponse(e))
            }
        }
    }

    // Logs the request URL with the caller's class, method and line, then records the throwable
    // and notifies the listener if one is set.
    fun <T> handleFailureCallback(listener: ApiListener?, call: Call<T>, t: Throwable) {
        logInfo(
            "[" + callerClassName() + "." + callerMethodName() + "()-" + callerLineNumber() + "]: ",
            "requestUrl",
            call.request().toString()
        )
        FirebaseCrashlytics.getInstance().recordException(t)
        listener?.onError(ErrorResponse(t))
    }

    /**
     * logs response info (request data, response code and response raw data) for [Call],
     */
    fun <T> logResponseInfo(
        tag: String,
        action: String,
        call: Call<T>,
        response: Response<T>
    ) {
        // Logged in two entries, request then response, both keyed by tag and action so they can
        // be matched in Crashlytics logs.
        val requestInfo = String.format("requestUrl=%s", call.request().toString())
        logApiInfo(tag, action, "request", requestInfo)
        val responseInfo =
            String.format("statusCode=%s | response=%s", response.code().toString(), response.raw())
        logApiInfo(tag, action, "response", responseInfo)
    }

    /**
     * Builds the service, url types: 0 = call domain, 1 = api domain, 2 = Postman mock server
     */
    fun <T> createService(
        urlType: Int,
        serviceClass: Class<T>,
        client: OkHttpClient
    ): T {
        // 0 serves getOldApiService, 1 the normal member API and 2 the mock server.
        val baseUrl = when (urlType) {
            0 ->
                urls.callDomain

            1 ->
                urls.apiDomain()

            2 ->
                "https://your-mock-server-id.mock.pstmn.io"

            else -> {
                // Any other urlType is recorded as an assertion and falls back to the api domain
                // instead of failing.
                FirebaseCrashlytics.getInstance().recordException(
                    AssertionError("API Version Should Always be Set")
                )
                urls.apiDomain()
            }
        }
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        builder.client(client)
        // Callbacks from enqueued calls run on this executor rather than on Retrofit's default.
        builder.callbackExecutor(RetrofitFactory)
        // Gson converts request and response bodies for every method of serviceClass.
        builder.converterFactories().add(GsonConverterFactory.create())
        return builder.build().create(serviceClass)
    }

    /**
     * Handles the error callback for the old Retrofit API
     */
    fun handleOldApiErrorCallback(
        listener: ApiListener?,
        message: String = "Response was unsuccessful"
    ) {
        // The exception is recorded even when listener is null; only the onError call depends on
        // it.
        with(listener) {
            val t = Exception(message)
            FirebaseCrashlytics.getInstance().recordException(t)
            this?.onError(ErrorResponse(t))
        }
    }

    /**
     * Builds a form-data part with the file as an image body
     */
    fun getMultipartFilePart(
        file: File,
        name: String = "image"
    ): MultipartBody.Part {
        val fileName: String? = file.name
        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        // For name "image" and file pic.jpg this yields form-data; name="image";
        // filename="pic.jpg".
        val disposition = StringBuilder().apply {
            append("form-data; name=")
            appendQuotedString(name)
            if (fileName != null) {
                append("; filename=")
                appendQuotedString(fileName)
            }
        }.toString()
        val headerName = "Content-Disposition"
        // Every character of the header name must be printable ASCII from '!' to '~'.
        for (index in headerName.indices) {
            val char = headerName[index]
            require(char in '!'..'~') {
                String.format("Unexpected char %#04x at %d in header name: %s", char.code, index, headerName)
            }
        }
        val headers = Headers.headersOf(headerName, disposition.trim())
        // MultipartBody.Part.create takes type and length from the body, so the part headers must
        // not carry them.
        require(headers["Content-Type"] == null) { "Unexpected header: Content-Type" }
        require(headers["Content-Length"] == null) { "Unexpected header: Content-Length" }
        return MultipartBody.Part.create(headers, body)
    }

    // Names follow list order, so two files become image0 and image1.
    fun getMultipartFileParts(files: List<File>): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        files.forEachIndexed { index, file ->
            parts.add(getMultipartFilePart(file, name = "image$index"))
        }
        return parts
    }

    /** Quotes a form-data parameter value, encoding the characters that would end it. */
    private fun StringBuilder.appendQuotedString(value: String) {
        // For a"b the output is "a%22b", so a quote or line break cannot end the value early.
        append('"')
        for (ch in value) {
            when (ch) {
                '\n' -> append("%0A")
                '\r' -> append("%0D")
                '"' -> append("%22")
                else -> append(ch)
            }
        }
        append('"')
    }

    private fun logInfo(prefix: String, label: String, value: String) {
        FirebaseCrashlytics.getInstance().log("$prefix$label=$value")
    }

    // Fields are joined with " | ", for example tag | action | request | requestUrl=....
    private fun logApiInfo(tag: String, action: String, label: String, info: String) {
        FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", tag, action, label, info))
    }

    /** The frame that called the method asking: past getStackTrace, this, callerXxx and that method. */
    private fun callerFrame(): StackTraceElement? = Thread.currentThread().stackTrace.getOrNull(4)

    private fun callerClassName(): String = callerFrame()?.className.orEmpty()

    private fun callerMethodName(): String = callerFrame()?.methodName.orEmpty()

    // Returns -1, and the name getters return empty strings, when the stack is too short to have
    // that frame.
    private fun callerLineNumber(): Int = callerFrame()?.lineNumber ?: -1
}
