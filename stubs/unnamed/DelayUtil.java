// Stands in for kotlinx.coroutines' delay and Compose's effect helpers as the decompiled code calls
// them under this name: called members only. Under the same name the settings rows
// (NavigationAction) call two helpers that no file holds: openUri (view a link) and showToast.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.coroutines.Continuation;

public class DelayUtil {
    /** kotlinx.coroutines.delay(millis) called from a state machine: may answer COROUTINE_SUSPENDED. */
    public static Object delay(long millis, Continuation<? super kotlin.Unit> continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }

    /**
     * The scope of Compose's rememberCoroutineScope (the caller remembers it): coroutines run on the
     * main thread under a job of their own.
     */
    public static kotlinx.coroutines.CoroutineScope createScope(ParcelWriter composer) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(kotlinx.coroutines.JobKt.Job(null)));
    }

    /** Compose's DisposableEffect(key, effect): runs effect on first composition and whenever key changes. */
    public static void rememberCallback(Object key, Mapper effect, ParcelWriter composer) {
        if (composer.changed(key)) {
            // Unlike DisposableEffect, the effect's result is dropped: nothing is disposed on a
            // key change.
            effect.map(null);
        }
    }

    /** Views uri in the app that handles it (a browser for web links). */
    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
