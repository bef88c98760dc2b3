package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What other apps hand to the main screen (share, send several, view): the intent's content is
 * queued by {@link #offer(Intent)} and {@link #receivePending()} takes it in: shared text becomes a
 * chat message from this phone, shared files are copied into the app folder's
 * MessageReceivedFiles, where the browser lists them.
 */
public final class TransferViewModel extends ApplicationViewModel {
    public final String tag = "TransferViewModel";
    /**
     * Both queues are guarded by this object's lock: offer() adds to them under it, and
     * receivePending() empties them under it.
     */
    public final ArrayList<Uri> pendingUris = new ArrayList<>();
    public final ArrayList<String> pendingTexts = new ArrayList<>();

    public TransferViewModel(Application application) {
        super(application);
    }

    /** Queues the content of a SEND, SEND_MULTIPLE or VIEW intent; false for any other intent. */
    @SuppressWarnings("deprecation")
    public synchronized boolean offer(Intent intent) {
        String action = intent.getAction();
        // A VIEW intent counts as handled even when it carries no data; it then queues nothing.
        if (Intent.ACTION_VIEW.equals(action)) {
            if (intent.getData() != null) {
                this.pendingUris.add(intent.getData());
            }
            return true;
        }
        if (Intent.ACTION_SEND.equals(action)) {
            // Plain text without a stream becomes a text message; blank text is dropped.
            if ("text/plain".equals(intent.getType()) && !intent.hasExtra(Intent.EXTRA_STREAM)) {
                String text = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (text != null && !TextUtils.isEmpty(text.trim())) {
                    this.pendingTexts.add(text.trim());
                }
            } else {
                // From API 33 the typed getParcelableExtra is used; older versions use the untyped
                // call and a cast.
                Uri uri = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class) : (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    this.pendingUris.add(uri);
                }
            }
            return true;
        }
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> uris = Build.VERSION.SDK_INT >= 33 ? intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class) : intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // A missing list is only logged; the intent still counts as handled.
            if (uris == null) {
                AppLog.error(this.tag, "uris is null");
            } else {
                this.pendingUris.addAll(uris);
            }
            return true;
        }
        return false;
    }

    /**
     * Takes in what was queued: texts as chat messages, files copied into the received-files
     * folder. Does file I/O, so callers run it off the main thread. Returns the files written.
     */
    public List<File> receivePending() {
        ArrayList<Uri> uris;
        ArrayList<String> texts;
        // The queues are copied and cleared under the lock, so each item is taken exactly once.
        // The slow copying below runs unlocked, so offer() is not blocked meanwhile.
        synchronized (this) {
            uris = new ArrayList<>(this.pendingUris);
            texts = new ArrayList<>(this.pendingTexts);
            this.pendingUris.clear();
            this.pendingTexts.clear();
        }
        // Texts are handled before the folder is checked, so a folder failure does not hold them
        // back.
        for (String text : texts) {
            ChatMessage message = new ChatMessage();
            message.type = MessageType.TEXT;
            message.content = text;
            message.sender = MessageSender.ME;
            message.createdTime = System.currentTimeMillis();
            Analytics.addMessage(message, true);
        }
        ArrayList<File> written = new ArrayList<>();
        File folder = new File(CoroutineUtils.getAppFolder(), "MessageReceivedFiles");
        // If the folder can't be made, nothing is copied and the returned list is empty.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            AppLog.error(this.tag, "cannot create " + folder);
            return written;
        }
        ContentResolver resolver = getApplication().getContentResolver();
        for (Uri uri : uris) {
            File target = freeName(folder, displayName(resolver, uri));
            // The input is opened first. If it throws, no target file has been created. If it is
            // null, the empty target is created and then deleted below.
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    throw new IOException("no content for " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                written.add(target);
            } catch (IOException | SecurityException e) {
                AppLog.error(this.tag, "receive " + uri + " failed: " + e);
                target.delete();
            }
        }
        return written;
    }

    /** The name the provider gives for the content, else the last path segment. */
    static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        // Only content URIs are asked for a display name; other schemes go straight to the last
        // path segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                name = null;
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            // The last resort is "received_" followed by the current milliseconds.
            name = "received_" + System.currentTimeMillis();
        }
        // A name is kept to its last segment so it cannot leave the folder.
        return new File(name).getName();
    }

    /** The file of that name in the folder, or "name (1).ext", "name (2).ext" ... if it exists. */
    static File freeName(File folder, String name) {
        File file = new File(folder, name);
        // Requiring dot > 0 keeps a leading-dot name such as ".nomedia" whole, so it becomes
        // ".nomedia (1)". "a.tar.gz" becomes "a.tar (1).gz".
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        // Tries " (1)", " (2)" and so on until it finds a name that does not exist yet.
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + " (" + i + ")" + ext);
        }
        return file;
    }
}
