/*
 * One class stands in for many unrelated roles: the kind number picks what payload holds, and each
 * interface method or helper casts payload to the type it needs, so calling a method on an object
 * of another kind fails with a ClassCastException. The int constructor builds the payload for
 * several kinds itself, while the other constructors take or build one directly, and kind is read
 * back only by toString. Roles include a download callback that drives a FileDownloader, a header
 * name/value list, a byte writer, a Parcel reader, a content-info builder, a provider query client
 * and menu hover scheduling.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DownloadCallback implements MenuPresenterListener, HttpCallback, PairFilter, ServiceBindingCallback, MenuHoverListener, ContentBuilder, ProviderQuery, TaskContinuation, EventBundleListener, BitmapCacheStore, HardwareBitmapGate, PopupPositioner {

    public static volatile DownloadCallback instance;

    /**
     * Fallback used by kind 1 when the reflective lookup of the descriptor-based factory fails.
     */
    public static final SimpleInfoFactory sharedFactory = new SimpleInfoFactory(1);

    /**
     * Second source in every kind 2 composite, shared by all instances.
     */
    public static final EmptyInfoSource sharedPool = new EmptyInfoSource(9);

    /**
     * Fixed at construction; selects which role the payload plays.
     */
    public final int kind;
    /**
     * Only the constructors assign this reference, but many methods change the object it points
     * to.
     */
    public final Object payload;

    /**
     * Any kind without a case here, for example 0, gets an empty HashSet, which is the set
     * snapshot synchronizes on.
     */
    public DownloadCallback(int i) {
        this.kind = i;
        // The payload type depends on the kind.
        switch (kind) {
            case 1:
                InfoFactory[] factories = new InfoFactory[2];
                factories[0] = SimpleInfoFactory.generatedInstance;
                InfoFactory factory;
                try {
                    // Reflection makes the descriptor-based factory optional: if the class or its
                    // static getInstance is absent or fails, any exception falls back to
                    // sharedFactory, so the composite always gets two entries.
                    factory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e1) {
                    factory = sharedFactory;
                }
                factories[1] = factory;
                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                Charset utf8 = ProtoInternal.UTF_8;
                this.payload = compositeFactory;
                break;
            case 2:
                InfoSource[] sources = new InfoSource[2];
                sources[0] = ConnectionFactory.instance;
                sources[1] = sharedPool;
                CompositeInfoSource compositeValIterator = new CompositeInfoSource();
                compositeValIterator.sources = sources;
                Charset utf8Charset = ProtoCharsets.UTF_8;
                this.payload = compositeValIterator;
                break;
            case 8:
                this.payload = new AtomicReference(null);
                break;
            case 10:
                this.payload = new MultiRoleHolder(29, (byte) 0);
                break;
            case 12:
                // Kind 12 buffer that writeInt, writeKey and writeBytes append to.
                this.payload = new ByteArrayOutputStream();
                break;
            case 13:
                TimeUnit.MINUTES.getClass();
                TaskQueueRunner backend = TaskQueueRunner.INSTANCE;
                ConnectionPoolCore realTaskRunner = new ConnectionPoolCore(backend);
                this.payload = realTaskRunner;
                break;
            case 19:
                NodeComparator edgeComparator = FlowUtils.nodeComparator;
                // Kind 19 set, ordered by the shared node comparator and used by addNode,
                // removeNode and toString.
                this.payload = new SortedNodeSet(edgeComparator);
                break;
            case 25:
                // Kind 25 header list in which names and values alternate, so even indices hold
                // names; 20 is only the initial capacity.
                this.payload = new ArrayList(20);
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    /**
     * Rebuilds a Parcel from Base64 text (flag 0 is the default alphabet) for readPackedLong and
     * readTextUnit to read from.
     */
    public DownloadCallback(String encoded) {
        this.kind = 18;
        this.payload = Parcel.obtain();
        byte[] byteArray = Base64.decode(encoded, 0);
        android.os.Parcel parcel = (Parcel) payload;
        parcel.unmarshall(byteArray, 0, byteArray.length);
        // Rewinding to 0 makes the read methods start at the first value, whatever position
        // unmarshall left.
        parcel.setDataPosition(0);
    }

    public DownloadCallback(Uri imageUri, ClipDescription description, Uri thumbnail) {
        kind = 26;
        // Platform-backed info from SDK 25 upwards, the holder class below that.
        if (Build.VERSION.SDK_INT >= 25) {
            payload = new PlatformContentInfo(imageUri, description, thumbnail);
        } else {
            payload = new ContentInfoHolder(imageUri, description, thumbnail, 15);
        }
    }

    /**
     * vendor is not kept; then() reads the report controller from this core.
     */
    public DownloadCallback(CrashReporterCore crashlyticsCore, String vendor) {
        this.kind = 16;
        this.payload = crashlyticsCore;
    }

    public DownloadCallback(Context appContext, Uri authority) {
        this.kind = 24;
        // The unstable client can be null when no provider matches, which is why queryProvider and
        // close both check for null.
        payload = appContext.getContentResolver().acquireUnstableContentProviderClient(authority);
    }

    public DownloadCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The builder created here is what setUri, setExtras, setFlags and build work on.
     */
    public DownloadCallback(ClipData media, int source) {
        this.kind = 14;
        payload = ContentInfoCompatApi.newBuilder(media, source);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 19:
                return ((SortedNodeSet) payload).toString();

            default:
                return super.toString();
        }
    }

    /**
     * Result code 0 is posted to the UI thread before downloading is cleared.
     */
    @Override
    public void onFailure(HttpCall call, IOException e) {
        FileDownloader downloader = (FileDownloader) payload;
        downloader.activity.runOnUiThread(new DownloadResultRunnable(this, 0));
        e.printStackTrace();
        downloader.downloading = false;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) throws FileNotFoundException {
        FileDownloader downloader = (FileDownloader) payload;
        Handler handler = downloader.handler;
        Activity activity = downloader.activity;
        HttpBody responseBody = response.body;
        // A null body shows a failure toast instead of posting any result code.
        if (responseBody != null) {
            responseBody.openResource().asInputStream();
            byte[] buffer = new byte[1024 * 1024];
            long totalSize = responseBody.getLength();
            // If the target cannot be opened, FileNotFoundException leaves the method from here,
            // outside the handling below.
            FileOutputStream fos = new FileOutputStream(downloader.targetFile);
            InputStream inputStream = responseBody.openResource().asInputStream();
            try {
                Timer timer = downloader.timer;
                if (timer != null) {
                    timer.cancel();
                }
                // Any earlier timer is cancelled first; ProgressTimerTask then fires at once and
                // every 1000 ms, reporting the progress that the loop below updates.
                downloader.timer = new Timer();
                downloader.timer.schedule(new ProgressTimerTask(downloader), 0L, 1000L);
                long startTime = 0;
                int length;
                long beginMills = System.currentTimeMillis();
                while ((length = inputStream.read(buffer)) != -1) {
                    startTime += length;
                    fos.write(buffer, 0, length);
                    // Percentage of the declared length read so far: 262144 of 1048576 bytes gives
                    // 0.25 × 100 = 25.
                    downloader.progress = (int) (1.0f * startTime / (float) totalSize * 100.0f);
                }
                Log.d("ok", "下载完成1");
                fos.flush();
                fos.close();
                Log.d("ok", "下载完成2");
                Timer timer2 = downloader.timer;
                if (timer2 != null) {
                    timer2.cancel();
                }
                long usedTime = System.currentTimeMillis() - beginMills;
                float total = totalSize;
                // Elapsed milliseconds are truncated to whole seconds before dividing: 10485760
                // bytes in 5000 ms gives 10485760 / 5 / 1024 = 2048 KB/s.
                float speed = total / (usedTime / 1000L) / 1024.0f;
                Log.d("ok", "used = " + usedTime + " speed=" + speed + "KB/s total= " + (total / 1024.0f / 1024.0f) + "MB");
                downloader.downloading = false;
                // Success path: downloading is cleared, LogTask 5 goes to the handler and result
                // code 1 goes to the UI thread.
                handler.post(new LogTask(5, downloader));

                activity.runOnUiThread(new DownloadResultRunnable(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                downloader.downloading = false;
                Timer timer3 = downloader.timer;
                if (timer3 != null) {
                    timer3.cancel();
                }

                handler.post(new LogTask(5, downloader));
                activity.runOnUiThread(new DownloadResultRunnable(this, 2));
            }
        } else {
            activity.runOnUiThread(() -> Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show());
            downloader.downloading = false;
        }
    }

    @Override
    public ContentInfoResult build() {
        return new ContentInfoResult(new ReceivedCallback(((ContentInfo.Builder) this.payload).build()));
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] args) {
        ContentProviderClient client = (ContentProviderClient) payload;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", args, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.payload;
        if (client != null) {
            client.release();
        }
    }


    /**
     * Pretty printing, indentation and null handling come from the JsonFormat payload; finish and
     * flush run before the text is read, and an IOException is swallowed, so the caller gets
     * whatever was written before it.
     */
    public String toJsonString(Object o) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonStreamWriter jsonWriter = new JsonStreamWriter(stringWriter, ((JsonFormat) this.payload).context, ((JsonFormat) this.payload).prettyPrint, ((JsonFormat) this.payload).indent, ((JsonFormat) this.payload).explicitNulls);

            jsonWriter.writeValue(o);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException ignore) {
        }
        return stringWriter.toString();
    }


    /**
     * Resolves the transport factory lazily through the payload provider, then schedules the event
     * as JSON on the FIREBASE_APPQUALITY_SESSION transport at default priority.
     */
    public void reportSession(AppSessionEvent sessionEvent) {
        EventTransportFactory transport = (EventTransportFactory) ((LazyProvider) payload).get();
        PayloadEncoding jSONEncodedPayload = new PayloadEncoding("json");
        Suspension suspension = new Suspension(10, this);
        EventTransportFactoryImpl transportFactory = (EventTransportFactoryImpl) transport;
        transportFactory.createTransport("FIREBASE_APPQUALITY_SESSION", jSONEncodedPayload, suspension).schedule(new EventEnvelope(sessionEvent, EventPriority.DEFAULT), new ThrowHelper2(8));
    }

    @Override
    public CachedBitmap lookup(ExtrasKey id) {
        return null;
    }


    /**
     * Adds to the kind 19 depth-ordered set; an unattached node is first reported through
     * failState.
     */
    public void addNode(LayoutNodeRef node) {
        if (!node.isAttached()) {
            InlineErrors.failState("DepthSortedSet.add called on an unattached node");
        }
        ((SortedNodeSet) payload).add(node);
    }

    public boolean removeNode(LayoutNodeRef node) {
        if (!node.isAttached()) {
            InlineErrors.failState("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedNodeSet) payload).remove(node);
    }

    /**
     * Returns a read-only view, not a copy: the lock covers only the wrapping, so later changes to
     * the set show through and iterating the view is not guarded by this lock.
     */
    public Set snapshot() {
        synchronized ((HashSet) payload) {
            return Collections.unmodifiableSet((HashSet) payload);
        }
    }

    @Override
    public boolean isLargeLayer(WidgetPair paths) {
        FlowUtils aCell = paths.first;
        int srcCell = aCell instanceof WidgetContainer ? ((WidgetContainer) aCell).itemCount : Integer.MAX_VALUE;
        if (srcCell > 100) {
            FlowUtils bCell = paths.second;
            int dstCell = bCell instanceof WidgetContainer ? ((WidgetContainer) bCell).itemCount : Integer.MAX_VALUE;
            if (dstCell > 100) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean hasPending(MenuModel node) {
        MenuPresenterBase im = (MenuPresenterBase) this.payload;
        if (node != im.menu) {
            ((SubMenuModel) node).item.getClass();
            MenuPresenterListener parent = im.listener;
            if (parent != null) {
                return parent.hasPending(node);
            }
        }
        return false;
    }

    @Override
    public void onNodeChanged(MenuModel node, boolean isAttached) {
        if (node instanceof SubMenuModel) {
            ((SubMenuModel) node).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterListener parent = ((MenuPresenterBase) payload).listener;
        if (parent != null) {
            parent.onNodeChanged(node, isAttached);
        }
    }


    @Override
    public void cancelPending(MenuModel node, MenuItem item) {
        ((CascadingPopup) payload).handler.removeCallbacksAndMessages(node);
    }

    /**
     * Removes every pair whose name matches, ignoring case. After a name and its value are
     * removed, i steps back 2 so the loop rechecks the same index: [A,1,B,2,a,3] with "a" becomes
     * [B,2,a,3], then [B,2].
     */
    public void removeHeader(String s) {
        ArrayList arrayList = (ArrayList) payload;
        for (int i = 0; i < arrayList.size(); i += 2) {
            if (s.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
        }
    }

    /**
     * The getClass calls reject a null name or value; SettingsItem then validates both before they
     * are appended.
     */
    public void addHeaderChecked(String name, String value) {
        name.getClass();
        value.getClass();
        SettingsItem.checkName(name);
        SettingsItem.checkValue(value, name);
        appendHeader(name, value);
    }

    /**
     * Appends without validation and keeps the name/value alternation; the name is stored as given
     * and the value as returned by StringUtils.trim.
     */
    public void appendHeader(String s, String s1) {
        s.getClass();
        s1.getClass();
        String noWhitespace = StringUtils.trim(s1).toString();
        ArrayList arrayList = (ArrayList) payload;
        arrayList.add(s);
        arrayList.add(noWhitespace);
    }

    /**
     * Only the name is checked: each char must lie from '!' to '~' inclusive, so space, control
     * and non-ASCII chars are rejected ("X Y" fails at index 1 with 0x20). An empty name goes to
     * requireFailed; the value is not validated.
     */
    public void addHeaderNameChecked(String name, String value) {
        name.getClass();
        value.getClass();
        if (name.length() > 0) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char charAt = name.charAt(i);
                if ('!' > charAt || charAt >= '\u007f') {
                    Failures.rejectArgument(StringFormats.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, name));
                    return;
                }
            }
            appendHeader(name, value);
            return;
        }
        Failures.requireFailed("name is empty");
    }

    @Override
    public void setUri(Uri imageUri) {
        ContentInfoCompatApi.setLinkUri((ContentInfo.Builder) payload, imageUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoCompatApi.setExtras((ContentInfo.Builder) payload, extras);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoCompatApi.setFlags((ContentInfo.Builder) payload, flags);
    }

    /**
     * Copies the list into an array of alternating names and values for HeaderList.
     */
    public HeaderList toHeaders() {
        ArrayList arrayList = (ArrayList) payload;
        return new HeaderList((String[]) arrayList.toArray(new String[0]));
    }

    @Override
    public void onLevel(int level) {

    }

    @Override
    public boolean isLowMemory() {
        FdCounter counter = FdCounter.INSTANCE;
        ProcessHelper processHelper = (ProcessHelper) payload;
        boolean result;
        synchronized (counter) {
            int shardId = FdCounter.checkCount;
            FdCounter.checkCount = shardId + 1;
            if (shardId >= 30 || SystemClock.uptimeMillis() > FdCounter.lastCheckTime + 30000) {
                FdCounter.checkCount = 0;
                FdCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] list = FdCounter.fdDir.list();
                if (list == null) {
                    list = new String[]{};
                }
                int length = list.length;
                FdCounter.allowed = length < 800;
                if (!FdCounter.allowed && processHelper != null) {
                    ProcessHelper.logException("FileDescriptorCounter", "Unable to allocate more hardware bitmaps. Number of used file descriptors: " + length, null);
                }
            }
            result = FdCounter.allowed;
        }
        return result;
    }

    @Override
    public void onEvent(ConnectionResultInfo bytesReceivedInlevel) {
        boolean isCongested = bytesReceivedInlevel.errorCode == 0;
        GmsClientBase currentBandwidthMeter = (GmsClientBase) payload;
        if (isCongested) {
            currentBandwidthMeter.requestService(null, currentBandwidthMeter.scopes());
            return;
        }
        ConnectionFailureListener listener = currentBandwidthMeter.failureListener;
        if (listener != null) {
            listener.onConnectionFailed(bytesReceivedInlevel);
        }
    }

    @Override
    public void scheduleNext(MenuModel node, MenuItemModel value) {
        ShownMenu value1;
        CascadingPopup animationHandler = (CascadingPopup) payload;
        Handler mainHandler = animationHandler.handler;
        mainHandler.removeCallbacksAndMessages(null);
        ArrayList animatedLayers = animationHandler.shownMenus;
        int count = animatedLayers.size();
        int i;
        int i2 = 0;
        while (true) {
            if (i2 < count) {
                if (node == ((ShownMenu) animatedLayers.get(i2)).menu) {
                    i = i2;
                    break;
                }
                i2++;
            } else {
                i = -1;
                break;
            }
        }
        if (i != -1) {
            int nextIdx = i + 1;
            if (nextIdx < animatedLayers.size()) {
                value1 = (ShownMenu) animatedLayers.get(nextIdx);
            } else {
                value1 = null;
            }

            mainHandler.postAtTime(new HoverAction(this, value1, value, node, 0), node, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public void setIcon(Drawable icon) {
        // A null drawable clears the image in the new state instead of being wrapped.
        ImageRequestHandler glideRequest = (ImageRequestHandler) this.payload;
        glideRequest.updateState(new ImageState(icon != null ? glideRequest.wrapDrawable(icon) : null));
    }

    @Override
    public long computeOffset(Rect3 anchorBounds, long size, LayoutDir layoutDir, long extraOffset) {
        long baseOffset = ((OffsetValue) ((AsyncAction) payload).current()).packed;
        int finalX = (int) (baseOffset >> 32) + anchorBounds.left;
        int finalY = ((int) (baseOffset & 4294967295L)) + anchorBounds.top;
        boolean isLtr = layoutDir == LayoutDir.Ltr;
        int x = ExecutorBase.alignCoordinate(finalX, (int) (extraOffset >> 32), (int) (size >> 32), isLtr);
        int y = ExecutorBase.alignCoordinate(finalY, (int) (extraOffset & 4294967295L), (int) (size & 4294967295L), true);
        // Masking y before the OR keeps a negative y from filling the upper x bits.
        return (y & 4294967295L) | ((long) x << 32);
    }

    @Override
    public void putBitmap(ExtrasKey id, Bitmap data, Map additionalImages) {
        ((WeakBitmapCache) payload).store(id, data, additionalImages, SettingsItem.allocationSize(data));
    }


    /**
     * A listener already registered (compared by equals) is ignored with a warning. The new pair
     * is added under the list lock, but registration with the service happens outside that lock:
     * directly when a service exists, and through a queued BundleTask when there is none or the
     * direct call throws one of the listed exceptions.
     */
    public void addEventListener(AnalyticsEventListener eventListener) {
        MeasurementExecutor measurementExecutor = (MeasurementExecutor) payload;
        EventListenerBridge interceptorWithEngine;
        synchronized (measurementExecutor.listeners) {
            for (int i = 0; i < measurementExecutor.listeners.size(); i++) {
                if (eventListener.equals(((Pair) measurementExecutor.listeners.get(i)).first)) {
                    Log.w(measurementExecutor.tag, "OnEventListener already registered.");
                    return;
                }
            }
            interceptorWithEngine = new EventListenerBridge(eventListener);
            measurementExecutor.listeners.add(new Pair(eventListener, interceptorWithEngine));
        }
        if (measurementExecutor.service != null) {
            try {
                measurementExecutor.service.registerOnMeasurementEventListener(interceptorWithEngine);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException remoteException) {
                Log.w(measurementExecutor.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurementExecutor.enqueue(new BundleTask(measurementExecutor, interceptorWithEngine, 2));
    }

    @Override
    public void logLaunch(Bundle msg) {
        // Sets _r = 1 in the bundle itself and queues it as event _ae from origin clx, but only if
        // clx is not a restricted origin and _ae is not a restricted event.
        AnalyticsBridge oaVar = (AnalyticsBridge) (AnalyticsApi) payload;
        oaVar.getClass();
        boolean contains = AnalyticsEventLists.restrictedOrigins.contains("clx");
        int state = 0;
        if (!contains) {
            if (!AnalyticsEventLists.restrictedEvents.contains("_ae")) {
                // Only marked when none of the listed parameters is present.
                boolean allNull = true;
                FixedList paramKeys = AnalyticsEventLists.restrictedParams;
                int length = paramKeys.size;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else {
                        if (msg.containsKey((String) paramKeys.get(i))) {
                            allNull = false;
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                state = !allNull ? 0 : 1;
            }
        }
        if (state != 0) {
            msg.putLong("_r", 1L);
            MeasurementExecutor measurementExecutor = (MeasurementExecutor) oaVar.measurement.executor;
            measurementExecutor.enqueue(new GetMapTask(measurementExecutor, "clx", "_ae", msg, true));
        }
    }

    @Override
    public PendingTask then(Object o) {
        SettingsSnapshot settings = (SettingsSnapshot) o;
        CrashReportController controller = ((CrashReporterCore) payload).controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        return TaskUtils.whenAll((List) Arrays.asList(new PendingTask[]{CrashReportController.logAnalyticsEvents(controller), controller.reportCoordinator.sendReports(null, (SerialExecutor) controller.backgroundWorker.executor)}));
    }

    /**
     * Big-endian: 0x01020304 appends the bytes 01 02 03 04.
     */
    public void writeInt(int v) {
        ByteArrayOutputStream out = (ByteArrayOutputStream) payload;
        out.write((byte) (v >>> 24));
        out.write((byte) (v >>> 16));
        out.write((byte) (v >>> 8));
        out.write((byte) v);
    }

    /**
     * Any exception from encoding or writing is passed, with its message, to
     * ThrowHelper.failRuntimeCause.
     */
    public void writeKey(EncodedKey key) {
        try {
            ((ByteArrayOutputStream) payload).write(key.getEncoded());
        } catch (Exception x) {
            ThrowHelper.failRuntimeCause(x.getMessage(), x);
        }
    }

    /**
     * Failures are passed on the same way as in writeKey.
     */
    public void writeBytes(byte[] data) {
        try {
            ((ByteArrayOutputStream) payload).write(data);
        } catch (Exception x) {
            ThrowHelper.failRuntimeCause(x.getMessage(), x);
        }
    }

    /**
     * Reads one long. With low bits 20, 84 (64 + 20) becomes 64 | 21 = 85; low bits below 16 come
     * back unchanged.
     */
    public long readPackedLong() {
        int i = ColorConstants.UNSET;
        long l = ((Parcel) this.payload).readLong();
        // Low six bits from 16 upwards are stored one lower.
        if ((63 & l) < 16) {
            return l;
        }
        return (l & -64) | (1 + (l & 63));
    }

    /**
     * The type byte 1 selects 1L << 32, 2 selects 2L << 32 and any other byte gives 0. When isSame
     * treats that as 0, UNSPECIFIED is returned without reading the float, so the parcel advances
     * by one byte only; otherwise the next float is read and combined with the unit.
     */
    public long readTextUnit() {
        android.os.Parcel parcel = (Parcel) this.payload;
        byte type = parcel.readByte();
        long scaledUnit;
        if (type == 1) {
            scaledUnit = 4294967296L;
        } else {
            if (type == 2) {
                scaledUnit = 8589934592L;
            } else {
                scaledUnit = 0;
            }
        }
        if (UnitTypeCompare.isSame(scaledUnit, 0)) {
            return TextUnitValues.UNSPECIFIED;
        }
        return TextUnitFactory.create(parcel.readFloat(), scaledUnit);
    }
}
