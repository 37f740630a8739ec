/*
 * Handles 401 responses for an OkHttp client. When the session is not marked signed out, it
 * refreshes the access token through the member API, saves the token and resends the request once,
 * and it signs out when the refresh fails. When the session is signed out, it starts MainActivity
 * with a navigate-down event. The caller gets the last response obtained unless the retry throws.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.GalneVio.R;
import com.galnevio.features.main.presentation.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SessionInterceptor implements Interceptor {

    public static final SessionInterceptorCompanion Companion = new SessionInterceptorCompanion(null);
    public final MemberServiceApi apiService;
    public final UserSession session;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() == 401) {
            String tag = "okhttp Session - " + "AuthInt";
            Intrinsics.checkNotNullParameter(tag, "tag");
            // A missing SignedOut preference defaults to true, so a session that never stored it
            // takes the navigation branch instead of a refresh.
            if (!session.preferences.getBoolean("SignedOut", true)) {
                boolean retrying = false;
                try {
                    // The refresh runs synchronously with execute(), so the original call waits
                    // for it.
                    final retrofit2.Response<AccessToken> refreshResponse =
                            apiService.getAccessToken().execute();
                    Intrinsics.checkNotNullExpressionValue(refreshResponse, "refreshResponse");
                    if (!refreshResponse.isSuccessful()) {
                        String tag1 = "okhttp Session - " + "AuthInt";
                        Intrinsics.checkNotNullParameter(tag1, "tag");
                        session.signOut(false);
                    } else {
                        AccessToken holder = refreshResponse.body();
                        String accessToken = holder != null ? holder.getAccessToken() : null;
                        if (accessToken != null) {
                            String tag2 = "okhttp Session - " + "AuthInt";
                            Intrinsics.checkNotNullParameter(tag2, "tag");
                            session.saveValue("EAT", accessToken);
                            okhttp3.RequestBody body = request.body();
                            retrying = true;
                            // The first response is closed before the retry's response replaces
                            // it, and the caller then receives the retry's response.
                            response.close();
                            Request.Builder builder = request.newBuilder();
                            // The retry is a copy of the original request with the same method and
                            // body, sent once, so a second 401 is returned without another
                            // refresh.
                            builder.method(request.method(), body);

                            response = chain.proceed(builder.build());

                        } else {
                            String tag4 = "okhttp Session - " + "AuthInt";
                            Intrinsics.checkNotNullParameter(tag4, "tag");
                            // A successful refresh with no token closes the 401 body before
                            // signing out, so the response handed back has no readable body.
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                responseBody.close();
                            }
                            session.signOut(false);
                        }
                    }
                } catch (Exception e) {
                    // A retry lost to the network, after a good refresh, fails the call and keeps
                    // the session.
                    if (retrying) throw e;
                    // A failure before any resend, such as an IOException from the refresh, is
                    // recorded in Crashlytics and ends the session.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    session.signOut(false);
                }

            } else {
                UserSession userSession = session;
                NavigateDownEvent navigateDownEvent = new NavigateDownEvent<>("", null, R.id.nav_fragment_login, null, null,
                        R.anim.item_animation_enter_from_left, 0, 0, R.anim.item_animation_exit_to_left, null);
                Objects.requireNonNull(userSession);
                Intrinsics.checkNotNullParameter(navigateDownEvent, "navigateDownEvent");
                // The event goes to the activity as Gson JSON under INTENT_EXTRA_NAVIGATE_DOWN,
                // started from the application context, and the original 401 response is still
                // returned.
                Intent intent = (new Intent(userSession.appContext, MainActivity.class)).putExtra("INTENT_EXTRA_NAVIGATE_DOWN", (new Gson()).toJson(navigateDownEvent));
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(appContext, MainA\u2026oJson(navigateDownEvent))");
                intent.addFlags(335544320);
                userSession.appContext.startActivity(intent);
            }
        }
        return response;
    }

    /**
     * Both dependencies must be non-null, and the companion holds no state.
     */
    public SessionInterceptor(MemberServiceApi apiService, UserSession session) {
        super();
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(session, "session");
        this.apiService = apiService;
        this.session = session;
    }

    public static final class SessionInterceptorCompanion {
        public SessionInterceptorCompanion(DefaultConstructorMarker marker) {
        }
    }
}
