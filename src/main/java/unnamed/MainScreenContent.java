package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.ui.AccessSettingActivity;
import app.eleven.com.fastfiletransfer.ui.AccountActivity;
import app.eleven.com.fastfiletransfer.ui.AppearanceActivity;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;
import app.eleven.com.fastfiletransfer.ui.GetProActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * The main screen: whether the transfer server runs, the address a browser opens while it runs,
 * and a button that starts or stops it. The state comes from the activity's MainViewModel; the
 * button is disabled while a start or stop is under way (starting opens sockets, so it runs on the
 * IO dispatcher). Below it the first commit's settings page: the sections of AboutScreenContent's
 * cases 16, default and 17 (its last row opens About). Then buttons open the access settings,
 * appearance, account and pro screens, which no row of that page opens.
 */
public final class MainScreenContent implements Function2<Object, Object, Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When this is false, the else branch has to skip to the group end so the composition
        // stays in line.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // LocalContext must be a ComposeActivity here, or the cast throws.
            ComposeActivity activity = (ComposeActivity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            MainViewModel viewModel = activity.getMainViewModel();
            MainViewModel.UiState state = (MainViewModel.UiState) StateFactory.collectAsState(viewModel.uiState, composer).getValue();
            Object rememberedValue = composer.rememberedValue();
            // Created only on the first composition; later passes get the same flag back.
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            // True while a start or stop is under way; the button is disabled then, so a second
            // tap can't queue another one.
            MutableValue<Boolean> switching = (MutableValue<Boolean>) rememberedValue;
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(state.serverRunning ? R.string.main_server_running : R.string.main_server_stopped, composer), composer);
                if (state.serverRunning) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.main_open_address, composer), composer);
                    // Only while running; address() is null while the server is stopped.
                    IpAddressContent.IpAddress(viewModel.address(), composer);
                }
                ComposeWidgets.Button(StringResources.stringResource(state.serverRunning ? R.string.main_stop : R.string.main_start, composer),
                        !switching.getValue(), () -> {
                            switching.setValue(Boolean.TRUE);
                            // Taken at tap time: the state the user saw decides between stop and
                            // start, even if it changes before the coroutine runs.
                            boolean stop = state.serverRunning;
                            // On the IO dispatcher because starting blocks while the sockets are
                            // opened.
                            CoroutineUtils.launch(ViewModelScopes.viewModelScope(viewModel), Dispatchers.getIO(), (scope, continuation) -> {
                                try {
                                    if (stop) {
                                        viewModel.stopServer();
                                    }
                                    else {
                                        viewModel.startServer();
                                    }
                                }
                                finally {
                                    // In finally, so the button is enabled again even when a start
                                    // or stop throws.
                                    switching.setValue(Boolean.FALSE);
                                }
                                return Unit.INSTANCE;
                            }, 0);
                        }, composer);
                // Sections show in call order, 16, 18 and then 17; 17 comes last because its last
                // row opens About.
                AboutScreens.section(activity, 16, composer);
                AboutScreens.section(activity, 18, composer);
                AboutScreens.section(activity, 17, composer);
                // The ways to the settings, account and pro screens.
                open(activity, R.string.access_setting_title, AccessSettingActivity.class, composer);
                open(activity, R.string.main_appearance, AppearanceActivity.class, composer);
                open(activity, R.string.account_title, AccountActivity.class, composer);
                open(activity, R.string.pro_title, GetProActivity.class, composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static void open(Activity activity, int label, Class<? extends Activity> screen, Composer composer) {
        // These buttons are always enabled.
        ComposeWidgets.Button(StringResources.stringResource(label, composer), true, () -> activity.startActivity(new Intent(activity, screen)), composer);
    }
}
