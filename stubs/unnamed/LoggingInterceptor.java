// Stand-in for OkHttp's HttpLoggingInterceptor (under an obfuscated name): logs each request and
// response line to its logger when level is above 0 (4 = body in OkHttp's levels), then proceeds.
package unnamed;

import app.eleven.com.fastfiletransfer.repo.FLogHttpLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    public final FLogHttpLogger logger;
    public int level;

    public LoggingInterceptor(FLogHttpLogger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Every level logs only these lines; OkHttp's higher levels add headers and bodies.
        if (level > 0) {
            logger.log("--> " + request.method() + " " + request.url());
        }
        Response response = chain.proceed(request);
        if (level > 0) {
            logger.log("<-- " + response.code() + " " + request.url());
        }
        return response;
    }
}
