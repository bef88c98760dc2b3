package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Holds an SDK flag and reflection state for SDK-dependent calls.
 */
public abstract class SdkReflection {
    public static final boolean isApi27OrLater;
    public static boolean reflectionReady;
    public static Method cachedMethod;

    static {
        // Fixed at class load by comparing SDK_INT with O_MR1, which is API 27.
        isApi27OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }
}
