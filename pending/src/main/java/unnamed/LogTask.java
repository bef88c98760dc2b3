/*
 * A Runnable that dispatches on $task to one of many small jobs, each casting the single payload
 * to the type its case expects, so a mismatched task and payload throws ClassCastException. The
 * jobs include running a connection task, recreating an activity across API levels, driving
 * measure/layout and semantics checks, emitting content-capture disappear and appear events,
 * notification updates, one-shot runnables, appending to a rolling log file, loading an emoji
 * font, lifecycle pause/stop dispatch, logging a chat message, showing the soft keyboard, applying
 * queued keyboard commands and flushing pending keys. Cases share nothing but the payload and the
 * static state of helper classes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.eleven.com.fastfiletransfer.models.MessageDTO;

import io.github.pritavio.aboutpage.AboutActivity;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class LogTask implements Runnable {

    /**
     * Values 0 to 16 each have their own case in run; any other value falls to the default, which
     * treats the payload as an ImageLoaderBuilder.
     */
    public final int $task;
    public final Object payload;

    public LogTask(int i, Object obj) {
        this.$task = i;
        this.payload = obj;
    }

    // Writes the key map to the store when it changed since the last write.
    private final void flushPendingKeys() {
        PendingKeyStore pendingKeyStore = (PendingKeyStore) this.payload;
        AtomicReference pendingWrite = (AtomicReference) pendingKeyStore.pendingWrite;
        Map map = null;
        pendingWrite.set(null);
        // Reading the marked map and clearing the mark happen together under the store's monitor,
        // so no code that also synchronizes on the store can mark a change between the two steps;
        // the write itself runs outside the lock.
        synchronized (pendingKeyStore) {
            if (((AtomicMarkableReference) pendingKeyStore.keysRef).isMarked()) {
                map = ((KeyValueMap) ((AtomicMarkableReference) pendingKeyStore.keysRef).getReference()).toMap();
                AtomicMarkableReference keysRef = (AtomicMarkableReference) pendingKeyStore.keysRef;
                // Keeps the same map but clears the mark, so a second flush with no new changes
                // finds the mark unset and writes nothing.
                keysRef.set((KeyValueMap) keysRef.getReference(), false);
            }
        }
        if (map != null) {
            MetadataOwner owner = (MetadataOwner) pendingKeyStore.owner;
            ((MetadataStore) owner.store).writeKeys(owner.sessionId, map, pendingKeyStore.isInternal);
        }
    }

    @Override
    public final void run() {
        // i is reused: as the API 26/27 flag in case 1 and as the command index in case 15.
        int i = 0;
        int i2 = this.$task;
        Object obj = this.payload;
        switch (i2) {
            case 0:
                ((ConnectionTask) obj).execute();
                return;
            case 1:
                Activity activity = (Activity) obj;
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHelper.mainHandler;
                    Method method = RecreateHelper.relaunchMethod;
                    int i3 = Build.VERSION.SDK_INT;
                    // On API 28 and later, plain recreate is enough.
                    if (i3 >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26/27 the activity is relaunched through the reflected method.
                    if ((i3 != 26 && i3 != 27) || method != null) {
                        // When neither stop method was found, the reflective path is skipped in
                        // favour of plain recreate.
                        if (RecreateHelper.performStopThreeArgs == null && RecreateHelper.performStopTwoArgs == null) {
                            activity.recreate();
                            return;
                        }
                        try {
                            // Token and main thread are read through reflected fields; if either
                            // is null, or any Throwable is thrown along the way, control reaches
                            // the plain recreate below.
                            Object obj2 = RecreateHelper.tokenField.get(activity);
                            if (obj2 != null) {
                                Object obj3 = RecreateHelper.mainThreadField.get(activity);
                                if (obj3 != null) {
                                    Application application = activity.getApplication();
                                    // The lifecycle callbacks are registered and a task holding
                                    // the token is posted before the relaunch; the finally block
                                    // posts a second task with the application and callbacks
                                    // whether the relaunch succeeds or throws.
                                    RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                    handler.post(new RunnableTask(recreateCallbacks, 2, obj2));
                                    // The flag is 1 only on API 26/27, which selects the reflected
                                    // invoke; other versions call recreate while the callbacks are
                                    // registered.
                                    i = (i3 != 26 && i3 != 27) ? 0 : 1;
                                    try {
                                        if (i != 0) {
                                            method.invoke(obj3, obj2, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new RunnableTask(application, 3, recreateCallbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable unused) {
                        }
                        activity.recreate();
                        return;
                    }
                    activity.recreate();
                    return;
                }
                return;
            case 2:
                LayoutRequest layoutRequest = (LayoutRequest) obj;
                // Each step has its own trace section closed in finally; areUpdatesScheduled is
                // cleared only after both steps return, so an exception in either leaves it true.
                Trace.beginSection("measureAndLayout");
                try {
                    layoutRequest.measureAndLayoutDelegate.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    layoutRequest.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                layoutRequest.areUpdatesScheduled = false;
                return;
            case 3:
                ContentCaptureRequest contentCaptureRequest = (ContentCaptureRequest) obj;
                boolean enabled = contentCaptureRequest.isContentCaptureEnabled();
                AndroidOwner androidOwner = contentCaptureRequest.androidOwner;
                // Nothing runs when content capture is disabled; otherwise all the work sits in
                // one outer trace section that is closed in finally.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        androidOwner.measureAndLayout(true);
                        IdSetBuffer idSetBuffer = contentCaptureRequest.idsDisappearedBuffer;
                        int[] elements = idSetBuffer.elements;
                        long[] jArr = idSetBuffer.metadata;
                        // length is the index of the last metadata word scanned, so the final word
                        // is never read; an array of fewer than two words skips the scan entirely.
                        int length = jArr.length - 2;
                        // Walks the occupied slots of the id set, eight per metadata word.
                        if (length >= 0) {
                            int i4 = 0;
                            while (true) {
                                long j = jArr[i4];
                                // A word is skipped when every byte has its high bit set and low
                                // bit clear; since an occupied slot's byte is below 128, such a
                                // word holds no occupied slot.
                                if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // i5 is 8 for every word before the last scanned one and 7 for
                                    // the last: with i4 == length, ~0 >>> 31 is 1, giving 8-1.
                                    // After a word read with 7 slots the loop breaks.
                                    int i5 = 8 - ((~(i4 - length)) >>> 31);
                                    for (int i6 = 0; i6 < i5; i6++) {
                                        // A low byte under 128 marks an occupied slot; its element
                                        // index is word*8 + byte position, e.g. word 2, byte 3
                                        // gives element 19.
                                        if ((255 & j) < 128) {
                                            int i7 = (i4 << 3) + i6;
                                            int i8 = elements[i7];
                                            // An id no longer among the current semantics nodes
                                            // gets a VIEW_DISAPPEAR event at the current
                                            // timestamp, and one signal is sent per such id.
                                            if (!contentCaptureRequest.getCurrentSemanticsNodes().contains(i8)) {
                                                contentCaptureRequest._mutableEventsBufer.add(new ViewEvent(i8, contentCaptureRequest.currentTimestamp, EventType.VIEW_DISAPPEAR, null));
                                                contentCaptureRequest._events.send(UnitValue.INSTANCE);
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    if (i5 != 8) {
                                        break;
                                    }
                                }
                                if (i4 == length) {
                                    break;
                                } else {
                                    i4++;
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCaptureRequest.sendAppearEvents(androidOwner.getSemanticsOwner().getRootNode(), contentCaptureRequest.contentCaptureSemanticsInfo);
                        } finally {
                            Trace.endSection();
                        }
                        // Property changes are checked only after the appear events; the semantics
                        // copy is then updated and forceSendUpdates cleared.
                        contentCaptureRequest.checkForPropertyChanges(contentCaptureRequest.getCurrentSemanticsNodes());
                        contentCaptureRequest.updateSemanticsCopy();
                        contentCaptureRequest.forceSendUpdates = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 4:
                ActionMode actionMode = ((ActionModeState) obj).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            case 5:
                AboutActivity aboutActivity = ((NotificationProgress) obj).activity;
                // Cancels the notification with id 1234 and a null tag.
                new NotificationSideChannel(aboutActivity).manager.cancel(null, 1234);
                return;
            case 6:
                NotificationProgress notificationProgress = ((ProgressTick) obj).owner;
                NotificationBuilderCompat notificationBuilderCompat = notificationProgress.builder;
                int i10 = notificationProgress.progress;
                // The progress maximum is fixed at 100 and the value is copied from the owner
                // before the rebuilt notification is posted.
                notificationBuilderCompat.progressMax = 100;
                notificationBuilderCompat.progressValue = i10;
                AboutActivity aboutActivity2 = notificationProgress.activity;
                new NotificationSideChannel(aboutActivity2).post(notificationProgress.builder.build());
                return;
            case 7:
                RunOnceHolder holder = (RunOnceHolder) obj;
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    // pending is cleared only after run returns, so if the runnable throws it
                    // stays set and runs again on the next call.
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            case 8:
                DeferredTask.runPending((DeferredTask) obj);
                return;
            case 9:
                String str = (String) obj;
                try {
                    // Each entry is a local-time timestamp, a space, the message and a newline,
                    // encoded with LogCharset.DEFAULT.
                    String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                    String str2 = format + " " + str + '\n';
                    Charset charset = LogCharset.DEFAULT;
                    byte[] bytes = str2.getBytes(charset);
                    int length2 = bytes.length;
                    // When this entry would bring the tracked size to 20623360 or more, the size
                    // resets and the file pointer moves to 0, so new entries overwrite the file
                    // from its start without truncating it. Example: size 20623300 plus a 100-byte
                    // entry reaches the limit, so the entry is written at 0 and the size becomes
                    // 100.
                    if (AppLog.currentFileSize + length2 >= 20623360L) {
                        AppLog.currentFileSize = 0L;
                        RandomAccessFile randomAccessFile = AppLog.randomAccessFile;
                        if (randomAccessFile != null) {
                            randomAccessFile.seek(0L);
                        }
                    }
                    RandomAccessFile randomAccessFile2 = AppLog.randomAccessFile;
                    // With no open file nothing is written, but the size below is still advanced
                    // by the entry length.
                    if (randomAccessFile2 != null) {
                        byte[] bytes2 = str2.getBytes(charset);
                        randomAccessFile2.write(bytes2);
                    }
                    long j2 = AppLog.currentFileSize;
                    byte[] bytes3 = str2.getBytes(charset);
                    AppLog.currentFileSize = j2 + bytes3.length;
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                FontLoadState fontLoadState = (FontLoadState) obj;
                synchronized (fontLoadState.lock) {
                    // Returns at once when no shape provider is set, so a load runs only while a
                    // receiver for the result exists.
                    if (fontLoadState.shapeProvider == null) {
                        return;
                    }
                }
                Throwable th;
                try {
                    FontResult fontResult = fontLoadState.fetchFontResult();
                    int i11 = fontResult.resultCode;
                    if (i11 == 2) {
                        synchronized (fontLoadState.lock) {
                        }
                    }
                    // Any non-zero result code becomes a RuntimeException, which the outer catch
                    // turns into an onFailed call.
                    if (i11 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i11 + ")");
                    }
                    ImageLoaderBuilder sb;
                    try {
                        int i12 = TraceHelper.flag;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        ImageLoader2 imageLoader2 = fontLoadState.androidEmojiCompatConfig;
                        Context context = fontLoadState.context;
                        imageLoader2.getClass();
                        FontResult[] fontInfoArr = {fontResult};
                        NavHelper navHelper = TypefaceFactory.IMPL;
                        StringResources.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.IMPL.createFromFontInfo(context, fontInfoArr, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileUtils.loadMappedBuffer(fontLoadState.context, fontResult.uri);
                        // A missing mapped buffer or typeface is also treated as a failure and
                        // reaches onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            sb = new ImageLoaderBuilder(typeface, MetadataReader.read(buffer));
                        } catch (Throwable th2) {
                            int i16 = TraceHelper.flag;
                            Trace.endSection();
                            throw th2;
                        }
                        Trace.endSection();
                    } catch (Throwable th3) {
                        int i14 = TraceHelper.flag;
                        Trace.endSection();
                        throw th3;
                    }
                    Trace.endSection();
                    // shapeProvider is read again under the lock because it may have changed
                    // during the load; finishLoading runs after both the success and the failure
                    // path.
                    synchronized (fontLoadState.lock) {
                        EmojiPostFormatter emojiPostFormatter3 = fontLoadState.shapeProvider;
                        if (emojiPostFormatter3 != null) {
                            emojiPostFormatter3.onLoaded(sb);
                        }
                    }
                    fontLoadState.finishLoading();
                    return;
                } catch (Throwable th4) {
                    th = th4;
                }
                // Failure path: any Throwable from fetching, building or notifying is passed to
                // onFailed, if a provider is still set.
                synchronized (fontLoadState.lock) {
                    EmojiPostFormatter emojiPostFormatter2 = fontLoadState.shapeProvider;
                    if (emojiPostFormatter2 != null) {
                        emojiPostFormatter2.onFailed(th);
                    }
                }
                fontLoadState.finishLoading();
                return;
            case 11:
                LifecycleCounter lifecycleCounter = (LifecycleCounter) obj;
                LifecycleRegistryImpl lifecycleRegistryImpl = lifecycleCounter.registry;
                int i18 = lifecycleCounter.stopCount;
                // ON_PAUSE is dispatched only when stopCount is zero, which also sets isStopSent;
                // ON_STOP then follows only if startCount is zero and a pause was sent, after
                // which isDispatching is set.
                if (i18 == 0) {
                    lifecycleCounter.isStopSent = true;
                    lifecycleRegistryImpl.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleCounter.startCount == 0 && lifecycleCounter.isStopSent) {
                    lifecycleRegistryImpl.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleCounter.isDispatching = true;
                    return;
                }
                return;
            case 12:
                RefreshTask.perform((RefreshTask) obj);
                return;
            case 13:
                MessageDTO messageDTO = (MessageDTO) obj;
                // Builds a text message from the DTO, marked as sent by OTHER and stamped with the
                // current time, then logs it.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.text = messageDTO.getText();
                chatMessage.sender = MessageSender.OTHER;
                chatMessage.type = MessageType.TEXT;
                chatMessage.timestamp = System.currentTimeMillis();
                Analytics.log(chatMessage, true);
                return;
            case 14:
                // Asks the input method service to show the keyboard for this view, with flags 0.
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 15:
                ImeState imeState = (ImeState) obj;
                FormattedMessage formattedMessage = imeState.inputController;
                imeState.pendingFlush = null;
                CommandBuffer commandBuffer = imeState.commands;
                View view2 = imeState.view;
                // If this view is not focused and another text editor holds focus, the queued
                // commands are dropped without acting on them.
                if (!view2.isFocused()) {
                    View findFocus = view2.getRootView().findFocus();
                    if (findFocus != null && findFocus.onCheckIsTextEditor()) {
                        commandBuffer.clear();
                        return;
                    }
                }
                Object[] objArr2 = commandBuffer.content;
                int i20 = commandBuffer.size;
                // restart decides input restarts; bool decides showing or hiding the keyboard.
                Boolean restart = null;
                Boolean bool = null;
                while (true) {
                    if (i < i20) {
                        // Later commands override earlier ones. Ordinal 0 sets restart and show to
                        // TRUE; ordinal 1 sets both to FALSE; ordinals 2 and 3 set show only when
                        // restart is not FALSE. Example: ordinal 1 then ShowKeyboard leaves
                        // restart FALSE, so show stays FALSE.
                        KeyboardCommand command = (KeyboardCommand) objArr2[i];
                        int ordinal = command.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2 && ordinal != 3) {
                                    CoroutineStateGuard.throwUnreachable();
                                    return;
                                }
                                if (!FlowUtils.areEqual(restart, Boolean.FALSE)) {
                                    bool = Boolean.valueOf(command == KeyboardCommand.ShowKeyboard);
                                }
                            } else {
                                restart = Boolean.FALSE;
                                bool = restart;
                            }
                        } else {
                            restart = Boolean.TRUE;
                            bool = restart;
                        }
                        i++;
                    } else {
                        commandBuffer.clear();
                        // A TRUE restart happens before the show or hide, a FALSE one after it;
                        // with restart null, input is not restarted.
                        if (FlowUtils.areEqual(restart, Boolean.TRUE)) {
                            ((InputMethodManager) ((LazyValue) formattedMessage.imeManager).getValue()).restartInput((View) formattedMessage.targetView);
                        }
                        if (bool != null) {
                            StoreHandle keyboardHandle = (StoreHandle) ((WrapperValue) formattedMessage.keyboardHolder).value;
                            if (bool.booleanValue()) {
                                keyboardHandle.show();
                            } else {
                                keyboardHandle.hide();
                            }
                        }
                        if (FlowUtils.areEqual(restart, Boolean.FALSE)) {
                            ((InputMethodManager) ((LazyValue) formattedMessage.imeManager).getValue()).restartInput((View) formattedMessage.targetView);
                            return;
                        }
                        return;
                    }
                }
            case 16:
                flushPendingKeys();
                return;
            default:
                // The default case hands the builder to its dispatcher as a queued callback of
                // kind 20.
                ImageLoaderBuilder sb2 = (ImageLoaderBuilder) obj;
                ((TaskQueue) sb2.dispatcher).enqueue(new QueuedCallback(20, sb2));
                return;
        }
    }
}
