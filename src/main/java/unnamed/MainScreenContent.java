package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * The main screen: whether the transfer server runs, the address a browser opens while it runs,
 * and a button that starts or stops it. The state comes from the activity's MainViewModel; the
 * button is disabled while a start or stop is under way (starting opens sockets, so it runs on the
 * IO dispatcher).
 */
public final class MainScreenContent implements Function2<Object, Object, Object> {
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MainViewModel viewModel = ((ComposeActivity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext)).getMainViewModel();
            MainViewModel.UiState state = (MainViewModel.UiState) StateFactory.collectAsState(viewModel.uiState, composer).getValue();
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<Boolean> switching = (MutableValue<Boolean>) rememberedValue;
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(state.serverRunning ? R.string.main_server_running : R.string.main_server_stopped, composer), composer);
                if (state.serverRunning) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.main_open_address, composer), composer);
                    ComposeWidgets.Text(viewModel.address(), composer);
                }
                ComposeWidgets.Button(StringResources.stringResource(state.serverRunning ? R.string.main_stop : R.string.main_start, composer),
                        !switching.getValue(), () -> {
                            switching.setValue(Boolean.TRUE);
                            boolean stop = state.serverRunning;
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
                                    switching.setValue(Boolean.FALSE);
                                }
                                return Unit.INSTANCE;
                            }, 0);
                        }, composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
