package androidx.compose.ui.platform;

import unnamed.LocalKey;

/**
 * Stands in for Compose UI's AndroidCompositionLocals.android.kt: LocalContext, the Context the
 * composition runs in (the host activity; Composer provides it at the root).
 */
public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey LocalContext = new LocalKey("LocalContext");

    private AndroidCompositionLocals_androidKt() {
    }

    public static LocalKey getLocalContext() {
        return LocalContext;
    }
}
