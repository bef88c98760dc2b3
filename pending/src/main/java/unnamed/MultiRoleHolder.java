/*
 * Packs many unrelated callback and helper roles into one class. The int type, fixed by the
 * constructor, says which role an instance plays, and the untyped delegate holds the object that
 * role works on. Most methods cast delegate straight to the type their role needs, so calling one
 * on an instance built for another role can fail with a ClassCastException. get and onPanelMenu
 * branch on type; the other methods assume it. runAndWatch is the only method that replaces
 * delegate after construction.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.eleven.com.fastfiletransfer.ui.ComposeActivity;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiRoleHolder implements ActionSource, FlingHandler, InstallDiagnostics, MenuCallback, FloatSpecs, ConstantsHolder, ProgressHandler, SuccessListener, FailureListener, CancelListener {
    /**
     * Set once by each constructor; get and the menu callbacks read it to choose a branch.
     */
    public final int type;
    /**
     * Not final because runAndWatch swaps a single-channel manager for a multi-channel one. It
     * stays null when built through the (int, char) constructor.
     */
    public Object delegate;

    /**
     * The byte argument only picks this overload. Types 9, 23, 28 and 29 get a false state, a
     * velocity tracker, a latch or an event. Any other type gets a registry on API 28 and later,
     * or a variant handler before that, both built with 19.
     */
    public MultiRoleHolder(int i, byte b) {
        this.type = i;

        // the role number decides which delegate this holder wraps
        switch (i) {
            case 9:
                this.delegate = StateFactory.stateOf(Boolean.FALSE);
                break;
            case 23:
                this.delegate = new PointerVelocityTracker();
                break;
            case 28:
                // With a count of one, the first of onSuccess, onError or onCancel releases every
                // thread waiting on the latch.
                this.delegate = new CountDownLatch(1);
                break;
            case 29:
                this.delegate = new Event();
                break;
            default:
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new ReceiveStateRegistry(19) : new VariantHandler(19);
                break;
        }
    }

    /**
     * Type 13 pairs the given dispatcher with the default context.
     */
    public MultiRoleHolder(Dispatcher dispatcher) {
        this.type = 13;
        this.delegate = new ContextFlowHolder(DefaultContext.INSTANCE, dispatcher);
    }

    public MultiRoleHolder(PoolThreadFactory threadFactory) {
        this.type = 16; // 16 = ThreadPoolExecutor
        // Core size 0, an unbounded maximum and a SynchronousQueue mean no task ever waits in a
        // queue. Each submit either reuses an idle thread or starts a new one, and a thread that
        // stays idle for 60 seconds ends.
        this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * The char argument only picks this overload; delegate stays null.
     */
    public MultiRoleHolder(int i, char c) {
        this.type = i;
    }

    /**
     * Type 2 wraps a state flow over an int array of length i with every element zero.
     */
    public MultiRoleHolder(int i) {
        this.type = 2;
        this.delegate = Factories.mutableStateFlow(new int[i]);
    }

    /**
     * The caller chooses both the type code and the delegate, so the two must fit whatever methods
     * are called later.
     */
    public MultiRoleHolder(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Type 24 checks a public key against params before storing it. The checks run in this order:
     * params is non-null, no row is null, the row count equals keyCount, and each row's length
     * equals keyLength. Each failure calls a Logger2 helper and then throw null, so construction
     * never completes. Example: with keyCount 2, three well-formed rows fail the size check.
     */
    public MultiRoleHolder(PublicKeyParams params, byte[][] publicKey) {
        this.type = 24;
        if (params == null) {
            Logger2.nullPointer("params == null");
            throw null;
        }

        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i] == null) {
                Logger2.nullPointer("publicKey byte array == null");
                throw null;
            }
        }

        if (publicKey.length != params.keyCount) {
            Logger2.illegalArgument("wrong publicKey size");
            throw null;
        }

        for (int i2 = 0; i2 < publicKey.length; i2++) {
            if (publicKey[i2].length != params.keyLength) {
                Logger2.illegalArgument("wrong publicKey format");
                throw null;
            }
        }

        this.delegate = MediaUtils.deepCopyBytes(publicKey);
    }

    /**
     * Type 21 builds one spring spec per vector element. Each spec shares f and f2 and takes
     * element j as its third argument, and get(i) later returns spec i.
     */
    public MultiRoleHolder(float f, float f2, FloatVector vector) {
        this.type = 21; // 21 = SpringFloatSpec array
        int size = vector.size();
        SpringFloatSpec[] specs = new SpringFloatSpec[size];

        for (int j = 0; j < size; j++) {
            specs[j] = new SpringFloatSpec(f, f2, vector.get(j));
        }

        this.delegate = specs;
    }

    public MultiRoleHolder(TaskHost host, TaskTarget target, BufferConfig bufferConfig) {
        // Only target becomes the delegate.
        this.type = 25; // 25 = TaskTarget
        this.delegate = target;
    }

    /**
     * Needs a type-23 holder. j packs an x and a y maximum, and both must be strictly positive,
     * otherwise ArgumentChecks.fail gets the formatted value. Each axis tracker computes its
     * velocity from its own component, and the two floats are packed back into one long.
     */
    public long computeMaximumVelocity(long j) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) this.delegate;
        tracker.getClass();

        if (!(GeometryKt.getX(j) > 0.0f) || !(GeometryKt.getY(j) > 0.0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=" + GeometryKt.format(j));
        }

        float calculateVelocity = ((AxisVelocityTracker) tracker.xTracker).calculateVelocity(GeometryKt.getX(j));
        return NetworkUtils.packFloatPair(calculateVelocity, ((AxisVelocityTracker) tracker.yTracker).calculateVelocity(GeometryKt.getY(j)));
    }

    /**
     * Needs a ComposeActivity delegate. It returns false for any action other than SEND,
     * SEND_MULTIPLE or VIEW, and otherwise handles the intent and returns true. It first tries to
     * resolve the referrer's authority to a sender label and icon. It then passes on each received
     * Uri, or turns plain text into a chat message, and reports the kind of action to analytics.
     */
    public boolean handleIncomingIntent(Intent intent) {
        ComposeActivity composeActivity = (ComposeActivity) this.delegate;
        String action = intent.getAction();

        if (!"android.intent.action.SEND".equals(action) && !"android.intent.action.SEND_MULTIPLE".equals(action) && !"android.intent.action.VIEW".equals(action)) {
            return false;
        }

        Uri referrer = composeActivity.getReferrer();
        Drawable icon = null;
        String label = null;

        if (referrer != null) {
            File file = AppLog.logFile;
            referrer.toString();
            referrer.getAuthority();
            referrer.getScheme();

            try {
                if (referrer.getAuthority() == null) {
                    icon = null;
                } else {
                    PackageManager packageManager = composeActivity.getPackageManager();
                    String authority = referrer.getAuthority();
                    authority.getClass();
                    // The authority is used as a package name. An unknown package throws, and the
                    // catch below logs it, leaving any value not yet loaded as null.
                    PackageItemInfo applicationInfo = packageManager.getApplicationInfo(authority, 0);
                    applicationInfo.getClass();
                    label = applicationInfo.loadLabel(composeActivity.getPackageManager()).toString();
                    icon = applicationInfo.loadIcon(composeActivity.getPackageManager());
                }
            } catch (Exception e) {
                File file2 = AppLog.logFile;
                AppLog.write("ReceiveFileIntent", "getApplicationInfo exception: " + Log.getStackTraceString(e));
            }
        } else {
            icon = null;
        }

        File file3 = AppLog.logFile;
        intent.getType();
        Map<String, String> hashMap = new LinkedHashMap<>();

        if ("android.intent.action.VIEW".equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                ComposeUtils.receiveUri(composeActivity, data, label, icon);
                data.toString();
            }
            hashMap.put("action", "ACTION_VIEW");
        } else if ("android.intent.action.SEND".equals(action)) {
            // Under SEND, plain text without a stream extra becomes a text message; anything else
            // is read as a single stream Uri.
            if ("text/plain".equals(intent.getType()) && !intent.hasExtra("android.intent.extra.STREAM")) {
                String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
                // Text that is empty after trimming is dropped; the stored content is the trimmed
                // text, sent by ME and stamped with the current time.
                if (stringExtra != null && !TextUtils.isEmpty(StringExtensions.trim(stringExtra).toString())) {
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.type = MessageType.TEXT;
                    chatMessage.content = StringExtensions.trim(stringExtra).toString();
                    chatMessage.sender = MessageSender.ME;
                    chatMessage.createdTime = System.currentTimeMillis();
                    Analytics.addMessage(chatMessage, true);
                }
            } else {
                // On API 33 and later the stream is read through IntentApi33; earlier releases use
                // the untyped getParcelableExtra.
                Uri uri = Build.VERSION.SDK_INT >= 33 ? (Uri) IntentApi33.getStreamExtra(intent) : (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                if (uri != null) {
                    ComposeUtils.receiveUri(composeActivity, uri, label, icon);
                }
            }
            hashMap.put("action", "ACTION_SEND");
        } else if ("android.intent.action.SEND_MULTIPLE".equals(action)) {
            ArrayList<Uri> uris = Build.VERSION.SDK_INT >= 33 ? IntentApi33.getStreamListExtra(intent) : (ArrayList) intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            // A missing list is only logged; the action is still reported and true is still
            // returned.
            if (uris == null) {
                AppLog.write("ReceiveFileIntent", "uris is null");
            } else {
                for (Uri uri2 : uris) {
                    ComposeUtils.receiveUri(composeActivity, uri2, label, icon);
                }
            }
            hashMap.put("action", "ACTION_SEND_MULTIPLE");
        }

        // Sent for every handled action, even when no Uri was found, with the map holding a single
        // action entry.
        MobclickAgent.onEvent(composeActivity, "ReceiveIntentType", hashMap);
        return true;
    }

    /**
     * Never consumes a click: every type returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        switch (this.type) {
            case 18:
                return false;
            default:
                return false;
        }
    }

    /**
     * For type 18 the delegate is a Toolbar. Unless its overflow menu is already showing, every
     * registered provider's host prepares its menu, and then the call goes on to the toolbar's own
     * menu builder callback if one is set. For any other type the delegate is a ToolbarMenuHost:
     * feature 108 is closed while the overflow shows, and otherwise opened only if onPreparePanel
     * accepts.
     */
    @Override
    public void onPanelMenu(MenuModel menu) {
        switch (this.type) {
            case 18: {
                Toolbar toolbar = (Toolbar) this.delegate;
                OverflowMenuPresenter presenter = toolbar.mMenuView.mPresenter;

                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    // The copy-on-write list is iterated as a snapshot, so providers added or
                    // removed during dispatch do not disturb the loop.
                    for (MenuEntryProvider provider : (CopyOnWriteArrayList<MenuEntryProvider>) toolbar.mMenuHostHelper.mMenuProviders) {
                        ((HostMenuProvider) provider).host.dispatchPrepareMenu();
                    }
                }

                MultiRoleHolder multiRoleHolder = toolbar.mMenuBuilderCallback;

                if (multiRoleHolder != null) {
                    multiRoleHolder.onPanelMenu(menu);
                }

                break;
            }
            default: {
                ToolbarMenuHost menuHost = (ToolbarMenuHost) this.delegate;
                boolean overflowShowing = menuHost.toolbarWrapper.toolbar.isOverflowMenuShowing();
                Window.Callback callback = menuHost.windowCallback;

                if (overflowShowing) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }

                break;
            }
        }
    }

    /**
     * Collects the shared flow delegate through an adapter around foldOperation and returns
     * whatever collect returns.
     */
    @Override
    public Object execute(FoldOperation foldOperation, ContinuationBase continuationBase) {
        return ((SharedValueFlow) this.delegate).collect(new CollectorAdapter(foldOperation, null, 0), continuationBase);
    }

    /**
     * Does nothing when no view is held. Otherwise it asks the input method service to hide the
     * soft keyboard for that view's window, with no flags.
     */
    public void hideKeyboard() {
        View view = (View) this.delegate;
        if (view == null) {
            return;
        }
        ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Adds one to each counter whose index is in set and leaves the others alone, using a
     * compare-and-set retry loop. Each attempt builds a fresh array from the value just read, and
     * the loop retries if another writer changed it in the meantime. Example: counters [0,2,5]
     * with set {1,3} become [0,3,5], and index 3 matches nothing. An empty set returns without
     * touching the state, and only Integer elements can match.
     */
    public void incrementIndices(Set set) {
        set.getClass();

        if (!set.isEmpty()) {
            MutableLiveData2 counters = (MutableLiveData2) this.delegate;
            Object value;
            int[] updated;

            do {
                value = counters.getValue();
                int[] current = (int[]) value;
                int length = current.length;
                updated = new int[length];

                for (int i = 0; i < length; i++) {
                    updated[i] = set.contains(Integer.valueOf(i)) ? current[i] + 1 : current[i];
                }

                SentinelSymbol nullSentinel = CoroutineUtils.nullSentinel;
                if (value == null) {
                    value = nullSentinel;
                }
            } while (!counters.compareAndSet(value, updated));
        }
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * For type 21 this returns spec i from the array built by the spring constructor. Any other
     * type returns the delegate itself for every index.
     */
    @Override
    public FloatSpec get(int i) {
        switch (this.type) {
            case 21: // SpringFloatSpec array
                return ((SpringFloatSpec[]) this.delegate)[i];
            default:
                return (FloatSpec) this.delegate;
        }
    }

    /**
     * Maps result code i to its name. Codes 6 to 8 are logged as errors with obj as the throwable,
     * so obj must then be a Throwable or null; all other codes are logged at debug level. Code 9
     * and unknown codes log an empty message. Finally i is stored as the receiver's result code.
     */
    @Override
    public void onInstallResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }

        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public FlowCollectorRef getFlow() {
        return ((SharedValueFlow) this.delegate).collectorRef;
    }

    /**
     * All three completion callbacks count the latch down, so whichever comes first releases the
     * waiters. Later calls find the count at zero and change nothing.
     */
    @Override
    public void onError(Exception exc) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public void onCancel() {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Both progress calls forward directly to the progress delegate.
     */
    @Override
    public void onProgress(int i) {
        ((ProgressDelegate) this.delegate).onProgress(i);
    }

    @Override
    public void reset() {
        ((ProgressDelegate) this.delegate).reset();
    }

    /**
     * Only settings_version 3 gets ProcessHelper(22) as its transform. Any other version is logged
     * and falls back to VariantHandler(13). The chosen transform then converts json together with
     * this holder's ProcessHelper delegate. A missing or non-integer settings_version throws
     * JSONException.
     */
    public SettingsData parseSettings(JSONObject json) throws JSONException {
        SettingsTransform transform;
        int i = json.getInt("settings_version");

        if (i == 3) {
            transform = new ProcessHelper(22);
        } else {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            transform = new VariantHandler(13);
        }

        return transform.transform((ProcessHelper) this.delegate, json);
    }

    /**
     * Runs actionSupplier inside a nested snapshot whose observer comes from the manager for
     * channel, brackets the run with startWatching and stopWatching, and returns the action's
     * result. If a single-subscription manager is already tied to a different channel, it is
     * promoted first. Its entries are copied into a new multi-channel manager, which is activated
     * and becomes the delegate, and the old manager is cleared.
     */
    public Object runAndWatch(WatchChannel channel, ActionSupplier actionSupplier) {
        if (((WatchManager) this.delegate) == null) {
            Preconditions2.checkState("Called runAndWatch on a manager that has been disposed of");
        }

        WatchManager manager = (WatchManager) this.delegate;

        if (manager instanceof SingleSubscriptionFlowManager) {
            SingleSubscriptionFlowManager singleSubscriptionFlowManager = (SingleSubscriptionFlowManager) manager;
            // Promotion happens only when a subscription exists and differs from channel. With the
            // same channel, or with none, the single manager stays in place.
            if (singleSubscriptionFlowManager.subscription != null && !singleSubscriptionFlowManager.subscription.equals(channel)) {
                MultiChannelManager multiChannelManager = new MultiChannelManager();
                ChannelReceiver channelReceiver = singleSubscriptionFlowManager.subscription;
                if (channelReceiver == null) {
                    Preconditions2.checkState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
                }

                ServiceStatus serviceStatus = singleSubscriptionFlowManager.activeBuffer;
                // Without an active buffer, the single saved value is the only entry carried over
                // to the new manager.
                if (serviceStatus == null) {
                    Object savedValue = singleSubscriptionFlowManager.savedValue;
                    savedValue.getClass();
                    multiChannelManager.entries.add(new ChannelEntry(savedValue, channelReceiver));
                } else {
                    Object[] keys = serviceStatus.keys;
                    long[] metadata = serviceStatus.metadata;
                    int length = metadata.length - 2;

                    // walk the packed control bytes, eight slots per long, and copy every occupied slot
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = metadata[i];

                            // The test is true unless every byte in the word has its top bit set
                            // and its lowest bit clear. A word made only of such marker bytes
                            // holds no occupied slot and is skipped without scanning.
                            if ((~j << 7 & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Every word but the last scans 8 slots. When i equals length, ~0
                                // >>> 31 is 1, so the last word scans 7 and the loop then stops.
                                // Example: length 2 scans 8, 8 and 7 slots in words 0, 1 and 2.
                                int i2 = 8 - (~(i - length) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // A byte below 128 marks an occupied slot, whose key sits at
                                    // index i*8 + i3.
                                    if ((255 & j) < 128) {
                                        multiChannelManager.entries.add(new ChannelEntry(keys[(i << 3) + i3], channelReceiver));
                                    }
                                    j >>= 8;
                                }
                                if (i2 != 8) {
                                    break;
                                }
                            }
                            if (i == length) {
                                break;
                            }
                            i++;
                        }
                    }
                }

                multiChannelManager.activate();
                singleSubscriptionFlowManager.clearAll();
                this.delegate = multiChannelManager;
            }
        }

        WatchManager activeManager = (WatchManager) this.delegate;
        activeManager.getClass();
        Mapper readObserver = activeManager.observerFor(channel);
        StateSnapshot snapshot = ServiceHost.current().takeNested(readObserver);
        activeManager.startWatching(channel);
        Object result;

        try {
            // The finally blocks restore the previous snapshot and dispose of the nested one even
            // if the action throws. stopWatching runs only when the action returns normally.
            StateSnapshot previous = snapshot.enter();
            try {
                result = actionSupplier.invoke();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            snapshot.dispose();
        }

        activeManager.stopWatching();
        return result;
    }

    /**
     * If the held view is a text editor or is in edit mode, it takes focus itself. Otherwise the
     * view currently focused in its window is used, and failing that the root's content view. Only
     * a target that has window focus gets LogTask(14, ...) posted, so the task runs later on the
     * UI thread.
     */
    public void requestEditorFocus() {
        View view = (View) this.delegate;
        if (view == null) {
            return;
        }

        View findFocus;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            findFocus = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            findFocus = view;
        }

        if (findFocus == null) {
            findFocus = view.getRootView().findViewById(android.R.id.content);
        }

        if (findFocus != null && findFocus.hasWindowFocus()) {
            findFocus.post(new LogTask(14, findFocus));
        }
    }

    /**
     * Builds an animation state from 0 and f2, then runs a decay with the delegate's DecaySpec,
     * using f's magnitude with f2's sign. For f = -300 and f2 = 50 the value passed is 300; for f2
     * = 0 it is 0. The suspension marker is passed through unchanged, and any other result is cast
     * to FlingResult.
     */
    @Override
    public Object animateFling(FlingScope scope, Float f, Float f2, Mapper mapper, FlingContinuation continuation) {
        FloatAnimationState animationState = Factories.animationState(0.0f, f2.floatValue(), 28);
        float abs = Math.abs(f.floatValue());

        f.floatValue();
        Object result = IndexSearch.animateDecay(scope, Math.signum(f2.floatValue()) * abs, f.floatValue(), animationState, (DecaySpec) this.delegate, mapper, continuation);

        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (FlingResult) result;
    }
}
