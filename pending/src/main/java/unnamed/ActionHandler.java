/*
 * Adapts one callback to three jobs chosen by kind: handling a Request, updating a ReceivedFile in
 * a FileReceiveViewModel, or registering click listeners on a ListenerRegistry. The target and
 * extra given to the constructor are cast according to kind, so each kind must be built with
 * matching types. Within each kind, enabled picks the branch. Every path returns
 * UnitValue.INSTANCE, so callers get no data back.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionHandler implements Callback {
    /**
     * Chooses the branch inside each kind; its meaning differs per kind (dispatch vs open, record
     * vs navigate, enable vs disable keys).
     */
    public final boolean enabled;
    public final Object extra;
    public final Object target;
    public final int kind;

    public ActionHandler(final int kind, final Object target, final Object extra, final boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object map(final Object o) {
        final int kind = this.kind;
        final UnitValue instance = UnitValue.INSTANCE;
        final boolean enabled = this.enabled;
        final Object extra = this.extra;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final Module module = (Module)target;
                final Context context = (Context)extra;
                final Request request = (Request)o;
                // Calling getClass throws NullPointerException for a null argument before any
                // branch runs.
                request.getClass();
                if (enabled) {
                    module.dispatch(request);
                    return instance;
                }
                // Only FILE and FILES open anything; any other message kind returns without
                // action.
                final MessageType messageType = request.kind;
                if (messageType == MessageType.FILE) {
                    final FileInfo file = request.file;
                    file.getClass();
                    DelayUtil.openFile(context, file.path);
                }
                else if (messageType == MessageType.FILES) {
                    final List files = request.files;
                    files.getClass();
                    // For a multi-file request only the first file's path is opened.
                    DelayUtil.openFile(context, ((FileInfo)CollectionUtils.first(files)).path);
                }
                return instance;
            }
            case 1: {
                final FileReceiveViewModel viewModel = (FileReceiveViewModel)target;
                final Context context = (Context)extra;
                final ReceivedFile receivedFile = (ReceivedFile)o;
                receivedFile.getClass();
                // When disabled, the file goes to navigation and the view model is not touched.
                if (!enabled) {
                    ReceiveNavigation.navigate(context, receivedFile);
                    return instance;
                }
                // An already handled file is reverted: its id leaves handledIds and its list entry
                // is replaced by a copy.
                if (receivedFile.handled) {
                    final long id = receivedFile.id;
                    viewModel.handledIds.remove(Long.valueOf(id));
                    final MutableLiveData2 files = viewModel.files;
                    final Iterator iterator = ((List)files.getValue()).iterator();
                    int index = 0;
                    // Linear search by id that leaves index at the match or at -1; for ids [5, 7,
                    // 9] and id 7 it stops with index 1.
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((ReceivedFile)iterator.next()).id == id) {
                            break;
                        }
                        ++index;
                    }
                    if (index != -1) {
                        // The replacement goes into a copied list handed to update, so the current
                        // list value is never edited in place.
                        final ArrayList copy = CollectionUtils.copy((Collection)files.getValue());
                        copy.set(index, ReceivedFile.copy((ReceivedFile)copy.get(index), 0L, false, 63));
                        files.update(null, copy);
                    }
                    return instance;
                }
                // Not yet handled, so the view model records it as received.
                viewModel.markReceived(receivedFile);
                return instance;
            }
            default: {
                final ViewModelHolder holder = (ViewModelHolder)target;
                final LaunchScope scope = (LaunchScope)extra;
                final ListenerRegistry listenerRegistry = (ListenerRegistry)o;
                // Enabled registers under the two enable keys with click codes 0 and 1; disabled
                // uses the two disable keys with codes 2 and 3, all sharing the same holder and
                // scope.
                if (enabled) {
                    listenerRegistry.register(PermissionKeys.KEY_ENABLE, new ListenerWrapper(null, new ClickHandler(holder, scope, 0)));
                    listenerRegistry.register(PermissionKeys.KEY_ENABLE_SECOND, new ListenerWrapper(null, new ClickHandler(holder, scope, 1)));
                    return instance;
                }
                listenerRegistry.register(PermissionKeys.KEY_DISABLE, new ListenerWrapper(null, new ClickHandler(holder, scope, 2)));
                listenerRegistry.register(PermissionKeys.KEY_DISABLE_SECOND, new ListenerWrapper(null, new ClickHandler(holder, scope, 3)));
                return instance;
            }
        }
    }
}
