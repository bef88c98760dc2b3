package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action chosen by kind. Kind 23 is the received-files view model's notifier on the server
 * (LocalHttpServerManager.notifier): the paths deleted through the server are cleared from the
 * view model's records and list, with the messages that announced them (in the view model's
 * scope, as BackgroundTaskLambda kind 7 does).
 */
public final class TripleArgAction implements Function1<String[], Unit> {
    public final int kind;
    public final Object target;

    public TripleArgAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(String[] paths) {
        // The kind is not consulted here; the target must be a FileReceiveViewModel, or the cast
        // throws.
        FileReceiveViewModel viewModel = (FileReceiveViewModel) this.target;
        // Records are kept (and so cleared) only while received files are remembered.
        if (paths != null && ((Boolean) ((MutableLiveData2) AccessSettingManager.rememberFileReceive.getValue()).getValue()).booleanValue()) {
            // The job is launched and runs later, so invoke returns before the records are
            // cleared.
            CoroutineUtils.launch(ViewModelScopes.viewModelScope(viewModel), null, new FileTransferJob(viewModel, Arrays.asList(paths), null), 3);
        }
        return Unit.INSTANCE;
    }
}
