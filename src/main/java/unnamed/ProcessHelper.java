/*
 * A single class that implements many small callback interfaces. An int kind picks the behavior of
 * provide, encode and toString, and nine shared instances cover kinds 0 to 8. Static helpers read
 * the running processes for the app's uid from ActivityManager and turn them into ProcessInfo
 * records. getCurrentProcess searches that list and, if needed, builds a record for its own pid.
 * Other members parse crash-settings JSON with defaults, place sizes end to end, compute a uniform
 * scale from packed float pairs, and append exceptions to the app log.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class ProcessHelper implements BodyEncoder, FloatSource, ObjectConsumer, EquivalencePolicy, SessionHandler, DependencyFactory, ImageSource, ChangeListener, PositionArranger, SettingsParser, ValueProvider {

    /**
     * Kinds 26, 27 and 28 change what provide returns, kind 0 changes encode, and kinds 8, 11 and
     * 17 change toString. The POLICY constants use only kinds 0 to 8.
     */
    public final int kind;

    public static final ProcessHelper POLICY_0 = new ProcessHelper(0);

    public static final ProcessHelper POLICY_1 = new ProcessHelper(1);

    public static final ProcessHelper POLICY_2 = new ProcessHelper(2);

    public static final ProcessHelper POLICY_3 = new ProcessHelper(3);

    public static final ProcessHelper POLICY_4 = new ProcessHelper(4);

    public static final ProcessHelper POLICY_5 = new ProcessHelper(5);

    public static final ProcessHelper POLICY_6 = new ProcessHelper(6);

    public static final ProcessHelper POLICY_7 = new ProcessHelper(7);

    public static final ProcessHelper POLICY_8 = new ProcessHelper(8);

    public ProcessHelper(int kind) {
        this.kind = kind;
    }

    public static ArrayList getProcessesForUid(Context context) {
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;

        // If the service is missing or is not an ActivityManager, the process list is treated as
        // empty and an empty result is returned.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager != null ? activityManager.getRunningAppProcesses() : null;

        // Copies the list into a mutable one, using an empty list in place of null.
        runningAppProcesses = kotlin.collections.CollectionsKt.toMutableList((Iterable) (runningAppProcesses == null
                ? kotlin.collections.CollectionsKt.emptyList()
                : runningAppProcesses
        ));

        ArrayList filtered = new ArrayList<>();
        for (Object obj : (Iterable) runningAppProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                filtered.add(obj);
            }
        }

        ArrayList result = new ArrayList<>(CollectionUtils2.sizeOrDefault(filtered));
        for (Object info : (Iterable) filtered) {
            ActivityManager.RunningAppProcessInfo info2 = (ActivityManager.RunningAppProcessInfo) info;

            ProcessInfoBuilder builder = new ProcessInfoBuilder();
            String p = info2.processName;
            // A null processName ends the whole call with null after reporting it, so callers can
            // receive null rather than a partial list.
            if (p == null) {
                Logger2.reportNull("Null processName");
                return null;
            }

            builder.processName = p;
            builder.pid = info2.pid;
            // Bits 1, 2 and 4 of setFields mark pid, importance and isDefaultProcess as assigned,
            // for a total of 7.
            byte flags = (byte) (builder.setFields | 1);
            builder.importance = info2.importance;
            builder.setFields = (byte) (flags | 2);
            // The default process is the one whose name equals the app's configured process name.
            builder.isDefaultProcess = FlowUtils.areEqual(p, processName);
            builder.setFields |= 4;

            result.add(builder.build());
        }

        return result;
    }

    public static void logException(String msg, String stacktraceStr, Throwable throwable) {
        if (stacktraceStr != null) {
            File file = AppLog.logFile;
        }
        // Only a non-null throwable writes anything: msg and the throwable's stack-trace text are
        // appended to the app log.
        if (throwable != null) {
            File file = AppLog.logFile;
            AppLog.append(msg, Log.getStackTraceString(throwable));
        }
    }


    @Override
    public float floatValue() {
        return 0.0f;
    }

    @Override
    public void accept(Object object) {
    }

    @Override
    public boolean equivalent(Object obj, Object obj2) {
        return FlowUtils.areEqual(obj, obj2);
    }

    @Override
    public long computeScaleFactor(long size, long dstSize) {
        // Each long packs two floats, the first in the high 32 bits and the second in the low 32
        // bits. When both source components fit within the destination, the factor stays 1.0, so
        // content is never enlarged.
        boolean isSrcWiderOrEqual = Float.intBitsToFloat((int) (size >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32)) &&
                Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int) (dstSize & 0xFFFFFFFFL));

        float scaleFactor = isSrcWiderOrEqual
                ? 1.0f
                : CollectionUtils2.fitScale(size, dstSize);

        int marker = ScaleFactors.marker;
        // The same factor goes into both halves, which gives a uniform scale. For 0.5, the high
        // and low halves hold identical bits.
        return (long) Float.floatToRawIntBits(scaleFactor) << 32 | Float.floatToRawIntBits(scaleFactor) & 0xFFFFFFFFL;
    }

    @Override
    public Object create(DependencyContainer container) {
        // Looks up the Executor bound under ExecutorQualifier and fails at once if it is null. It
        // then wraps the executor as a coroutine dispatcher.
        Object dependency = container.get(new TypeKey(ExecutorQualifier.class, Executor.class));
        dependency.getClass();
        return kotlinx.coroutines.ExecutorsKt.from((Executor) dependency);
    }

    @Override
    public Object provide() {
        // Kinds 26 to 28 first touch their supplier and then return a non-null Boolean flag. Every
        // other kind, including all the POLICY constants, returns the numeric flag's Long
        // truncated to int, so 4294967297 becomes 1.
        switch (kind) {
            case 26:
                PrimaryFlagsSupplier.SUPPLIER.get();
                Boolean bool = (Boolean) PrimaryFlags.flag.value();
                bool.getClass();
                return bool;
            case 27:
                SecondaryFlagsSupplier.SUPPLIER.get();
                bool = (Boolean) SecondaryFlags.flag.value();
                bool.getClass();
                return bool;
            case 28:
                TertiaryFlagsSupplier.SUPPLIER.get();
                bool = (Boolean) TertiaryFlags.flag.value();
                bool.getClass();
                return bool;
            default:
                NumericFlagsSupplier.SUPPLIER.get();
                return (int) ((Long) NumericFlags.numericFlag.value()).longValue();
        }
    }

    public String describeParameter(Method method, int i) {
        // The count is one-based, so index 0 reads "parameter #1".
        return "parameter #" + (i + 1);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onUpdate(int i, Object obj) {
    }

    public ProcessInfo getCurrentProcess(Context context) {
        context.getClass();

        int myPid = android.os.Process.myPid();
        ArrayList processListByUid = getProcessesForUid(context);
        ProcessInfo foundProcess = null;

        // Takes the first process in the list whose pid matches this process.
        for (ProcessInfo processItem : (Iterable<ProcessInfo>) processListByUid) {
            if (((ProcessInfoImpl) processItem).pid == myPid) {
                foundProcess = processItem;
                break;
            }
        }

        // When no process matched, a record is built directly. On API 33 and above the name comes
        // from Process.myProcessName. On API 28 and above it comes from
        // Application.getProcessName, with null mapped to an empty string. Older versions use an
        // empty name.
        if (foundProcess == null) {
            String processName;
            if (Build.VERSION.SDK_INT >= 33) {
                // Android T+:
                processName = android.os.Process.myProcessName();
                processName.getClass(); // non-null check
            } else if (Build.VERSION.SDK_INT >= 28) {
                // Android P+
                processName = Application.getProcessName();
                if (processName == null) {
                    processName = "";
                }
            } else {
                processName = "";
            }

            ProcessInfoBuilder newBuilder = new ProcessInfoBuilder();
            newBuilder.processName = processName;
            newBuilder.pid = myPid;
            byte builderFlags = (byte) (newBuilder.setFields | 1);
            // The fallback record has importance 0 and is not marked as the default process, even
            // though all three field bits (7) are set.
            newBuilder.importance = 0;
            newBuilder.isDefaultProcess = false;
            newBuilder.setFields = (byte) (builderFlags | 2 | 4);

            foundProcess = newBuilder.build();
        }

        return foundProcess;
    }

    @Override
    public Object encode(Object obj) {
        // Kind 0 encodes with toString. Every other kind reads the whole StreamSource into a
        // DataBuffer and wraps that with the source's reader and length.
        switch (this.kind) {
            case 0:
                return obj.toString();
            default:
                StreamSource streamSource = (StreamSource) obj;
                try {
                    DataBuffer buffer = new DataBuffer();
                    streamSource.openResource().readAll(buffer);
                    return new BufferedBody(streamSource.createReader(), streamSource.getLength(), buffer, 1);
                } finally {
                    streamSource.close();
                }
        }
    }

    public Object unsupportedProxyCall(Method method, Class cls, Object obj, Object[] objArr) throws Throwable {
        throw new AssertionError();
    }

    @Override
    public CrashSettings parseSettings(ProcessHelper policy, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Any missing key falls back to its default: a 3600 s cache, 10.0 uploads per minute, a
        // backoff base of 1.2 and a 60 s step.
        int duration = json.optInt("cache_duration", 3600);
        double rate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        SessionSettings sessionData;
        // If there is no session object, an empty JSONObject is used, so maxEvents defaults to 8.
        if (json.has("session")) {
            JSONObject sessionObj = json.getJSONObject("session");
            int maxEvents = sessionObj.optInt("max_custom_exception_events", 8);
            sessionData = new SessionSettings(maxEvents);
        } else {
            // fallback empty object
            JSONObject emptySession = new JSONObject();
            int maxEvents = emptySession.optInt("max_custom_exception_events", 8);
            sessionData = new SessionSettings(maxEvents);
        }

        // features
        JSONObject featuresObj = json.getJSONObject("features");
        boolean collectReports = featuresObj.optBoolean("collect_reports", true);
        boolean collectAnrs = featuresObj.optBoolean("collect_anrs", false);
        boolean collectBuildIds = featuresObj.optBoolean("collect_build_ids", false);

        FeatureSettings featureData = new FeatureSettings(
                collectReports,
                collectAnrs,
                collectBuildIds
        );

        long computedExpiresAt;
        // An explicit expires_at takes precedence. Otherwise expiry is now plus the duration in
        // milliseconds, so 3600 gives now + 3,600,000.
        if (json.has("expires_at")) {
            computedExpiresAt = json.optLong("expires_at");
        } else {
            computedExpiresAt = System.currentTimeMillis() + (duration * 1000L);
        }

        return new CrashSettings(
                computedExpiresAt,
                sessionData,
                featureData,
                rate,
                backoffBase,
                backoffStep
        );
    }

    @Override
    public void arrange(int totalSize, ArrangeScope scope, int[] sizes, int[] outPositions) {
        // Places items end to end starting at 0 and ignores totalSize. Sizes {10, 20, 30} give
        // positions {0, 10, 30}. outPositions must be at least as long as sizes.
        int position = 0;
        int index = 0;
        for (int size : sizes) {
            outPositions[index] = position;
            position += size;
            index++;
        }
    }

    public boolean skipMethod(Method method) {
        return false;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                return "StructuralEqualityPolicy";
            case 11:
                return "Arrangement#Top";
            case 17:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
