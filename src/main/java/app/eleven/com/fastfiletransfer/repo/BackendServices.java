/*
 * Builds the one Retrofit client for the backend API in the static initializer and exposes it as
 * apiService, along with the login URLs and the relay WebSocket address. Each request made through
 * apiService passes AuthInterceptor, which adds the bearer token, and then the logging
 * interceptor, whose output FLogHttpLogger discards. The base URL is read from its system property
 * once, when the class loads. relayUrl reads its property again on every call.
 */
package app.eleven.com.fastfiletransfer.repo;

import app.eleven.com.fastfiletransfer.repo.service.ApiService;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.LoggingInterceptor;

public final class BackendServices {
    public static final String appleClientId = "YOUR_APPLE_CLIENT_ID";
    public static final String appleLoginBaseUrl = "https://appleid.apple.com/auth/authorize";
    public static final String appleRedirectUri = "https://backend.example/fsend/user/apple_login_web_redirect";
    public static final BackendServices INSTANCE;
    private static final String RELEASE_API_URL;
    private static final String DEBUG_API_URL;
    private static final String BASE_URL;
    private static final String webLoginUrl;
    private static final Retrofit retrofit;
    public static final ApiService apiService;
    public static final int $stable;

    private BackendServices() {
    }

    static
    {
        INSTANCE = new BackendServices();
        RELEASE_API_URL = "https://backend.example/fsend/";
        DEBUG_API_URL = "http://192.168.31.99:8000/";
        // BASE_URL matches RELEASE_API_URL; DEBUG_API_URL is never used below.
        // The backend is a setting: the "fft.backend.url" system property, else the local stand-in
        // server on the loopback address.
        BASE_URL = System.getProperty("fft.backend.url", "http://127.0.0.1:8000/fsend/");
        // This is derived from BASE_URL, so with no property set it is the loopback default
        // followed by this path.
        webLoginUrl = BASE_URL + "user/login_wechat_with_qr_code";
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so a value set in the
        // property must keep the trailing slash.
        builder.baseUrl(BASE_URL);
        OkHttpClient.Builder ocb = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // Interceptors run in the order they are added, so the Authorization header is already
        // present when the logging interceptor sees the request.
        ocb.interceptors().add(authInterceptor);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new FLogHttpLogger());
        loggingInterceptor.level = 4;
        ocb.interceptors().add(loggingInterceptor);

        builder.client(ocb.build());
        Gson gson = new Gson();
        GsonConverterFactory gf = GsonConverterFactory.create(gson);
        builder.addConverterFactory(gf);
        retrofit = builder.build();
        // create returns a proxy that turns each annotated ApiService method into a request
        // against BASE_URL, with bodies converted by Gson.
        apiService = (ApiService)retrofit.create(ApiService.class);
        $stable = 8;
    }

    public final ApiService getApiService() {
        return apiService;
    }

    public final String getWebLoginUrl() {
        return webLoginUrl;
    }

    /** The relay's WebSocket address: the "fft.relay.url" system property, else the local stand-in server. */
    public static String relayUrl() {
        return System.getProperty("fft.relay.url", "ws://127.0.0.1:8000/ws/");
    }
}
