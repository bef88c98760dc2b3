package app.eleven.com.fastfiletransfer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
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

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    static TextView firstText(Activity activity) {
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no text");
    }

    static Intent click(Activity activity, String label) {
        for (View view : SdCardPermissionGrantActivityTest.views(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
                view.performClick();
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
        assertTrue(texts.toString(), texts.contains("Version 26.10.0"));
        assertTrue(texts.containsAll(List.of("Send feedback by mail", "Rate the app in the store",
                "About the app (web page)", "Privacy policy and terms of use")));
    }

    @Test
    public void rowsStartTheirIntents() {
        Activity activity = Robolectric.setupActivity(AboutActivity.class);

        Intent feedback = click(activity, "Send feedback by mail");
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());

        Intent page = click(activity, "About the app (web page)");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://blog.example/index.html?about.md"), page.getData());

        Intent privacy = click(activity, "Privacy policy and terms of use");
        assertEquals("io.github.pritavio.privacy.PrivacyAndTermsOfUserActivity", privacy.getComponent().getClassName());
    }

    @Test
    public void privacyRowOpensThePolicyPage_andTheTermsPageOnRequest() {
        Intent privacy = click(Robolectric.setupActivity(AboutActivity.class), "Privacy policy and terms of use");
        PrivacyAndTermsOfUserActivity policy = Robolectric.buildActivity(PrivacyAndTermsOfUserActivity.class, privacy).setup().get();
        WebView webView = policy.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("隐私政策", policy.getActionBar().getTitle());

        Intent terms = new Intent(privacy).putExtra("KEY_SHOW_PRIVACY", false);
        PrivacyAndTermsOfUserActivity termsScreen = Robolectric.buildActivity(PrivacyAndTermsOfUserActivity.class, terms).setup().get();
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) termsScreen.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("用户协议", termsScreen.getActionBar().getTitle());
        // The bar's up arrow closes the page, as the back button does.
        shadowOf(termsScreen).clickMenuItem(android.R.id.home);
        assertTrue(termsScreen.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOnlyWhereOneIsInstalled() {
        Activity activity = Robolectric.setupActivity(AboutActivity.class);
        assertNull(click(activity, "Rate the app in the store"));

        Uri details = Uri.parse("market://details?id=" + activity.getPackageName());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "store.example.Details";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, details), store);
        Intent rate = click(activity, "Rate the app in the store");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(details, rate.getData());
    }
}
