package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.repo.UserRepo;
import app.eleven.com.fastfiletransfer.repo.models.AppleLoginRequest;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest;
import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;
import app.eleven.com.fastfiletransfer.ui.LoginWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The account screen of AccountActivity: the signed-in user (UserRepo.currentUser) with the pro
 * state UserRepo.isVip reports, and a log-out button; logging out asks the backend and, when it
 * succeeds, UserRepo forgets the user and the screen shows that nobody is signed in. Signed out,
 * it offers the two sign-in screens (WeChat on the web, Apple), whose result signs in.
 */
public final class AccountContent implements Function2<Object, Object, Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // Remembered across recompositions, so the user is read from UserRepo only on the
            // first composition; later changes arrive through setValue.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(UserRepo.INSTANCE.currentUser(activity));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<User> user = (MutableValue<User>) rememberedValue;
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                // An empty message means there is nothing to show.
                rememberedValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<String> message = (MutableValue<String>) rememberedValue;
            // The launcher hands each sign-in screen's result to signIn.
            ResultLauncher launcher = ResultLauncher.remember(result -> {
                signIn(activity, (ResultData) result, user, message);
                return Unit.INSTANCE;
            }, composer);
            User current = user.getValue();
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.account_title, composer), composer);
                if (current == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.account_signed_out, composer), composer);
                    ComposeWidgets.Button(StringResources.stringResource(R.string.account_sign_in_wechat, composer), true,
                            () -> launcher.launch(new Intent(activity, LoginWebViewActivity.class)), composer);
                    ComposeWidgets.Button(StringResources.stringResource(R.string.account_sign_in_apple, composer), true,
                            () -> launcher.launch(new Intent(activity, LoginInWithAppleActivity.class)), composer);
                } else {
                    // Shows the id when the user has no nickname.
                    ComposeWidgets.Text(current.getNickname() != null ? current.getNickname() : current.getId(), composer);
                    if (current.getEmail() != null) {
                        ComposeWidgets.Text(current.getEmail(), composer);
                    }
                    ComposeWidgets.Text(StringResources.stringResource(UserRepo.INSTANCE.isVip(activity)
                            ? R.string.pro_unlocked : R.string.pro_locked, composer), composer);
                    ComposeWidgets.Button(StringResources.stringResource(R.string.account_logout, composer), true, () -> {
                        // Logging out runs in the background. Afterwards the user is read again
                        // from UserRepo rather than set to null, so a failed logout keeps the user
                        // on screen.
                        GetProContent.background("account-logout", () -> {
                            Response<Unit> response = GetProContent.call((scope, continuation) -> UserRepo.INSTANCE.logout(activity, continuation));
                            // A failed response with a null message shows as the text "null".
                            message.setValue(response.isSuccessful() ? "" : String.valueOf(response.getMessage()));
                            user.setValue(UserRepo.INSTANCE.currentUser(activity));
                        });
                    }, composer);
                }
                if (!message.getValue().isEmpty()) {
                    ComposeWidgets.Text(message.getValue(), composer);
                }
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A sign-in screen's result: its credential (the WeChat web code, or the Apple identity token)
     * signs in at the backend, and the screen shows the user it answers with (or its message).
     */
    static void signIn(Activity activity, ResultData result, MutableValue<User> user, MutableValue<String> message) {
        // A cancelled screen, or one that returns no data, leaves the screen as it was.
        if (result.resultCode != Activity.RESULT_OK || result.data == null) {
            return;
        }
        String code = result.data.getStringExtra("code");
        String idToken = result.data.getStringExtra("id_token");
        if (code == null && idToken == null) {
            return;
        }
        GetProContent.background("account-login", () -> {
            // When both are present, the WeChat code wins; the Apple token is used only when there
            // is no code.
            Response<User> response = code != null
                    ? GetProContent.call((scope, continuation) -> UserRepo.INSTANCE.login(activity,
                            new WeChatLoginRequest(code, deviceId(activity), true), continuation))
                    : GetProContent.call((scope, continuation) -> UserRepo.INSTANCE.loginWithApple(activity,
                            new AppleLoginRequest(idToken, deviceId(activity)), continuation));
            message.setValue(response.isSuccessful() ? "" : String.valueOf(response.getMessage()));
            user.setValue(UserRepo.INSTANCE.currentUser(activity));
        });
    }

    /** The device's id for the backend (Settings.Secure.ANDROID_ID), "" where it has none. */
    static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without an ANDROID_ID, the backend receives an empty device id.
        return id == null ? "" : id;
    }
}
