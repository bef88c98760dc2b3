/*
 * Holds the received-file list and several UI flags as state flows, fed from the local HTTP server
 * and from Analytics. Construction registers two callbacks on the LocalHttpServerManager singleton
 * and adds this object as an Analytics listener. onCleared removes them again, so neither keeps a
 * reference once the model is gone. Loads and transfers run as coroutines in viewModelScope, while
 * markReceived and clearSelection rewrite the file list by copying its entries with a changed
 * flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FileReceiveViewModel extends BaseViewModel implements LoadListener {
	public final String tag = "FileReceivedViewModel";

	public final MutableStateFlow files = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
	/**
	 * Each view field below is the same flow instance as its mutable field, so writes are seen
	 * through both.
	 */
	public final MutableStateFlow visibleFiles = files;
	public final MutableStateFlow selecting = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	public final HashSet<Long> handledIds = new HashSet<>();

	public final MutableStateFlow refreshing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	public final MutableStateFlow refreshingView = refreshing;
	public final MutableStateFlow downloading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	public final MutableStateFlow downloadingView = downloading;
	/**
	 * There is no replay and no buffer: emit suspends until every current collector takes the
	 * value, and with no collectors the value is dropped.
	 */
	public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
	public final MutableSharedFlow eventsView = events;

	public final MutableStateFlow ready = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	public final MutableStateFlow readyView = ready;

	public FileReceiveViewModel() {
		SingleArgAction appFolderHolder = new SingleArgAction(27, this);
		TripleArgAction notifier = new TripleArgAction(23, this);

		// Together with the launch below, construction starts two BackgroundJob loads.
		loadFiles();
		LocalHttpServerManager.getInstance().appFolderHolder = appFolderHolder;
		LocalHttpServerManager.getInstance().notifier = notifier;
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new BackgroundJob(this, null, 5), 3);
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
		// Wraps the message extra in a one-element list, with the same argument order as
		// receiveFiles.
		CoroutineUtils.launch(ViewModelScopes.viewModelScope(this), null, new FileTransferJob(CollectionsKt.listOf(message.extra), this, null), 3);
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
		final long id = file.id;

		if (handledIds.contains(id)) {
			return;
		}

		// The id is recorded even when no file matches, so later calls with that id return early.
		handledIds.add(id);
		MutableStateFlow flow = files;
		int updateIndex = -1;
		int index = 0;

		for (ReceivedFile oldFile : (List<ReceivedFile>) flow.getValue()) {
			if (oldFile.id == id) {
				updateIndex = index;
				break;
			}

			index++;
		}

		if (updateIndex != -1) {
			ArrayList list = new ArrayList((Collection) flow.getValue());
			ReceivedFile newFile = (ReceivedFile) list.get(updateIndex);
			newFile = ReceivedFile.copy(newFile, 0L, true, 63);
			list.set(updateIndex, newFile);
			// A new list is assigned because the state flow ignores values equal to the current
			// one.
			flow.setValue(list);
		}
	}

	public void clearSelection() {
		handledIds.clear();
		final MutableStateFlow flow = files;
		Iterable oldList = (Iterable) flow.getValue();
		// Presizes the list to the old size, or to 10 when the value is not a Collection.
		ArrayList tempList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldList, 10));

		for (ReceivedFile file : (Iterable<ReceivedFile>) oldList) {
			file = ReceivedFile.copy(file, 0L, false, 63);
			tempList.add(file);
		}

		flow.setValue(tempList);
	}

	public void setDownloading(final boolean isDownloading) {
		downloading.setValue(isDownloading);
	}

	public void setSelecting(final boolean isSelecting) {
		selecting.setValue(isSelecting);

		// Turning selecting off also empties handledIds and sets the copied flag to false on every
		// file.
		if (!isSelecting) {
			clearSelection();
		}
	}

	public void setRefreshing(final boolean isRefreshing) {
		refreshing.setValue(isRefreshing);
	}
}
