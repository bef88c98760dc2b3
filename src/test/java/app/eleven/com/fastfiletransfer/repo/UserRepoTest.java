package app.eleven.com.fastfiletransfer.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** UserRepo through the real Retrofit ApiService against a backend on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepoTest {
    private HttpServer server;
    private final AtomicReference<String> authHeader = new AtomicReference<>();

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free loopback port; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/fsend/user/user_info", exchange -> {
            // Recorded so the test can check the header sent while no one is signed in.
            authHeader.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = ("{\"code\":0,\"message\":\"ok\",\"data\":{\"id\":\"u1\",\"token\":\"t1\","
                    + "\"isVip\":true,\"vipType\":\"PERMANENT\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count of the UTF-8 body, which is not the same as the JSON's
            // character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Retrofit needs a base URL ending in '/'. Appending the relative path to this one gives
        // the context path above.
        System.setProperty("fft.backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/fsend/");
    }

    @Test
    public void notSignedInMeansNoUserAndNoPro_thenUserInfoFromTheBackendSignsIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This starts from a fresh app's preferences, so no user or token is stored yet.
        assertNull(UserRepo.INSTANCE.currentUser(app));
        assertFalse(UserRepo.INSTANCE.isVip(app));
        assertEquals("", UserRepo.INSTANCE.getToken());

        // runBlocking drives the suspend call from Java: the continuation is passed as its last
        // argument, and the untyped result is cast.
        Response<User> response = (Response<User>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UserRepo.INSTANCE.getUserInfo(app, continuation));

        assertTrue(response.isSuccessful());
        assertEquals("Bearer", authHeader.get()); // OkHttp trims the empty token's space
        assertEquals("u1", UserRepo.INSTANCE.currentUser(app).getId());
        assertTrue(UserRepo.INSTANCE.isVip(app));
        assertEquals("t1", UserRepo.INSTANCE.getToken());

        // An unreachable backend answers code -1 and keeps the signed-in user.
        server.stop(0);
        Response<User> failed = (Response<User>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> UserRepo.INSTANCE.getUserInfo(app, continuation));
        // Stopped with no delay, so the second call finds nothing listening.
        assertEquals(-1, failed.getCode());
        assertEquals("u1", UserRepo.INSTANCE.currentUser(app).getId());
    }
}
