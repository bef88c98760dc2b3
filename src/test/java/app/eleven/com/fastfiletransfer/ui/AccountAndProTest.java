package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.eleven.com.fastfiletransfer.repo.BackendServices;
import app.eleven.com.fastfiletransfer.repo.UserRepo;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest;

import backend.BackendStandIn;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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
            // Must be set before anything first touches BackendServices, which is why it sits
            // inside the one-time start.
            System.setProperty("fft.backend.url", standIn.baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private User signIn(String code) throws Exception {
        // runBlocking returns Object, hence the cast; the lambda hands the coroutine's
        // continuation c straight to the suspend login.
        Response<User> login = (Response<User>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> UserRepo.INSTANCE.login(app, new WeChatLoginRequest(code, "device-1", false), c));
        assertTrue(login.isSuccessful());
        return login.getData();
    }

    /**
     * Depth-first, parents before children; Buttons are TextViews too, so clickable labels are
     * collected as well.
     */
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

    /**
     * Whole-text match only, first hit in depth-first order, or null; contentEquals also compares
     * styled (non-String) text.
     */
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
            // Runs what backend callbacks posted to the main thread, so the screen can change
            // before each lookup.
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = find(activity, text);
            if (view != null) {
                return view;
            }
            // Checked after the lookup, so text that appears in the last round still passes; the
            // limit is 10 s from the start.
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
        // The account screen shows the nickname, or the user id when there is no nickname.
        waitFor(activity, user.getNickname() != null ? user.getNickname() : user.getId());
        waitFor(activity, "Pro is locked");

        // waitFor returns the view, so clicking the found label clicks the button itself.
        waitFor(activity, "Log out").performClick();
        waitFor(activity, "Not signed in");
        assertNull(UserRepo.INSTANCE.currentUser(app));
        // Signed out, the logout button is gone rather than disabled.
        assertNull(find(activity, "Log out"));
    }

    @Test
    public void proScreenListsThePlans_theOrderStaysUnpaid_untilTheTestPaysIt() throws Exception {
        User user = signIn("pro-code");
        Activity activity = Robolectric.setupActivity(GetProActivity.class);
        waitFor(activity, "Pro is locked");
        // Plan labels carry the price in hundredths: 3800 is shown as ¥38.00 on the QR-code pay
        // screen.
        waitFor(activity, "Trial (0)");
        waitFor(activity, "Permanent (3800)");

        waitFor(activity, "Yearly (1800)").performClick();
        waitFor(activity, "Order placed: waiting for payment");
        // There is no WeChat app here, so a QR-code order follows the app order (see qrCodePay...).
        startedForResult(activity);
        // One app order and one QR-code order for the single click.
        assertEquals(2, standIn.ordersOf(user.getToken()).size());
        waitFor(activity, "Check payment").performClick();
        waitFor(activity, "Payment not received yet");
        assertFalse(UserRepo.INSTANCE.isVip(app));
        assertTrue(find(activity, "Pro is locked") != null);

        // Index 1 is the QR-code order, the second one placed; paying it alone unlocks Pro, while
        // the app order stays unpaid.
        standIn.markOrderPaid(standIn.ordersOf(user.getToken()).get(1).id);
        waitFor(activity, "Check payment").performClick();
        waitFor(activity, "Pro is unlocked");
        waitFor(activity, "Payment received");
        assertTrue(UserRepo.INSTANCE.isVip(app));
        // Once Pro is unlocked, the plan buttons are no longer shown.
        assertNull(find(activity, "Yearly (1800)"));
    }

    /** The next activity the screen started for a result, waited for (it starts from a backend call's thread). */
    static Intent startedForResult(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes one started intent off the queue, so a second wait needs a second
            // start.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                return started.intent;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("nothing was started for a result");
            }
            Thread.sleep(20);
        }
    }

    private void signOut() throws Exception {
        // Logout runs only when a user is present, so the test starts signed out whether or not
        // one is.
        if (UserRepo.INSTANCE.currentUser(app) != null) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> UserRepo.INSTANCE.logout(app, c));
        }
    }

    /** The sign-in screen's result (its page sent the web view to url) delivered to the account screen. */
    private User signInThrough(Activity account, Class<? extends Activity> screen, Intent started, String url) throws Exception {
        // The account screen must have started exactly the sign-in screen this helper drives.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(screen, started).setup().get();
        WebView webView = (WebView) views(signIn.getWindow().getDecorView(), WebView.class);
        // true means the screen takes the URL itself instead of letting the web view load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        assertTrue(signIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        // Delivers the sign-in screen's result to the account screen, as the system would after
        // the sign-in screen closes.
        shadowOf(account).receiveResult(started, Activity.RESULT_OK, shadowOf(signIn).getResultIntent());
        long end = System.currentTimeMillis() + 10_000;
        // Sign-in completes off the main thread, so the repository is polled for up to 10 s before
        // the screen is checked.
        while (UserRepo.INSTANCE.currentUser(app) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        User user = UserRepo.INSTANCE.currentUser(app);
        waitFor(account, user.getId());
        return user;
    }

    /**
     * Returns the root itself if it matches, otherwise the first match depth-first, or null.
     */
    static View views(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = views(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void weChatSignInScreen_signsIn_accountShowsTheUser_andLogoutClears() throws Exception {
        signOut();
        Activity account = Robolectric.setupActivity(AccountActivity.class);
        waitFor(account, "Sign in with WeChat").performClick();
        Intent started = startedForResult(account);

        // The backend's sign-in page links to the app's WeChat callback with a code.
        String page;
        try (InputStream in = new URL(BackendServices.INSTANCE.getWebLoginUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The first href on the page is taken as the callback link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        // The page itself is the failure message when it has no link.
        assertTrue(page, link.find());
        User user = signInThrough(account, LoginWebViewActivity.class, started, link.group(1));
        // User ids carry their provider as a prefix: "wechat-" here, "apple-" below.
        assertTrue(user.getId().startsWith("wechat-"));

        waitFor(account, "Log out").performClick();
        waitFor(account, "Not signed in");
        assertNull(UserRepo.INSTANCE.currentUser(app));
    }

    @Test
    public void appleSignInScreen_signsIn_withTheIdentityTokenOfTheRedirect() throws Exception {
        signOut();
        Activity account = Robolectric.setupActivity(AccountActivity.class);
        waitFor(account, "Sign in with Apple").performClick();
        Intent started = startedForResult(account);
        // The Apple screen finishes once it sees its redirect URI with an id_token query
        // parameter.
        User user = signInThrough(account, LoginInWithAppleActivity.class, started,
                BackendServices.appleRedirectUri + "?id_token=apple-identity-1");
        assertTrue(user.getId().startsWith("apple-"));
        waitFor(account, "Pro is locked");
    }

    @Test
    public void qrCodePayScreen_showsTheOrder_itStaysUnpaid_untilTheTestPaysIt() throws Exception {
        User user = signIn("qr-code");
        Activity pro = Robolectric.setupActivity(GetProActivity.class);
        waitFor(pro, "Permanent (3800)").performClick();
        Intent started = startedForResult(pro);
        assertEquals(WechatQrCodePayActivity.class.getName(), started.getComponent().getClassName());
        // Index 1: the QR-code order is the second one, after the app order.
        BackendStandIn.Order qrOrder = standIn.ordersOf(user.getToken()).get(1);

        Activity qr = Robolectric.buildActivity(WechatQrCodePayActivity.class, started).setup().get();
        // 3800 in hundredths shows as ¥38.00.
        waitFor(qr, "Price: ¥38.00");
        waitFor(qr, "standin-pay:" + qrOrder.id);
        waitFor(qr, "Check payment").performClick();
        waitFor(qr, "Payment not received yet");
        // An unpaid order keeps the pay screen open.
        assertFalse(qr.isFinishing());
        assertFalse(UserRepo.INSTANCE.isVip(app));

        standIn.markOrderPaid(qrOrder.id);
        waitFor(qr, "Check payment").performClick();
        long end = System.currentTimeMillis() + 10_000;
        // After payment the pay screen finishes by itself; the main looper is idled so it can.
        while (!qr.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        // The pay screen's result is delivered by hand, with no data.
        shadowOf(pro).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(pro, "Pro is unlocked");
        assertTrue(UserRepo.INSTANCE.isVip(app));

        // Without a code or a price the screen closes at once with result 2.
        Activity empty = Robolectric.buildActivity(WechatQrCodePayActivity.class,
                new Intent(app, WechatQrCodePayActivity.class).putExtra("extra_price", 3800)).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(2, shadowOf(empty).getResultCode());
    }

    @Test
    public void trialPlanStartsTheTrial_onlyWhereTheBackendOffersOne() throws Exception {
        signIn("trial-code");
        Activity activity = Robolectric.setupActivity(GetProActivity.class);
        waitFor(activity, "Trial (0)").performClick();
        waitFor(activity, "no trial available");
        assertFalse(UserRepo.INSTANCE.isVip(app));

        standIn.trialDays = 7;
        try {
            waitFor(activity, "Trial (0)").performClick();
            waitFor(activity, "Trial started");
            waitFor(activity, "Pro is unlocked");
            assertTrue(UserRepo.INSTANCE.isVip(app));
        } finally {
            standIn.trialDays = 0;
        }
    }

    @Test
    public void signedOut_noOrderIsPlaced_andProStaysLocked() throws Exception {
        signIn("signed-out-code");
        // Signing in and then out leaves a signed-out app whatever the earlier tests left.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> UserRepo.INSTANCE.logout(app, c));
        Activity activity = Robolectric.setupActivity(GetProActivity.class);
        waitFor(activity, "Yearly (1800)").performClick();
        waitFor(activity, "Check payment").performClick();
        // Nothing should appear, so there is no text to wait for: idle, give backend threads 300
        // ms, and idle again before the negative checks.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(activity, "Order placed: waiting for payment"));
        assertNull(find(activity, "Payment received"));
        waitFor(activity, "Pro is locked");
        assertFalse(UserRepo.INSTANCE.isVip(app));
    }
}
