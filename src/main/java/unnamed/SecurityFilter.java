package unnamed;

import android.content.Context;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The password check. While the server runs with a password (RouteServer.rootPath, set when "use
 * auth" is on), every request must carry it, in the password header or the password parameter
 * (for plain links such as downloads and images); otherwise it is refused with -8 (log in first).
 * /checkUseAuth, which tells the page whether to ask for the password, and /heartbeat stay open.
 */
public final class SecurityFilter extends RequestFilter {
    public final Context context;

    public SecurityFilter(Context context) {
        // A filter made without a context is a set-up error.
        context.getClass();
        this.context = context;
    }

    @Override
    public HttpResponse handleRequest(HttpSession httpSession) {
        // Servers other than RouteServer are not checked. A null answer lets the request go on.
        if (!(httpSession.server instanceof RouteServer)) {
            return null;
        }
        String password = ((RouteServer) httpSession.server).rootPath;
        if (password == null || "/checkUseAuth".equals(httpSession.uri) || "/heartbeat".equals(httpSession.uri)) {
            return null;
        }
        // The header wins over the parameter. A wrong header is refused even when the parameter
        // would match.
        String given = httpSession.headers.get("password");
        if (given == null) {
            given = httpSession.params.get("password");
        }
        // Compares the UTF-8 bytes. Values of different lengths never match.
        if (given != null && MessageDigest.isEqual(given.getBytes(StandardCharsets.UTF_8), password.getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        BaseDTO baseDTO = new BaseDTO();
        Exceptions.setError(baseDTO, -8, ErrorCode.NO_LOGIN, language(httpSession));
        return createResponse(baseDTO);
    }
}
