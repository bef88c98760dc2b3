package unnamed;

import android.database.sqlite.SQLiteDatabase;

import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb_Impl;

/** Creates the access_setting table (schema version 1) of AccessSettingDb. */
public final class AccessSettingOpenDelegate extends DatabaseOpenDelegate {
    public final AccessSettingDb_Impl database;

    public AccessSettingOpenDelegate(AccessSettingDb_Impl database) {
        // Schema version 1. Changing the CREATE statement without raising the version leaves
        // existing databases with the old table, because IF NOT EXISTS skips it.
        super(1, "access_setting");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `access_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `dataJson` TEXT NOT NULL)");
    }
}
