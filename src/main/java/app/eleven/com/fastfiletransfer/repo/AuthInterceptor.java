/*
 * Adds a bearer Authorization header with the current UserRepo token to each outgoing OkHttp
 * request, then sends the rebuilt request down the chain.
 */
package app.eleven.com.fastfiletransfer.repo;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public static final int $stable = 0;

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder newReq = chain.request().newBuilder();
        String auth = "Bearer " + UserRepo.INSTANCE.getToken();
        // header replaces any Authorization value already set on the request.
        newReq.header("Authorization", auth);
        Request authRequest = newReq.build();
        return chain.proceed(authRequest);
    }
}
