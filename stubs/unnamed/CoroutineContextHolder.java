// Stand-in for androidx.room.RoomDatabase (Room runtime, obfuscated name): a database class whose
// generated subclass names its tables (invalidation tracker) and creates them (open delegate).
// Opened on Android's SQLiteOpenHelper; DAOs run their SQL on getDatabase().
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class CoroutineContextHolder {
    private SQLiteOpenHelper openHelper;
    public TableInvalidationTracker invalidationTracker;

    public abstract TableInvalidationTracker createInvalidationTracker();

    public abstract DatabaseOpenDelegate createOpenDelegate();

    public abstract List createAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Set getRequiredAutoMigrationSpecClasses();

    public abstract LinkedHashMap getRequiredTypeConverterClasses();

    /** Opens the database file name (Room.databaseBuilder(context, klass, name).build()). */
    public static <T extends CoroutineContextHolder> T build(Context context, Class<T> implementation, String name) {
        T database;
        try {
            database = implementation.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + implementation.getName(), e);
        }
        ((CoroutineContextHolder) database).open(context.getApplicationContext(), name);
        return database;
    }

    private void open(Context context, String name) {
        final DatabaseOpenDelegate delegate = createOpenDelegate();
        invalidationTracker = createInvalidationTracker();
        openHelper = new SQLiteOpenHelper(context, name, null, delegate.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                delegate.createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Unlike Room, which runs migrations or throws when none covers the step, a
                // version change here only creates tables.
                delegate.createAllTables(db);
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void close() {
        openHelper.close();
    }
}
