package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.eleven.com.fastfiletransfer.R;
import io.github.pritavio.privacy.PrivacyAndTermsOfUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The about screen's rows, checked by their visible labels and the intents they start.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Buttons are TextViews too, so their labels are included. The order follows the view tree.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Throws if the window holds no TextView at all.
     */
    static TextView firstText(Activity activity) {
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no text");
    }

    /** Clicks the row or button that shows the label and answers the activity it started. */
    static Intent click(Activity activity, String label) {
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // contentEquals compares against a CharSequence, so styled text still matches. The
            // label must match exactly.
            if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
                View row = view;
                // The label is usually a child of the clickable row. This loop assumes some
                // ancestor is clickable.
                while (!row.isClickable()) {
                    row = (View) row.getParent();
                }
                row.performClick();
                // Returns null if the click started no activity. Reading it also removes it from
                // the queue.
                return shadowOf((Application) activity.getApplicationContext()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void showsTheAppVersionAndRows() {
        Activity activity = Robolectric.setupActivity(AboutActivity.class);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("File Transfer"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Check for updates", "26.10.0")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Send feedback by mail", "Join the QQ group", "ICP filing number",
                "Copyright \u00a9 " + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + " Example Studio",
                "Privacy policy and terms of use")));
    }

    @Test
    public void rowsStartTheirIntents() {
        Activity activity = Robolectric.setupActivity(AboutActivity.class);

        Intent feedback = click(activity, "Send feedback by mail");
        // The mail intent is wrapped in a chooser and sent as its EXTRA_INTENT. This typed getter
        // needs API 33 or later.
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The URI carries only the scheme.
        assertEquals(Uri.parse("mailto:"), mail.getData());

        Intent page = click(activity, "ICP filing number");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://beian.miit.gov.cn/"), page.getData());

        Intent privacy = click(activity, "Privacy policy and terms of use");
        assertEquals("io.github.pritavio.privacy.PrivacyAndTermsOfUserActivity", privacy.getComponent().getClassName());
    }

    @Test
    public void privacyRowOpensThePolicyPage_andTheTermsPageOnRequest() {
        Intent privacy = click(Robolectric.setupActivity(AboutActivity.class), "Privacy policy and terms of use");
        // Built from the intent the row started, so its extras reach the policy page.
        PrivacyAndTermsOfUserActivity policy = Robolectric.buildActivity(PrivacyAndTermsOfUserActivity.class, privacy).setup().get();
        WebView webView = policy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", policy.getActionBar().getTitle());

        // A copy with this flag false selects the terms page. The unmodified intent shows the
        // privacy page.
        Intent terms = new Intent(privacy).putExtra("KEY_SHOW_PRIVACY", false);
        PrivacyAndTermsOfUserActivity termsScreen = Robolectric.buildActivity(PrivacyAndTermsOfUserActivity.class, terms).setup().get();
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) termsScreen.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("用户协议", termsScreen.getActionBar().getTitle());
        // The bar's up arrow closes the page, as the back button does.
        shadowOf(termsScreen).clickMenuItem(android.R.id.home);
        assertTrue(termsScreen.isFinishing());
    }
}
