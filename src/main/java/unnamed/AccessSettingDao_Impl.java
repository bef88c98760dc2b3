package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** AccountDataSource on the access_setting table of an open AccessSettingDb. */
public final class AccessSettingDao_Impl implements AccountDataSource {
    public final CoroutineContextHolder database;

    public AccessSettingDao_Impl(CoroutineContextHolder database) {
        this.database = database;
    }

    @Override
    public AccessSettingEntity getDefault() {
        // If several rows have isDefault = 1, the first row the cursor returns wins; the query
        // gives no order.
        return readFirst(database.getDatabase().rawQuery("SELECT * FROM access_setting WHERE isDefault = 1", null));
    }

    @Override
    public AccessSettingEntity getById(long id) {
        return readFirst(database.getDatabase().rawQuery("SELECT * FROM access_setting WHERE id = ?", new String[]{String.valueOf(id)}));
    }

    @Override
    public long insert(AccessSettingEntity entity) {
        // nullif turns an id of 0 into NULL, so a new entity gets an AUTOINCREMENT id; a nonzero
        // id replaces the row with that id.
        SQLiteStatement insert = database.getDatabase().compileStatement("INSERT OR REPLACE INTO `access_setting` (`id`,`name`,`isDefault`,`dataJson`) VALUES (nullif(?, 0),?,?,?)");
        try {
            insert.bindLong(1, entity.getId());
            insert.bindString(2, entity.getName());
            insert.bindLong(3, entity.isDefault() ? 1L : 0L);
            insert.bindString(4, entity.getJson());
            // Returns the row id of the inserted or replacing row.
            return insert.executeInsert();
        } finally {
            insert.close();
        }
    }

    private static AccessSettingEntity readFirst(Cursor cursor) {
        try {
            // An empty result gives null rather than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new AccessSettingEntity(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("isDefault")) != 0,
                    cursor.getString(cursor.getColumnIndexOrThrow("dataJson")));
        } finally {
            cursor.close();
        }
    }
}
