package unnamed;

import android.os.Build;

import com.GalneVio.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ApiClientFactory {
   public final ApiUrls urls;
   public final UserSession session;

   public ApiClientFactory(ApiUrls urls, UserSession session) {
      Intrinsics.f(urls, "urls");
      Intrinsics.f(session, "session");
      this.urls = urls;
      this.session = session;
   }

   /**
    * Bit 1 restores enableTokenRefresh=true, bit 2 restores a 10-second timeout, and bit 4 drops
    * the extra headers. For example, mask 4 keeps the given flag and timeout but passes null
    * headers.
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

   public final OkHttpClient buildClient(boolean enableTokenRefresh, long timeout, Map<String, String> headers) {
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      clientBuilder.h = true;
      clientBuilder.i = true;
      clientBuilder.f = true;
      clientBuilder.k = null;
      TimeUnit timeUnit = TimeUnit.SECONDS;
      Intrinsics.g(timeUnit, "unit");
      // The same seconds value feeds three separate timeouts. checkDuration rejects a negative
      // timeout.
      clientBuilder.s = Util.checkDuration("timeout", timeout, timeUnit);
      Intrinsics.g(timeUnit, "unit");
      clientBuilder.u = Util.checkDuration("timeout", timeout, timeUnit);
      Intrinsics.g(timeUnit, "unit");
      clientBuilder.t = Util.checkDuration("timeout", timeout, timeUnit);

      Interceptor requestInterceptor = new Interceptor() {
         @Override
         public Response intercept(Interceptor.Chain chain) {
            Intrinsics.g(chain, "chain");
            // The token is read on every request rather than once per client, so a value saved to
            // the session later is used by later calls.
            String accessToken = session.getValue("EAT");
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            // rebuild the outgoing request with the client headers added
            Request request = realChain.request;
            HttpUrl url = request.url;
            String method = request.method;
            RequestBody body = request.body;
            Map tags;
            // The tags are copied into a new map, so the incoming request's map is never modified.
            if (request.tags.isEmpty()) {
               tags = new LinkedHashMap<>();
            } else {
               tags = MapsKt.toMutableMap(request.tags);
            }
            Headers.Builder headerBuilder = request.headers.newBuilder();
            headerBuilder.add("Accept", "application/json");
            headerBuilder.add("ApiVersion", "");
            headerBuilder.add("OSVersion", Build.VERSION.RELEASE);
            headerBuilder.add("AppID", "YOUR_APP_ID");
            headerBuilder.add("AppName", urls.appContext.getString(R.string.app_name));
            headerBuilder.add("AppBuildVersion", String.valueOf(20402001));
            headerBuilder.add("AppReleaseVersion", "9.4.2.1");
            headerBuilder.add("Platform", "Android");
            headerBuilder.add("StrategyCorpsApiKey", "YOUR_API_KEY");
            // add() appends rather than replaces. Entries in the headers map sit alongside these
            // defaults instead of overriding them.
            headerBuilder.add("RefreshToken", session.getValue("ERT"));
            headerBuilder.add("AccessToken", accessToken);
            // A null headers map adds nothing extra.
            if (headers != null) {
               for (Map.Entry<String, String> entry : headers.entrySet()) {
                  headerBuilder.add(entry.getKey(), entry.getValue());
               }
            }
            if (url == null) {
               throw new IllegalStateException("url == null");
            }
            Headers builtHeaders = headerBuilder.build();
            Map immutableTags;
            if (tags.isEmpty()) {
               immutableTags = EmptyMap.INSTANCE;
            } else {
               immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            return realChain.proceed(new Request(url, method, builtHeaders, body, immutableTags));
         }
      };
      Intrinsics.g(requestInterceptor, "interceptor");
      clientBuilder.d.add(requestInterceptor);
      if (enableTokenRefresh) {
         Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
         retrofitBuilder.b(urls.getBaseUrl());
         // This client is built with token refresh off and no extra headers, so ApiService calls
         // made through it never get a SessionInterceptor of their own.
         OkHttpClient okClient = create$default(new ApiClientFactory(urls, session), false, timeout, null, 4);
         retrofitBuilder.client(okClient);
         retrofitBuilder.a(ServiceAdapter.DEFAULT);
         ServiceFactory build = ServiceFactory.create();
         retrofitBuilder.d.add(build);
         Retrofit retrofit = retrofitBuilder.build();
         Object create = retrofit.create(ApiService.class);
         Intrinsics.e(create, "retrofit.create(ApiService::class.java)");
         ApiService apiService = (ApiService) create;
         SessionInterceptor interceptor = new SessionInterceptor(apiService, session);
         Intrinsics.g(interceptor, "interceptor");
         clientBuilder.c.add(interceptor);
      }
      return new OkHttpClient(clientBuilder);
   }
}
