package app.eleven.com.fastfiletransfer.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.eleven.com.fastfiletransfer.repo.models.OrderStatus;
import app.eleven.com.fastfiletransfer.repo.models.Plan;
import app.eleven.com.fastfiletransfer.repo.models.Plans;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayOrder;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayQrCode;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** UserRepo and PayRepo through the real Retrofit ApiService against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {
    /**
     * Static, so each test's new instance reuses the one backend whose URL was already set.
     */
    private static BackendStandIn standIn;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // BackendServices reads the setting once, so one stand-in serves every test of the class.
        if (standIn == null) {
            standIn = BackendStandIn.start(0);
            // Set before the first repo call, so BackendServices picks up this URL.
            System.setProperty("fft.backend.url", standIn.baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws Exception {
        // runBlocking returns the block's result as Object, hence the unchecked cast; each lambda
        // passes its continuation c to the suspend call.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private User signIn(String code) throws Exception {
        Response<User> login = run((s, c) -> UserRepo.INSTANCE.login(app, new WeChatLoginRequest(code, "device-1", false), c));
        assertTrue(login.isSuccessful());
        return login.getData();
    }

    @Test
    public void signIn_orderStaysUnpaid_untilTheTestPaysIt_thenProUntilLogout() throws Exception {
        // Both tests share the UserRepo singleton and the backend, so each signs in with its own
        // code first instead of relying on the other.
        User user = signIn("test-code");
        assertFalse(user.getToken().isEmpty());
        assertEquals(user.getToken(), UserRepo.INSTANCE.getToken());
        Response<User> info = run((s, c) -> UserRepo.INSTANCE.getUserInfo(app, c));
        assertEquals(user.getId(), info.getData().getId());
        assertFalse(UserRepo.INSTANCE.isVip(app));

        Response<Plans> plans = run((s, c) -> PayRepo.INSTANCE.getPlans(c));
        List<String> types = new ArrayList<>();
        for (Plan plan : plans.getData().getPlans()) {
            types.add(plan.getType());
        }
        assertEquals(List.of("TRIAL", "YEARLY", "PERMANENT"), types);

        Response<WeChatPayOrder> order = run((s, c) -> PayRepo.INSTANCE.createWechatOrder("YEARLY", c));
        assertTrue(order.isSuccessful());
        Response<OrderStatus> status = run((s, c) -> PayRepo.INSTANCE.queryOrder(c));
        assertFalse(status.getData().isPaid());
        // The user info is fetched again before each isVip check, so the check sees the backend's
        // current state.
        run((s, c) -> UserRepo.INSTANCE.getUserInfo(app, c));
        assertFalse(UserRepo.INSTANCE.isVip(app));

        // Only markOrderPaid makes an order paid; nothing in the payment calls does it.
        standIn.markOrderPaid(order.getData().getPrepayid());
        status = run((s, c) -> PayRepo.INSTANCE.queryOrder(c));
        assertTrue(status.getData().isPaid());
        info = run((s, c) -> UserRepo.INSTANCE.getUserInfo(app, c));
        assertTrue(info.getData().isVip());
        assertEquals("YEARLY", info.getData().getVipType());
        assertTrue(UserRepo.INSTANCE.isVip(app));

        Response<?> logout = run((s, c) -> UserRepo.INSTANCE.logout(app, c));
        assertTrue(logout.isSuccessful());
        // Logout clears the current user, the VIP state and the token.
        assertNull(UserRepo.INSTANCE.currentUser(app));
        assertFalse(UserRepo.INSTANCE.isVip(app));
        assertEquals("", UserRepo.INSTANCE.getToken());
        // Signed out, the backend takes no token: user_info fails as a client failure (HTTP 401).
        assertEquals(-1, ((Response<User>) run((s, c) -> UserRepo.INSTANCE.getUserInfo(app, c))).getCode());
    }

    @Test
    public void theBackendGrantsNoProByItself_andDeletingTheAccountForgetsIt() throws Exception {
        User first = signIn("other-code");
        // A trial, an activation code and an unknown plan type are all refused.
        assertFalse(((Response<?>) run((s, c) -> PayRepo.INSTANCE.startTrial(c))).isSuccessful());
        assertFalse(((Response<?>) run((s, c) -> PayRepo.INSTANCE.unlockVipWithActiveCode("ANY-CODE", c))).isSuccessful());
        assertFalse(((Response<?>) run((s, c) -> PayRepo.INSTANCE.createWechatOrder("GOLD", c))).isSuccessful());
        Response<WeChatPayQrCode> qr = run((s, c) -> PayRepo.INSTANCE.createWechatOrderQrCode("PERMANENT", c));
        // The QR order is created like a normal order and stays unpaid.
        assertTrue(qr.getData().getQrcodeContent() != null);
        Response<OrderStatus> status = run((s, c) -> PayRepo.INSTANCE.queryOrder(c));
        assertEquals("UNPAID", status.getData().getStatus());
        run((s, c) -> UserRepo.INSTANCE.getUserInfo(app, c));
        assertFalse(UserRepo.INSTANCE.isVip(app));
        // The user is still signed in before the account is deleted.
        assertTrue((Boolean) run((s, c) -> UserRepo.INSTANCE.checkToken(app, c)));

        assertTrue(((Response<?>) run((s, c) -> UserRepo.INSTANCE.deleteUser(app, c))).isSuccessful());
        assertNull(UserRepo.INSTANCE.currentUser(app));
        // The same code signs in again as a new account with a new token and no order.
        User again = signIn("other-code");
        assertNotEquals(first.getToken(), again.getToken());
        // Orders are looked up by token, and the new token has none.
        assertEquals(0, standIn.ordersOf(again.getToken()).size());
    }
}
