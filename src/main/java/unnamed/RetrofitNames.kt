package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
 * The names the app's services use for Retrofit's call types.
 */
typealias ApiCall<T> = Call<T>
typealias ApiResponse<T> = Response<T>
typealias ApiCallback<T> = Callback<T>
