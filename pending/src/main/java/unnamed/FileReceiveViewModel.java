package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds the received-file list and the selecting, refreshing and downloading flags; registers with
 * the local server and analytics on creation and unregisters in onCleared.
 */
public final class FileReceiveViewModel extends BaseViewModel implements LoadListener {
	public final String tag = "FileReceivedViewModel";

	public final MutableValue files = ValueStates.create(EmptyItemList.INSTANCE);
	/**
	 * Exposed under a second name; both fields refer to the same state object.
	 */
	public final MutableValue visibleFiles = files;
	public final MutableValue selecting = ValueStates.create(Boolean.FALSE);
	public final IdSet handledIds = new IdSet();

	public final MutableValue refreshing = ValueStates.create(Boolean.FALSE);
	public final MutableValue refreshingView = refreshing;
	public final MutableValue downloading = ValueStates.create(Boolean.FALSE);
	public final MutableValue downloadingView = downloading;
	public final EventStream events = EventStreams.create(0, 7, null);
	public final EventStream eventsView = events;

	public final MutableValue ready = ValueStates.create(Boolean.FALSE);
	public final MutableValue readyView = ready;

	public FileReceiveViewModel() {
		SingleArgAction appFolderHolder = new SingleArgAction(27, this);
		TripleArgAction notifier = new TripleArgAction(23, this);

		loadFiles();
		// These hooks keep a reference to this view model until onCleared nulls them.
		LocalHttpServerManager.getInstance().appFolderHolder = appFolderHolder;
		LocalHttpServerManager.getInstance().notifier = notifier;
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new AppSuspendBlock(this, null, 5), 3);
		Analytics.addListener(this);
	}

	public final void onCleared() {
		LocalHttpServerManager.getInstance().appFolderHolder = null;
		LocalHttpServerManager.getInstance().notifier = null;
		Analytics.listeners.remove(this);
	}

	@Override
	public void onStarted() {
		loadFiles();
	}

	@Override
	public void onLoaded(ChatMessage message) {
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new BackgroundTaskLambda(message, this, null, 8), 3);
	}

	@Override
	public void onUpdated(ChatMessage message) {
	}

	@Override
	public void onRemoved(ChatMessage message) {
	}

	@Override
	public void onCancelled() {
	}

	public void loadFiles() {
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new BackgroundJob(this, null, 5), 3);
	}

	public void sendFiles(final List list) {
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new FileTransferJob(this, list, null), 3);
	}

	public void receiveFiles(final List list) {
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new FileTransferJob(list, this, null), 3);
	}

	public void markReceived(final ReceivedFile file) {
		// handledIds makes this a no-op for an id already marked, until clearSelection empties the
		// set.
		final long id = file.id;

		if (handledIds.contains(id)) {
			return;
		}

		handledIds.add(id);
		MutableValue flow = files;
		int updateIndex = -1;
		int index = 0;

		// Finds the first file with a matching id; if none matches, the id stays recorded but the
		// list is untouched.
		for (ReceivedFile oldFile : (List<ReceivedFile>) flow.getValue()) {
			if (oldFile.id == id) {
				updateIndex = index;
				break;
			}

			index++;
		}

		if (updateIndex != -1) {
			// A fresh list is published rather than mutating the current value.
			ArrayList list = CollectionUtils.toArrayList((Collection) flow.getValue());
			ReceivedFile newFile = (ReceivedFile) list.get(updateIndex);
			newFile = ReceivedFile.copy(newFile, 0L, true, 63);
			list.set(updateIndex, newFile);
			flow.update(null, list);
		}
	}

	public void clearSelection() {
		// Resets the handled ids so files can be marked again, and republishes every file copied
		// with the flag set to false.
		handledIds.clear();
		final MutableValue flow = files;
		Iterable oldList = (Iterable) flow.getValue();
		ArrayList tempList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(oldList));

		for (ReceivedFile file : (Iterable<ReceivedFile>) oldList) {
			file = ReceivedFile.copy(file, 0L, false, 63);
			tempList.add(file);
		}

		flow.update(null, tempList);
	}

	public void setDownloading(final boolean isDownloading) {
		downloading.update(null, isDownloading);
	}

	public void setSelecting(final boolean isSelecting) {
		selecting.update(null, isSelecting);

		// Leaving selection mode also clears every file's mark.
		if (!isSelecting) {
			clearSelection();
		}
	}

	public void setRefreshing(final boolean isRefreshing) {
		refreshing.update(null, isRefreshing);
	}
}
