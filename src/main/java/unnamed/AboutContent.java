package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The About screen: the app's name and its version (from the package info), then one row per
 * action: feedback by mail, rating in the store and the about web page (AboutPageClickListener's
 * actions 0, 1 and 2), and the privacy policy and terms of use.
 */
public final class AboutContent implements Function2<Object, Object, Object> {
    /** The privacy and terms page of the maker's privacy package. */
    static final String PRIVACY_ACTIVITY = "io.github.pritavio.privacy.PrivacyAndTermsOfUserActivity";
    /** The pages it shows, shipped in the app's assets (the privacy policy is shown first). */
    static final String PRIVACY_URL = "file:///android_asset/privacy.html";
    static final String TERMS_URL = "file:///android_asset/terms.html";

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            IntArrayHolder holder = new IntArrayHolder(context);
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), composer);
                ComposeWidgets.Text(context.getString(R.string.about_version, versionName(context)), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.about_feedback, composer), true,
                        () -> new AboutPageClickListener(holder, 0).onClick(null), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.about_rate, composer), true,
                        () -> new AboutPageClickListener(holder, 1).onClick(null), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.about_page, composer), true,
                        () -> new AboutPageClickListener(holder, 2).onClick(null), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.about_privacy, composer), true,
                        () -> context.startActivity(new Intent().setClassName(context, PRIVACY_ACTIVITY)
                                .putExtra("KEY_PRIVACY_URL", PRIVACY_URL).putExtra("KEY_USER_TERMS_URL", TERMS_URL)), composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The installed version's name, or "" where the package manager doesn't know the package. */
    static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        }
        catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
