/*
 * Shows either the privacy policy or the terms of use in a WebView, picked by the KEY_SHOW_PRIVACY
 * intent extra. Both URLs come from intent extras. A toolbar titled to match the page offers an up
 * arrow that acts as back.
 */
package io.github.pritavio.privacy;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.eleven.com.fastfiletransfer.R;

public final class PrivacyAndTermsOfUserActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_and_terms_of_user);

        // The flag defaults to true, so an intent without it shows the privacy policy.
        boolean isPolicy = getIntent().getBooleanExtra("KEY_SHOW_PRIVACY", true);
        String privacyUrl = getIntent().getStringExtra("KEY_PRIVACY_URL");
        String termsOfUseUrl = getIntent().getStringExtra("KEY_USER_TERMS_URL");

        WebView webView = findViewById(R.id.web_view);
        if (isPolicy) {
            webView.loadUrl(privacyUrl);
        } else {
            webView.loadUrl(termsOfUseUrl);
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Chinese titles for privacy policy and user agreement, matching the page loaded
            // above.
            String title = isPolicy ? "隐私政策" : "用户协议";
            actionBar.setTitle(title);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is consumed as a back
        // press. Other items go to the superclass.
        if (item != null && item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
