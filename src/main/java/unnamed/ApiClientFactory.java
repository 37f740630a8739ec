/*
 * Builds OkHttp clients that add a fixed set of app, platform and session-token headers to every
 * network request. Optionally, a SessionInterceptor is added, backed by a Retrofit
 * MemberServiceApi that runs on a second client built without that interceptor. The session is
 * read on each request, so a client built once still sends whatever tokens the session holds at
 * send time.
 */
package unnamed;

import android.os.Build;

import com.GalneVio.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {
   /**
    * Provides the Retrofit base URL and the context used to read the app name string.
    */
   public final ApiUrls urls;
   /**
    * Read by key on every request for the access and refresh tokens.
    */
   public final UserSession session;

   public ApiClientFactory(ApiUrls urls, UserSession session) {
      this.urls = urls;
      this.session = session;
   }

   /**
    * Each mask bit restores one default: 1 enables token refresh, 2 sets a 10-second timeout, 4
    * drops the extra headers. With mask 4, as used below, the given flag and timeout are kept and
    * the map becomes null.
    */
   public static OkHttpClient create$default(ApiClientFactory apiClientFactory, boolean enableTokenRefresh, long timeout, Map map, int mask) {
      if ((mask & 1) != 0) {
         enableTokenRefresh = true;
      }
      if ((mask & 2) != 0) {
         timeout = 10;
      }
      if ((mask & 4) != 0) {
         map = null;
      }
      return apiClientFactory.buildClient(enableTokenRefresh, timeout, map);
   }

   /**
    * The timeout is in seconds and applies separately to connect, read and write.
    */
   public final OkHttpClient buildClient(boolean enableTokenRefresh, long timeout, Map<String, String> headers) {
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.followRedirects(true);
      clientBuilder.followSslRedirects(true);
      clientBuilder.retryOnConnectionFailure(true);
      clientBuilder.cache(null);
      TimeUnit timeUnit = TimeUnit.SECONDS;
      clientBuilder.connectTimeout(timeout, timeUnit);
      clientBuilder.readTimeout(timeout, timeUnit);
      clientBuilder.writeTimeout(timeout, timeUnit);

      Interceptor requestInterceptor = new Interceptor() {
         @Override
         public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            // Read inside intercept rather than at build time, so a token updated in the session
            // is picked up by the next request.
            String accessToken = session.getValue("EAT");
            // rebuild the outgoing request with the client headers added
            Request request = chain.request();
            HttpUrl url = request.url();
            // Starts from the request's own headers and appends to them, so any header the caller
            // already set is kept alongside these.
            Headers.Builder headerBuilder = request.headers().newBuilder();
            headerBuilder.add("Accept", "application/json");
            headerBuilder.add("ApiVersion", "");
            headerBuilder.add("OSVersion", Build.VERSION.RELEASE);
            headerBuilder.add("AppID", "YOUR_APP_ID");
            headerBuilder.add("AppName", urls.appContext.getString(R.string.app_name));
            headerBuilder.add("AppBuildVersion", String.valueOf(20402001));
            headerBuilder.add("AppReleaseVersion", "9.4.2.1");
            headerBuilder.add("Platform", "Android");
            headerBuilder.add("StrategyCorpsApiKey", "YOUR_API_KEY");
            headerBuilder.add("RefreshToken", session.getValue("ERT"));
            headerBuilder.add("AccessToken", accessToken);
            // With a null map only the fixed headers are sent; map entries are added after them.
            if (headers != null) {
               for (Map.Entry<String, String> entry : headers.entrySet()) {
                  headerBuilder.add(entry.getKey(), entry.getValue());
               }
            }
            if (url == null) {
               throw new IllegalStateException("url == null");
            }
            Headers builtHeaders = headerBuilder.build();
            // The original request is copied with the combined headers, leaving its URL, method
            // and body unchanged.
            return chain.proceed(request.newBuilder().headers(builtHeaders).build());
         }
      };
      // As a network interceptor it runs for each request actually sent, including each redirect
      // hop that is followed.
      clientBuilder.addNetworkInterceptor(requestInterceptor);
      if (enableTokenRefresh) {
         Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
         retrofitBuilder.baseUrl(urls.getBaseUrl());
         // The inner client is built with refresh disabled. Passing true here would make
         // buildClient call itself again without end.
         OkHttpClient okClient = create$default(new ApiClientFactory(urls, session), false, timeout, null, 4);
         retrofitBuilder.client(okClient);
         retrofitBuilder.callbackExecutor(RetrofitFactory.INSTANCE);
         GsonConverterFactory build = GsonConverterFactory.create();
         retrofitBuilder.addConverterFactory(build);
         Retrofit retrofit = retrofitBuilder.build();
         Object create = retrofit.create(MemberServiceApi.class);
         MemberServiceApi apiService = (MemberServiceApi) create;
         SessionInterceptor interceptor = new SessionInterceptor(apiService, session);
         // Added as an application interceptor, so it runs once per call, before the network
         // interceptor adds the headers.
         clientBuilder.addInterceptor(interceptor);
      }
      return clientBuilder.build();
   }
}
