/*
 * Runs one of nineteen unrelated jobs, picked by kind, with target and argument cast to whatever
 * that kind expects. The jobs include broadcasting a text packet to socket clients, zipping
 * directories or a single file into a buffer, finishing a scheduled job, forcing a high-priority
 * upload, recording a finished file receive in the database and message list, and wiring
 * observers, providers and back callbacks. Kind 9 re-posts the work as kind 16 on the UI poster,
 * the only place where one kind leads to another. Passing objects of the wrong type for a kind
 * fails with a ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.util.LongSparseArray;

import app.eleven.com.fastfiletransfer.FFTApplication;
import app.eleven.com.fastfiletransfer.models.DeleteDTO;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;

public final class TaskRunnable2 implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * The parameters come in the order target, kind, argument, unlike the field order; for
     * example, kind 16 is built with the server manager as target and the path array as argument.
     */
    public TaskRunnable2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Under the set's lock, a provider is queued while values is still null and is resolved at
     * once after values exists, so a provider that arrives early is kept for later rather than
     * lost.
     */
    private final void addPending() {
        LazyProviderSet providerSet = (LazyProviderSet) this.target;
        ValueProvider valueProvider = (ValueProvider) this.argument;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pendingProviders.add(valueProvider);
            } else {
                providerSet.values.add(valueProvider.get());
            }
        }
    }

    /**
     * Installs valueProvider as the delegate only while the delegate still holds the NOT_PROVIDED
     * sentinel; a second call reports a failure and changes nothing.
     */
    private final void provide2() {
        DeferredProvider deferredProvider = (DeferredProvider) this.target;
        ValueProvider valueProvider = (ValueProvider) this.argument;
        if (deferredProvider.delegate != DeferredProvider.NOT_PROVIDED) {
            Logger2.fail("provide() can be called only once.");
            return;
        }
        ProviderHandler handler = null;
        // Takes the handler and sets the delegate in one locked step; the handler is then called
        // outside the lock, so its work does not run while the provider is held.
        synchronized (deferredProvider) {
            ProviderHandler current = deferredProvider.handler;
            deferredProvider.handler = null;
            deferredProvider.delegate = valueProvider;
            handler = current;
        }
        handler.handle(valueProvider);
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        int index = 0;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Kind 0 hands the sparse array to the consumer through FlowUtils.
                FlowUtils.processSparseArray((SparseArrayConsumer) obj2, (LongSparseArray) obj);
                return;
            case 1:
                SocketServer server = (SocketServer) obj2;
                String str = (String) obj;
                AccessSettingManager accessSettingManager = AccessSettingManager.INSTANCE;
                CategoryAccessSetting categoryAccessSetting = ((AccessSetting) AccessSettingManager.getCurrentAccessSettingFlow().getValue()).getCategoryAccessSetting();
                // Kind 1 sends only when the current category setting is fully accessible or
                // allows text messages; otherwise the text is dropped.
                if (categoryAccessSetting.getAccessOption() == AccessOption.FULLY_ACCESSIBLE || categoryAccessSetting.getTextMessageAccessible()) {
                    ArrayList clients = server.clients;
                    int clientCount = clients.size();
                    while (index < clientCount) {
                        ClientConnection connection = (ClientConnection) clients.get(index);
                        index++;
                        if (connection != null) {
                            // A new packet is built for each client from the text's bytes in the
                            // platform default charset; null client slots are skipped.
                            Packet packet = new Packet(PacketType.Text, str.getBytes());
                            try {
                                // Writing under the connection's lock keeps packets from other
                                // senders on the same connection from interleaving.
                                synchronized (connection) {
                                    packet.writeTo(connection.output);
                                }
                            } catch (IOException e) {
                                // A failed write is printed, and the loop goes on to the next
                                // client.
                                e.printStackTrace();
                            }
                        }
                    }
                    return;
                }
                return;
            case 2:
                TaskTracker tracker = (TaskTracker) obj2;
                Runnable runnable = (Runnable) obj;
                try {
                    // Kinds 2 and 17 do the same work with target and argument swapped; the
                    // finally block reports completion to the tracker even when the runnable
                    // throws.
                    runnable.run();
                    return;
                } finally {
                    tracker.finishTask();
                }
            case 3:
                // Kind 3 registers the back callback as an observer for the dispatcher's back
                // invoker.
                BackDispatcher._access$addObserverForBackInvoker((BackDispatcher) obj2, (BackCallback) obj);
                return;
            case 4:
                provide2();
                return;
            case 5:
                addPending();
                return;
            // Kind 6 stores FALSE under the key given as argument.
            case 6:
                ((FlagStore) obj2).update((String) obj, Boolean.FALSE);
                return;
            case 7:
                PriorityThreadConfig config = (PriorityThreadConfig) obj2;
                Runnable runnable2 = (Runnable) obj;
                // Kind 7 changes the priority, and the StrictMode policy if one is set, of
                // whichever thread runs this, then runs the wrapped task; neither setting is
                // restored afterwards.
                android.os.Process.setThreadPriority(config.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable2.run();
                return;
            case 8:
                Callable callable = (Callable) obj2;
                ResultFuture future = (CompletableResult) ((ReceivedCallback) obj).future;
                try {
                    // Kind 8 completes the future with the callable's result, or with any
                    // Exception it throws; Errors are not caught.
                    future.set(callable.call());
                    return;
                } catch (Exception e2) {
                    future.setException(e2);
                    return;
                }
            case 9:
                FileRequestHandler fileRequestHandler = (FileRequestHandler) obj2;
                DeleteDTO deleteDTO = (DeleteDTO) obj;
                LocalHttpServerManager localHttpServerManager = (LocalHttpServerManager) fileRequestHandler.tag;
                // Kind 9 does nothing when the handler's tag holds no manager; otherwise the
                // deleted paths are handed to kind 16 on the UI poster.
                if (localHttpServerManager != null) {
                    UiPoster.getInstance().post(new TaskRunnable2(localHttpServerManager, 16, deleteDTO.getPaths()));
                    return;
                }
                return;
            case 10:
                ZipBuffer zipBuffer = (ZipBuffer) obj2;
                ArrayList arrayList = (ArrayList) obj;
                ArchiveWriter archiveWriter = null;
                try {
                    // Kind 10 streams a zip archive into the buffer through a commons-compress zip
                    // output stream wrapped by the writer.
                    archiveWriter = new ArchiveWriter(Objects.requireNonNull(new ArchiveStreamFactory().createArchiveOutputStream("zip", new BufferOutputStream(zipBuffer))));
                    ArchiveOutputStream archiveOutputStream = (ArchiveOutputStream) archiveWriter.primary;
                    int size = arrayList.size();
                    while (index < size) {
                        Pair2 pair2 = (Pair2) arrayList.get(index);
                        index++;
                        String str2 = (String) pair2.first;
                        // The first value of each pair becomes a directory entry named with a
                        // trailing slash and is closed at once; every path in the pair's second
                        // value is then added under that prefix.
                        ArchiveEntry entry = archiveOutputStream.createArchiveEntry(new File(str2), str2 + "/");
                        entry.getClass();
                        archiveWriter.putArchiveEntry2(entry);
                        archiveOutputStream.closeArchiveEntry();
                        for (String str3 : (Iterable<String>) pair2.second) {
                            Clamp.addPathToZip(str2 + "/", str3, archiveWriter, 65536);
                        }
                    }
                } catch (Exception e3) {
                    // An exception stops adding entries but is only printed; the archive is still
                    // flushed and closed below once the writer exists.
                    e3.printStackTrace();
                }
                try {
                    archiveWriter.getClass();
                    ((ArchiveOutputStream) archiveWriter.primary).flush();
                    ((ArchiveOutputStream) archiveWriter.primary).close();
                    return;
                } catch (IOException e4) {
                    e4.printStackTrace();
                    return;
                }
            case 11:
                ZipBuffer zipBuffer2 = (ZipBuffer) obj2;
                File file = (File) obj;
                ArchiveWriter archiveWriter2 = null;
                try {
                    archiveWriter2 = new ArchiveWriter(Objects.requireNonNull(new ArchiveStreamFactory().createArchiveOutputStream("zip", new BufferOutputStream(zipBuffer2))));
                    // Kind 11 works like kind 10 for one path, added with an empty prefix and
                    // without a directory entry.
                    Clamp.addPathToZip("", file.getAbsolutePath(), archiveWriter2, 65536);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                try {
                    archiveWriter2.getClass();
                    ((ArchiveOutputStream) archiveWriter2.primary).flush();
                    ((ArchiveOutputStream) archiveWriter2.primary).close();
                    return;
                } catch (IOException e6) {
                    e6.printStackTrace();
                    return;
                }
            case 12:
                JobService jobService = (JobInfoSchedulerService) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                int staticValue = JobInfoSchedulerService.a;
                // Kind 12 ends the job with wantsReschedule set to false, so the scheduler does
                // not retry it.
                jobService.jobFinished(jobParameters, false);
                return;
            case 13:
                DataTransportSender dataTransportSender = (DataTransportSender) obj2;
                CountDownLatch countDownLatch = (CountDownLatch) obj;
                try {
                    TransportHolder holder = dataTransportSender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // Kind 13 forces an upload of the transport's context at HIGHEST priority; any
                    // Exception is ignored.
                    SendContext sendContext = ((SendContext) holder.baseContext).withPriority(priority);
                    SendRuntime.getInstance().uploader.upload(sendContext, 1);
                } catch (Exception unused) {
                }
                // The latch is counted down after the try, so a waiting thread is released whether
                // or not the upload threw an Exception.
                countDownLatch.countDown();
                return;
            // Kind 14 passes the loaded typeface to its receiver.
            case 14:
                ((TypefaceReceiver) obj2).onTypefaceLoaded((Typeface) obj);
                return;
            case 15:
                LocalHttpServerManager localHttpServerManager2 = (LocalHttpServerManager) obj2;
                File file2 = (File) obj;
                AccessSettingManager accessSettingManager2 = AccessSettingManager.INSTANCE;
                // Kind 15 records a finished file receive; this first part runs only while the
                // settings flow holds true.
                if (((Boolean) AccessSettingManager.getSettingsFlow().getValue()).booleanValue()) {
                    // A cache record row with expect_size 0 is inserted only when none exists for
                    // this path, so repeated calls do not duplicate it.
                    if (CacheRecord.find(file2.getAbsolutePath()) == null) {
                        File file3 = AppLog.baseDir;
                        String absolutePath = file2.getAbsolutePath();
                        CacheRecord.prepare();
                        SQLiteDatabase writableDatabase = DatabaseHelper.getInstance().getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("path", absolutePath);
                        contentValues.put("expect_size", (Long) 0L);
                        writableDatabase.insert("record", null, contentValues);
                    }
                    ReceivedCallback receivedCallback = localHttpServerManager2.appFolderHolder;
                    if (receivedCallback != null) {
                        // The received file is also delivered to the app-folder callback when one
                        // is registered.
                        receivedCallback.deliver(file2);
                    }
                }
                boolean z = MessageStore.initialized;
                Context context = localHttpServerManager2.context;
                context.getClass();
                ArrayList arrayList2 = MessageStore.messages;
                int messageCount = arrayList2.size();
                ChatMessage chatMessage = null;
                // Finds the first message whose extra equals the file path; the rest of kind 15 is
                // skipped when none matches.
                for (int j = 0; j < messageCount; j++) {
                    ChatMessage candidate = (ChatMessage) arrayList2.get(j);
                    if (FlowUtils.areEqual(candidate.extra, file2.getAbsolutePath())) {
                        chatMessage = candidate;
                        break;
                    }
                }
                if (chatMessage != null) {
                    chatMessage.state = ReceiveState.RECEIVE_FINISH;
                    FileInfo fileInfo = chatMessage.attachment;
                    if (fileInfo != null) {
                        Uri uri = fileInfo.uri;
                        String str4 = fileInfo.mimeType;
                        // For a video mime type such as "video/mp4", the attachment is rebuilt
                        // with the width, height and duration read from its uri.
                        if (TextMatching.startsWith(str4, "video", false)) {
                            VideoInfo videoDimensionsFromUri = MediaUtils.getVideoDimensionsFromUri(context, uri);
                            chatMessage.attachment = new FileInfo(uri, fileInfo.name, fileInfo.size, str4, videoDimensionsFromUri.width, videoDimensionsFromUri.height, videoDimensionsFromUri.duration);
                        }
                    }
                    // Creates the message table if it is absent, so the update below has a table
                    // to act on in a fresh database.
                    DatabaseHelper.getInstance().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement, content text, sender integer, type integer, fileName text, timestamp integer, filePath text, receiveState integer default 0, receivedSize integer default 0);");
                    SQLiteDatabase writableDatabase2 = DatabaseHelper.getInstance().getWritableDatabase();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("content", chatMessage.content);
                    // sender and type are stored as 0 for ME and TEXT, and as 1 for anything else.
                    contentValues2.put("sender", Integer.valueOf(chatMessage.sender == MessageSender.ME ? 0 : 1));
                    contentValues2.put("type", Integer.valueOf(chatMessage.type == MessageType.TEXT ? 0 : 1));
                    contentValues2.put("timestamp", Long.valueOf(chatMessage.createdTime));
                    contentValues2.put("filePath", chatMessage.extra);
                    contentValues2.put("receiveState", Integer.valueOf(chatMessage.state.code));
                    contentValues2.put("receivedSize", Long.valueOf(chatMessage.updatedTime));
                    // Only the row whose id matches the message is updated; no row is inserted
                    // when it is missing.
                    writableDatabase2.update("message", contentValues2, "id=?", new String[]{String.valueOf(chatMessage.id)});
                    FileInfo fileInfo2 = chatMessage.attachment;
                    boolean isImage = fileInfo2 != null ? TextMatching.startsWith(fileInfo2.mimeType, "image", false) : false;
                    // The image goes to the clipboard only when the clipboard option is on, the
                    // attachment's mime type starts with "image", and the application instance
                    // exists.
                    if (MessageStore.clipboardEnabled && chatMessage.attachment != null && isImage) {
                        Context context2 = FFTApplication.instance;
                        if (context2 != null) {
                            ContentResolver contentResolver = context2.getContentResolver();
                            FileInfo fileInfo3 = chatMessage.attachment;
                            fileInfo3.getClass();
                            String str5 = fileInfo3.name;
                            FileInfo fileInfo4 = chatMessage.attachment;
                            fileInfo4.getClass();
                            ClipData newUri = ClipData.newUri(contentResolver, str5, fileInfo4.uri);
                            ClipboardManager clipboardManager = MessageStore.clipboardManager;
                            if (clipboardManager == null) {
                                // Reports clipboardManager as uninitialized instead of
                                // dereferencing null.
                                FlowUtils.throwUninitialized("clipboardManager");
                                throw null;
                            }
                            clipboardManager.setPrimaryClip(newUri);
                            if (FFTApplication.instance != null) {
                                // Posts a UiRunnable built with 4 to the UI poster once the clip
                                // is set.
                                UiPoster.getInstance().post(new UiRunnable(4));
                            }
                        }
                    }
                    ArrayList listeners = MessageStore.listeners;
                    int listenerCount = listeners.size();
                    // index is still 0 here because the search above used its own counter; every
                    // listener is told about the updated message.
                    while (index < listenerCount) {
                        Object listener = listeners.get(index);
                        index++;
                        ((LoadListener) listener).onUpdated(chatMessage);
                    }
                    return;
                }
                return;
            case 16:
                LocalHttpServerManager localHttpServerManager3 = (LocalHttpServerManager) obj2;
                String[] strArr = (String[]) obj;
                DownloadCallback downloadCallback = localHttpServerManager3.notifier;
                if (downloadCallback != null) {
                    FileReceiveViewModel fileReceiveViewModel = (FileReceiveViewModel) downloadCallback.payload;
                    // Kind 16 starts a coroutine in the view model's scope that handles the path
                    // array; nothing happens when there is no notifier.
                    CoroutineUtils.startCoroutineWithDefaults(ViewModelScopes.scopeOf(fileReceiveViewModel), null, new BackgroundTaskLambda(strArr, fileReceiveViewModel, null, 7), 3);
                    return;
                }
                return;
            case 17:
                Runnable runnable3 = (Runnable) obj2;
                TaskTracker tracker2 = (TaskTracker) obj;
                try {
                    runnable3.run();
                    return;
                } finally {
                    tracker2.finishTask();
                }
            default:
                ObserverBinding binding = (ObserverBinding) obj2;
                ObserverHost host = (ObserverHost) obj;
                // Any other kind attaches the binding to the host and registers it as an observer,
                // unless the binding is already closed.
                if (!binding.closed) {
                    binding.host = host;
                    host.addObserver(binding);
                    return;
                }
                return;
        }
    }
}
