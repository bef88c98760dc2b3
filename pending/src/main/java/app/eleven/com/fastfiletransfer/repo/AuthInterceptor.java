package app.eleven.com.fastfiletransfer.repo;

import unnamed.Chain;
import unnamed.DownloadCallback;
import unnamed.Interceptor;
import unnamed.RealChain;
import unnamed.Request;
import unnamed.RequestBuilder;
import app.eleven.com.fastfiletransfer.repo.models.Response;

/**
 * Adds a bearer token to every request that passes through the client this interceptor is
 * registered on.
 */
public final class AuthInterceptor implements Interceptor {
    public static final int $stable = 0;

    @Override
    public Response intercept(Chain chain) {
        RealChain realChain = (RealChain) chain;
        RequestBuilder newReq = ((Request) realChain.request).newBuilder();
        // The token is read on each call, so a login or logout takes effect on the next request.
        String auth = "Bearer " + UserRepo.INSTANCE.getToken();
        ((DownloadCallback) newReq.headers).set("Authorization", auth);
        // The original request is left untouched; only the rebuilt copy carries the header.
        Request authRequest = newReq.build();
        return realChain.proceed(authRequest);
    }
}
