package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A row of the "record" table: a received file's path and the size it is expected to reach.
 */
public final class CacheRecord {
    public long id;
    public String path;
    public long expectSize;

    /**
     * Idempotent thanks to IF NOT EXISTS, so every method runs it before touching the table.
     */
    public static void ensureTable() {
        DatabaseHelper.getInstance().getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS record (id integer primary key autoincrement, path text, expect_size integer);");
    }

    /** The record of this path, or null when it has none. */
    public static CacheRecord findByPath(String path) {
        ensureTable();
        SQLiteDatabase database = DatabaseHelper.getInstance().getReadableDatabase();
        Cursor cursor = database.query("record", null, "path=?", new String[]{path}, null, null, null);
        try {
            // A path with no row gives null. With several rows for one path, only the first is
            // read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            CacheRecord record = new CacheRecord();
            record.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            record.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
            record.expectSize = cursor.getLong(cursor.getColumnIndexOrThrow("expect_size"));
            return record;
        } finally {
            // Closed in finally, so the cursor is released on the null return too.
            cursor.close();
        }
    }

    /** The file this record names, or null when it has no path. */
    public java.io.File file() {
        return this.path == null ? null : new java.io.File(this.path);
    }

    /** Removes this record's row; the file itself stays. */
    public void delete() {
        ensureTable();
        // Rows are matched by id. A record not read from the table keeps id 0, which no
        // autoincrement row has, so nothing is removed.
        DatabaseHelper.getInstance().getWritableDatabase().delete("record", "id=?", new String[]{String.valueOf(this.id)});
    }
}
