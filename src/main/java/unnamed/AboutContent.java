package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The About screen: the app's name, the first commit's rows (AboutScreenContent's cases 0 to 3: the
 * version, feedback mail, the QQ group, links, the filing number and the copyright), and the
 * privacy policy and terms of use.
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
        // Runs the body unless the composer reports it may skip. In that case the else branch must
        // skip to the group end, so the groups stay balanced.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(), composer);
                // Cases 0 to 3 inclusive, in this order, each as its own group.
                for (int caseIndex = 0; caseIndex <= 3; caseIndex++) {
                    AboutScreens.section(context, caseIndex, composer);
                }
                // The privacy screen is named by its class name, so this compiles without that
                // package. If the activity is absent at run time, startActivity throws
                // ActivityNotFoundException. The two URLs go as extras under these keys.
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
}
