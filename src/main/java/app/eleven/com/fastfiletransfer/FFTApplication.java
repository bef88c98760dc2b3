/*
 * Starts the app process. It opens an append-mode log file and makes sure a default save path is
 * stored. It pre-initialises UMeng analytics from manifest metadata and creates the database
 * helper and image loader singletons. It then loads saved chat history into Analytics.messages,
 * dropping unfinished or orphaned entries, and registers activity tracking, a network-state
 * receiver, an HTTP server listener and six coroutines. State is shared through static fields on
 * helper classes, so the order matters: settings are initialised before their flow is read, the
 * database helper exists before the history query, and the registry context is set before it is
 * read back.
 */
package app.eleven.com.fastfiletransfer;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.ActivityTracker;
import unnamed.AccessSettingManager;
import unnamed.Analytics;
import unnamed.AppLog;
import unnamed.BackgroundJob;
import unnamed.ChatMessage;
import unnamed.CollectionUtils2;
import unnamed.ConnectionCoroutine;
import unnamed.ConnectionFactory;
import unnamed.CoroutineUtils;
import unnamed.DatabaseHelper;
import unnamed.FileInfo;
import unnamed.FileUriUtils;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaderImpl;
import unnamed.ImageLoaderProvider;
import unnamed.ImageRequestDefaults;
import unnamed.FlowUtils;
import unnamed.LocalHttpServerManager;
import unnamed.MediaUtils;
import unnamed.MessageSender;
import unnamed.MessageType;
import unnamed.MutableLiveData2;
import unnamed.NetworkStateReceiver;
import unnamed.Pair2;
import unnamed.PrefetchCallbacks;
import unnamed.ProcessHelper;
import unnamed.ReceiveState;
import unnamed.ReceiverRegistry;
import unnamed.TextMatch;
import unnamed.ThrowHelper;
import unnamed.VideoInfo;

public class FFTApplication extends Application {

    public static boolean enabled = true;

    /**
     * Set first in onCreate so that code running later in the process can reach the application
     * context statically.
     */
    public static FFTApplication instance;
    /**
     * Both values are read from the UMENG_APPKEY and UMENG_CHANNEL manifest metadata and passed to
     * UMConfigure.preInit.
     */
    public static String umengAppKey;
    public static String channel;
    /** True until the main screen has run its first-launch auto start in this process. */
    public static boolean isFirstLaunch = true;

    public int activityCount = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        try {
            initLog();
        } catch (IOException e) {
            // The IOException from initLog is rethrown unwrapped, so a log file that cannot be
            // opened fails onCreate before anything else is initialised.
            throw sneakyThrow(e);
        }

        // Must run before the save-path flow and AccessSettingManager.sp are read below.
        AccessSettingManager.init(this);
        StateFlow flow = (StateFlow) AccessSettingManager.defaultSavePathFlow.getValue();
        // Only an empty stored path is replaced. The default directory is written to preferences
        // under "default_save_path" and also pushed into the live state, so observers see it
        // without re-reading preferences.
        if (((String) flow.getValue()).isEmpty()) {
            File defaultFile = CoroutineUtils.defaultSaveDirectory();
            String defaultFilePath = defaultFile.getAbsolutePath();
            SharedPreferences sp = AccessSettingManager.sp;
            if (sp == null) {
                FlowUtils.throwUninitialized("sp");
                throw null;
            }
            sp.edit().putString("default_save_path", defaultFilePath).apply();
            MutableLiveData2 savePathState =
                    (MutableLiveData2) AccessSettingManager.defaultSavePathFlow.getValue();
            savePathState.updateState(null, defaultFilePath);
        }

        try {
            ApplicationInfo applicationInfo =
                    getPackageManager()
                            .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
            umengAppKey = applicationInfo.metaData.getString("UMENG_APPKEY");
            UMConfigure.preInit(this, umengAppKey, channel);
        } catch (PackageManager.NameNotFoundException e) {
            // If the helper returns instead of throwing, onCreate stops here and skips the
            // database, image loader, history, receiver and coroutine setup.
            ThrowHelper.failRuntimeWrap(e);
            return;
        }

        ConnectionFactory connectionFactor = new ConnectionFactory(15);
        // The helper for database "FFT" at version 5 is created only when none exists, so a second
        // onCreate in the same process keeps the first one.
        if (DatabaseHelper.instance == null) {
            DatabaseHelper databaseHelper = new DatabaseHelper(this, "FFT", null, 5);
            databaseHelper.connectionFactory = connectionFactor;
            DatabaseHelper.instance = databaseHelper;
        }
        ImageLoaderBuilder builder = new ImageLoaderBuilder(this);
        builder.processHelper = new ProcessHelper(16);
        ImageRequestDefaults defaults =
                ImageRequestDefaults.copyWithMask((ImageRequestDefaults) builder.defaults, 24575);
        builder.defaults = defaults;
        // The defaults are copied twice, each copy built from the previous result, so the builder
        // ends with the second copy.
        builder.defaults = ImageRequestDefaults.copyWithMask(defaults, 28671);
        ImageLoaderImpl imageLoader = builder.build();
        // The loader is published while holding the ImageLoaderProvider class lock, so readers
        // that synchronise on the same lock see the finished instance.
        synchronized (ImageLoaderProvider.class) {
            ImageLoaderProvider.imageLoader = imageLoader;
        }

        final ClipboardManager cm =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The flag is set first, so history loading runs at most once per process. The table is
        // created if missing before it is queried.
        if (!Analytics.initialized) {
            Analytics.initialized = true;
            Analytics.clipboardManager = cm;
            DatabaseHelper.getInstance().getWritableDatabase()
                    .execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement, content text, sender integer, type integer, fileName text, timestamp integer, filePath text, receiveState integer default 0, receivedSize integer default 0);");
            Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase()
                    .query("message", null, null, null, null, null, "id desc");
            ArrayList<ChatMessage> messages = new ArrayList<>();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // 按 id 倒序读取，最多 1000 条
                while (true) {
                    int contentIndex = cursor.getColumnIndex("content");
                    int senderIndex = cursor.getColumnIndex("sender");
                    int typeIndex = cursor.getColumnIndex("type");
                    int timestampIndex = cursor.getColumnIndex("timestamp");
                    int filePathIndex = cursor.getColumnIndex("filePath");
                    int receiveStateIndex = cursor.getColumnIndex("receiveState");
                    int receivedSizeIndex = cursor.getColumnIndex("receivedSize");
                    ChatMessage message = new ChatMessage();
                    // Column 0 is read as the id because the table declares id first and the query
                    // selects every column.
                    message.id = cursor.getLong(0);
                    message.content = cursor.getString(contentIndex);
                    // Only 0 maps to ME and only 0 maps to TEXT; any other stored value becomes
                    // OTHER or FILE.
                    message.sender = cursor.getInt(senderIndex) == 0 ? MessageSender.ME : MessageSender.OTHER;
                    message.type = cursor.getInt(typeIndex) == 0 ? MessageType.TEXT : MessageType.FILE;
                    message.createdTime = cursor.getLong(timestampIndex);
                    String filePath = cursor.getString(filePathIndex);
                    if (filePath == null) {
                        // A null path is stored as an empty string, so the later TextUtils.isEmpty
                        // checks treat the message as having no file.
                        filePath = "";
                    }
                    message.extra = filePath;
                    int stateValue = cursor.getInt(receiveStateIndex);
                    ReceiveState receiveState = null;
                    // The first ReceiveState whose code equals the stored value is used. A value
                    // that matches no code falls back to RECEIVE_FINISH, so such a row survives
                    // the filter below.
                    Iterator iterator = ReceiveState.entries.iterator();
                    while (iterator.hasNext()) {
                        ReceiveState candidate = (ReceiveState) iterator.next();
                        if (candidate.code == stateValue) {
                            receiveState = candidate;
                            break;
                        }
                    }
                    if (receiveState == null) {
                        receiveState = ReceiveState.RECEIVE_FINISH;
                    }
                    message.state = receiveState;
                    message.updatedTime = cursor.getLong(receivedSizeIndex);
                    messages.add(message);
                    if (messages.size() >= 1000 || !cursor.moveToNext()) {
                        cursor.close();
                        break;
                    }
                }
            } else {
                // With an empty table the cursor is closed here and the message list stays empty.
                cursor.close();
            }
            Collections.reverse(messages);
            ArrayList<ChatMessage> loadedMessages =
                    new ArrayList<>(CollectionUtils2.sizeOrDefault(messages));
            for (ChatMessage message : messages) {
                // Only FILE messages with a non-empty path get an attachment; text messages pass
                // through unchanged.
                if (message.type == MessageType.FILE && !TextUtils.isEmpty(message.extra)) {
                    File file = new File(message.extra);
                    // The MIME type is guessed from the file name alone, and "" when unknown,
                    // which falls to the branch with zero width, height and duration.
                    String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    Uri uri = FileUriUtils.getUriForFile(this, file);
                    int width;
                    int height;
                    long duration;
                    // The prefix test is case-sensitive: "image/png" matches, "IMAGE/PNG" does
                    // not.
                    if (TextMatch.startsWith(mimeType, "image", false)) {
                        ContentResolver contentResolver = getContentResolver();
                        Pair2 size = MediaUtils.getImageDimensionsFromUri(contentResolver, uri);
                        width = ((Number) size.first).intValue();
                        height = ((Number) size.second).intValue();
                        duration = 0L;
                    } else if (TextMatch.startsWith(mimeType, "video", false)) {
                        VideoInfo videoInfo = MediaUtils.getVideoDimensionsFromUri(this, uri);
                        width = videoInfo.width;
                        height = videoInfo.height;
                        duration = videoInfo.duration;
                    } else {
                        width = 0;
                        height = 0;
                        duration = 0L;
                    }
                    message.attachment = new FileInfo(uri, file.getName(), file.length(), mimeType, width,
                            height, duration);
                }
                loadedMessages.add(message);
            }
            // 删除文件已丢失或未接收完成的消息
            ArrayList<ChatMessage> validMessages = new ArrayList<>(loadedMessages);
            // The loop walks backwards so that removing index i does not shift entries it has not
            // yet visited.
            for (int i = validMessages.size() - 1; i >= 0; i--) {
                ChatMessage message = validMessages.get(i);
                // The condition groups as (non-empty path whose file is gone) or (state not
                // RECEIVE_FINISH). A text message still in progress is therefore dropped too. Each
                // dropped message is also passed to Analytics.deleteMessage.
                if (!TextUtils.isEmpty(message.extra) && !new File(message.extra).exists()
                        || message.state != ReceiveState.RECEIVE_FINISH) {
                    validMessages.remove(i);
                    Analytics.deleteMessage(message);
                }
            }
            // The surviving messages are appended in oldest-first order.
            Analytics.messages.addAll(validMessages);
        }
        // Registered on every onCreate, outside the one-time guards.
        registerActivityLifecycleCallbacks(new ActivityTracker(0, this));
        // The registry flag makes receiver registration and coroutine launch happen once per
        // process. The context is stored before it is read back below.
        if (!ReceiverRegistry.initialized) {
            ReceiverRegistry.context = this;
            ReceiverRegistry.initialized = true;
            IntentFilter filter = new IntentFilter();
            // These actions make the receiver hear Wi-Fi state, hotspot state and connectivity
            // changes.
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NetworkStateReceiver receiver = new NetworkStateReceiver();
            FFTApplication context = ReceiverRegistry.context;
            if (context == null) {
                FlowUtils.throwUninitialized("context");
                throw null;
            }
            androidx.core.content.ContextCompat.registerReceiver(context, receiver, filter, 4);
            LocalHttpServerManager.getInstance().addListener(new PrefetchCallbacks());
            CoroutineScope scope = ReceiverRegistry.scope;
            // All six coroutines share the registry scope and are started in this order; the first
            // loads the current access setting (the stored id, or the default).
            CoroutineUtils.launch(scope, null, new ConnectionCoroutine(2, null, 0), 3);
            CoroutineUtils.launch(scope, null, new BackgroundJob(this, null, 4), 3);
            CoroutineUtils.launch(scope, null, new ConnectionCoroutine(2, null, 3), 3);
            CoroutineUtils.launch(scope, null, new ConnectionCoroutine(2, null, 4), 3);
            CoroutineUtils.launch(scope, null, new ConnectionCoroutine(2, null, 5), 3);
            CoroutineUtils.launch(scope, null, new ConnectionCoroutine(2, null, 6), 3);
        }
    }

    /**
     * Opens AppLog.logFile for appending and queues a startup banner. It runs before the rest of
     * onCreate, and its IOException is rethrown there.
     */
    private void initLog() throws IOException {
        //设置日志文件保存路径
        File currentLog = AppLog.logFile;
        File logFileDir = new File(getFilesDir(), "Log");
        if (!logFileDir.exists()) {
            // The "Log" directory under the app files directory is created, with any missing
            // parents, before the file is opened in it.
            logFileDir.mkdirs();
        }
        AppLog.logFile = new File(logFileDir, "app_log.txt");
        // Mode "rw" creates the file if it does not exist. Seeking to its current length makes new
        // writes append after earlier runs' output.
        AppLog.logWriter = new RandomAccessFile(AppLog.logFile, "rw");
        AppLog.logSize = AppLog.logWriter.length();
        if (AppLog.logWriter != null) {
            AppLog.logWriter.seek(AppLog.logSize);
        }

        // 记录应用启动时的基本信息
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // trimIndent drops the first and last blank lines and the common leading indentation,
            // so the banner lines start at column zero.
            String startupInfo = StringsKt.trimIndent("\n"
                                            +
                "                ============================\n"
                                            +
                "                App Version: " + packageInfo.versionName + "\n"
                                            +
                "                Android Version: " + Build.VERSION.RELEASE + "\n"
                                            +
                "                Device Model: " + Build.MODEL + "\n"
                                            +
                "                ============================\n"
                                            +
                "            ");
            // The line is handed to AppLog.executor rather than written inline in onCreate.
            AppLog.executor.execute(() -> AppLog.writeLine(startupInfo));
        } catch (Exception e) {
            // Any failure here, including the package lookup, is printed and ignored, so it never
            // stops onCreate.
            e.printStackTrace();
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)" to satisfy
        // flow analysis.
        throw (T) thrown;
    }

}
