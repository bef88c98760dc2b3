/*
 * Stands in for the phone's media provider (the "media" authority of MediaStore) and its media
 * scanner, which Robolectric lacks. The host (StartApp, and the tests) installs it as the phone
 * would have it. It answers from an in-memory SQLite table per kind (images, video, audio) with the
 * MediaStore column names; the "file" kind (other files, such as documents) has its own table, and
 * a query on it sees every kind, with media_type. Before each query it plays the scanner over the
 * storage volume: each file on the volume with no row gets one in the table of its file type (the
 * JDK's file-name map gives the MIME type), and rows whose file is gone are removed. A file keeps
 * its row (and id) while it stays; rows that a caller inserts itself stay too while their file does.
 * It serves a row's file as the phone's provider does: getType gives the row's MIME type, and
 * opening the row's URI opens its file, so an image's thumbnail request gets the image itself (the
 * framework's loadThumbnail scales it). A video's thumbnail is a frame that the phone's video
 * decoder takes; this host has none, so a plain frame of the asked size, one solid colour, stands in.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FakeMediaStore extends ContentProvider {
    private static final String[] TABLES = {"images", "video", "audio", "file"};
    private SQLiteDatabase db;
    private long lastId;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : TABLES) {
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

    /**
     * A Files item URI (external/file/<id>) has only three path segments, so this stub takes it
     * for the whole collection and query, getType and openFile see every row; MediaStore gives
     * just that item.
     */
    private static boolean hasId(Uri uri) {
        return uri.getPathSegments().size() > 3;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        scan();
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
        return ContentUris.withAppendedId(uri, insert(table(uri), values));
    }

    /** One id space for every kind, as MediaStore's files table has. */
    private synchronized long insert(String table, ContentValues values) {
        values.put("_id", ++lastId);
        values.put("media_type", table.equals("images") ? 1 : table.equals("audio") ? 2 : table.equals("video") ? 3 : 0);
        return db.insert(table, null, values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return hasId(uri) ? db.update(table(uri), values, "_id=" + ContentUris.parseId(uri), null)
                : db.update(table(uri), values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // An id at the end of the URI is ignored in this stub, so an item URI with no selection
        // deletes every row of its table; MediaStore deletes only that item.
        return db.delete(table(uri), selection, args);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /** The row's file (what openInputStream and openTypedAssetFile reach). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!row.moveToFirst() || row.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** A video's thumbnail (an image asked of a video row): a plain dark frame of the asked size, as a JPEG. */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal)
            throws FileNotFoundException {
        String type = getType(uri);
        if (type == null || !type.startsWith("video/") || !mimeTypeFilter.startsWith("image/")) {
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts, signal);
        }
        Point size = opts.getParcelable(ContentResolver.EXTRA_SIZE, Point.class);
        Bitmap frame = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        try {
            File jpeg = File.createTempFile("frame", ".jpg", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ParcelFileDescriptor file = ParcelFileDescriptor.open(jpeg, ParcelFileDescriptor.MODE_READ_ONLY);
            jpeg.delete();
            return new AssetFileDescriptor(file, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
    }

    /** The media scanner's part: rows of files that are gone go, files on the volume with no row get one. */
    private synchronized void scan() {
        Set<String> known = new HashSet<>();
        for (String table : TABLES) {
            List<String> gone = new ArrayList<>();
            try (Cursor rows = db.query(table, new String[] {"_id", "_data"}, null, null, null, null, null)) {
                while (rows.moveToNext()) {
                    if (rows.getString(1) != null && new File(rows.getString(1)).exists()) {
                        known.add(rows.getString(1));
                    } else {
                        gone.add(rows.getString(0));
                    }
                }
            }
            for (String id : gone) {
                db.delete(table, "_id=?", new String[] {id});
            }
        }
        index(Environment.getExternalStorageDirectory(), known);
    }

    private void index(File folder, Set<String> known) {
        File[] children = folder.listFiles();
        for (File file : children == null ? new File[0] : children) {
            if (file.isDirectory()) {
                index(file, known);
            } else if (!known.contains(file.getAbsolutePath())) {
                ContentValues values = row(file, file.length(), file.lastModified() / 1000, 0L);
                String mime = values.getAsString("mime_type");
                String kind = mime == null ? "" : mime.substring(0, mime.indexOf('/'));
                insert(kind.equals("image") ? "images" : kind.equals("video") || kind.equals("audio") ? kind : "file", values);
            }
        }
    }

    /** A row's columns for the file; bucket id and name follow the file's folder. */
    private static ContentValues row(File file, long size, long dateModifiedSeconds, long duration) {
        File volume = Environment.getExternalStorageDirectory();
        String folder = file.getParentFile().getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucketId(file.getParentFile()));
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        values.put("_size", size);
        values.put("date_modified", dateModifiedSeconds);
        values.put("duration", duration);
        values.put("mime_type", URLConnection.guessContentTypeFromName(file.getName()));
        if (folder.startsWith(volume.getAbsolutePath() + "/")) {
            values.put("relative_path", folder.substring(volume.getAbsolutePath().length() + 1) + "/");
        }
        return values;
    }

    /** Makes the file (size bytes) and its row. */
    public static long add(ContentResolver resolver, Uri kind, File file, int size, long dateModifiedSeconds,
            long duration) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return ContentUris.parseId(resolver.insert(kind, row(file, size, dateModifiedSeconds, duration)));
    }

    /** MediaStore's bucket id: the hash of the lower-cased folder path. */
    public static String bucketId(File folder) {
        return String.valueOf(folder.getAbsolutePath().toLowerCase(Locale.US).hashCode());
    }
}
