package unnamed;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import org.robolectric.Robolectric;

/**
 * Test host for MediaStore: Robolectric has no media provider, so this one answers the "media"
 * authority from an in-memory SQLite table per kind (images, video, audio) with the MediaStore
 * column names. Rows are added for real files made under the given folder. The "file" kind (other
 * files, such as documents) has its own table; a query on it sees every kind, with media_type.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[] {"images", "video", "audio", "file"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_id TEXT,"
                    + " bucket_display_name TEXT, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER,"
                    + " date_modified INTEGER, duration INTEGER, relative_path TEXT, mime_type TEXT, artist TEXT,"
                    + " album TEXT, media_type INTEGER DEFAULT 0)");
        }
        return true;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static boolean hasId(Uri uri) {
        return uri.getPathSegments().size() > 3;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (hasId(uri)) {
            selection = "_id=" + ContentUris.parseId(uri);
            args = null;
        }
        String table = !table(uri).equals("file") ? table(uri)
                : "(SELECT * FROM file UNION ALL SELECT * FROM images UNION ALL SELECT * FROM video UNION ALL SELECT * FROM audio)";
        return db.query(table, projection, selection == null || selection.isEmpty() ? null : selection, args,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("media_type", table(uri).equals("images") ? 1 : table(uri).equals("audio") ? 2 : table(uri).equals("video") ? 3 : 0);
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return hasId(uri) ? db.update(table(uri), values, "_id=" + ContentUris.parseId(uri), null)
                : db.update(table(uri), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Makes the file (size bytes) and its row; bucket id and name follow the file's folder. */
    public static long add(ContentResolver resolver, Uri kind, File file, int size, long dateModifiedSeconds,
            long duration) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucketId(file.getParentFile()));
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("_size", size);
        values.put("date_modified", dateModifiedSeconds);
        values.put("duration", duration);
        return ContentUris.parseId(resolver.insert(kind, values));
    }

    /** MediaStore's bucket id: the hash of the lower-cased folder path. */
    public static String bucketId(File folder) {
        return String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.US).hashCode());
    }
}
