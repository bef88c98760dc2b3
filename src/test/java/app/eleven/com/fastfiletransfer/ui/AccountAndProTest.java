package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.eleven.com.fastfiletransfer.repo.UserRepo;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account and pro screens of the real app against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndProTest {
    private static BackendStandIn standIn;
    private Application app;

    @Before
    public void startBackend() {
        // BackendServices reads the setting once, so one stand-in serves every test of the class.
        if (standIn == null) {
            standIn = BackendStandIn.start(0);
            System.setProperty("fft.backend.url", standIn.baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private User signIn(String code) throws Exception {
        Response<User> login = (Response<User>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> UserRepo.INSTANCE.login(app, new WeChatLoginRequest(code, "device-1", false), c));
        assertTrue(login.isSuccessful());
        return login.getData();
    }

    static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static TextView find(Activity activity, String text) {
        for (TextView view : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Runs the main looper until the screen shows text (the backend calls run on their own threads). */
    static TextView waitFor(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = find(activity, text);
            if (view != null) {
                return view;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen never showed \"" + text + "\"");
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void accountShowsTheSignedInUser_andLogoutClearsIt() throws Exception {
        User user = signIn("account-code");
        Activity activity = Robolectric.setupActivity(AccountActivity.class);
        waitFor(activity, user.getNickname() != null ? user.getNickname() : user.getId());
        waitFor(activity, "Pro is locked");

        waitFor(activity, "Log out").performClick();
        waitFor(activity, "Not signed in");
        assertNull(UserRepo.INSTANCE.currentUser(app));
        assertNull(find(activity, "Log out"));
    }

    @Test
    public void proScreenListsThePlans_theOrderStaysUnpaid_untilTheTestPaysIt() throws Exception {
        User user = signIn("pro-code");
        Activity activity = Robolectric.setupActivity(GetProActivity.class);
        waitFor(activity, "Pro is locked");
        waitFor(activity, "Trial (0)");
        waitFor(activity, "Permanent (3800)");

        waitFor(activity, "Yearly (1800)").performClick();
        waitFor(activity, "Order placed: waiting for payment");
        assertEquals(1, standIn.ordersOf(user.getToken()).size());
        waitFor(activity, "Check payment").performClick();
        waitFor(activity, "Payment not received yet");
        assertFalse(UserRepo.INSTANCE.isVip(app));
        assertTrue(find(activity, "Pro is locked") != null);

        standIn.markOrderPaid(standIn.ordersOf(user.getToken()).get(0).id);
        waitFor(activity, "Check payment").performClick();
        waitFor(activity, "Pro is unlocked");
        waitFor(activity, "Payment received");
        assertTrue(UserRepo.INSTANCE.isVip(app));
        assertNull(find(activity, "Yearly (1800)"));
    }

    @Test
    public void signedOut_noOrderIsPlaced_andProStaysLocked() throws Exception {
        signIn("signed-out-code");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> UserRepo.INSTANCE.logout(app, c));
        Activity activity = Robolectric.setupActivity(GetProActivity.class);
        waitFor(activity, "Yearly (1800)").performClick();
        waitFor(activity, "Check payment").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(activity, "Order placed: waiting for payment"));
        assertNull(find(activity, "Payment received"));
        waitFor(activity, "Pro is locked");
        assertFalse(UserRepo.INSTANCE.isVip(app));
    }
}
