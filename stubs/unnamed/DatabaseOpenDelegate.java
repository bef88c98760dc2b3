// Stand-in for androidx.room.RoomOpenDelegate (Room runtime, obfuscated name): the generated code
// that creates a database's tables for its schema version.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseOpenDelegate {
    public final int version;
    public final String identityHash;

    public DatabaseOpenDelegate(int version, String identityHash) {
        this.version = version;
        this.identityHash = identityHash;
    }

    public abstract void createAllTables(SQLiteDatabase db);
}
