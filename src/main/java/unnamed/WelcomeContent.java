package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The welcome (privacy consent) screen: agreeing stores "agree_privacy" (LauncherActivity then
 * goes straight to the main screen) and opens the main screen; disagreeing asks, in a dialog,
 * whether to leave the app.
 */
public final class WelcomeContent implements Function2<Object, Object, Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The composition's context is cast to Activity, so this screen must be hosted
            // directly in an Activity.
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedValue = composer.rememberedValue();
            // Whether the leave dialog is shown is remembered across recompositions and starts
            // false.
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<Boolean> askToLeave = (MutableValue<Boolean>) rememberedValue;
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.welcome_title, composer), composer);
                ComposeWidgets.Text(StringResources.stringResource(R.string.welcome_message, composer), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.welcome_agree, composer), true, () -> {
                    // The consent is stored before the screen closes; apply() writes it in the
                    // background.
                    CoroutineUtils.preferences(activity).edit().putBoolean("agree_privacy", true).apply();
                    activity.startActivity(new Intent(activity, ComposeActivity.class));
                    // The welcome activity finishes so Back does not return to it from the main
                    // screen.
                    activity.finish();
                }, composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.welcome_disagree, composer), true,
                        () -> askToLeave.setValue(Boolean.TRUE), composer);
            });
            // The dialog shows while the flag is true. Exit finishes the activity; Back clears the
            // flag and keeps the screen.
            if (askToLeave.getValue()) {
                ComposeWidgets.AlertDialog(StringResources.stringResource(R.string.welcome_disagree_title, composer),
                        StringResources.stringResource(R.string.welcome_disagree_message, composer),
                        StringResources.stringResource(R.string.welcome_exit, composer), activity::finish,
                        StringResources.stringResource(R.string.welcome_back, composer), () -> askToLeave.setValue(Boolean.FALSE), composer);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
