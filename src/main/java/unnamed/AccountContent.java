package unnamed;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.repo.UserRepo;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The account screen of AccountActivity: the signed-in user (UserRepo.currentUser) with the pro
 * state UserRepo.isVip reports, and a log-out button; logging out asks the backend and, when it
 * succeeds, UserRepo forgets the user and the screen shows that nobody is signed in.
 */
public final class AccountContent implements Function2<Object, Object, Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(UserRepo.INSTANCE.currentUser(activity));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<User> user = (MutableValue<User>) rememberedValue;
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<String> message = (MutableValue<String>) rememberedValue;
            User current = user.getValue();
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.account_title, composer), composer);
                if (current == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.account_signed_out, composer), composer);
                } else {
                    ComposeWidgets.Text(current.getNickname() != null ? current.getNickname() : current.getId(), composer);
                    if (current.getEmail() != null) {
                        ComposeWidgets.Text(current.getEmail(), composer);
                    }
                    ComposeWidgets.Text(StringResources.stringResource(UserRepo.INSTANCE.isVip(activity)
                            ? R.string.pro_unlocked : R.string.pro_locked, composer), composer);
                    ComposeWidgets.Button(StringResources.stringResource(R.string.account_logout, composer), true, () -> {
                        GetProContent.background("account-logout", () -> {
                            Response<Unit> response = GetProContent.call((scope, continuation) -> UserRepo.INSTANCE.logout(activity, continuation));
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
}
