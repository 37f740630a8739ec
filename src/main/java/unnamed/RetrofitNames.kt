package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * The names the app's services use for Retrofit's call types: readable ones and the short ones
 * (ok4, qk4, ll4 with a() = isSuccessful, b = body, c = errorBody).
 */
typealias ApiCall<T> = Call<T>
typealias ApiResponse<T> = Response<T>
typealias ApiCallback<T> = Callback<T>

typealias ok4<T> = Call<T>
typealias qk4<T> = Callback<T>
typealias ll4<T> = Response<T>

fun <T> ll4<T>.a(): Boolean = isSuccessful

val <T> ll4<T>.b: T?
    get() = body()

val <T> ll4<T>.c: ResponseBody?
    get() = errorBody()
