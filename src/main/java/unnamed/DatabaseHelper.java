package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database ("FFT"): the message table of the chat list and the record table of
 * received files. Both are also created on demand by their users (CREATE TABLE IF NOT EXISTS), so
 * creating and upgrading only make sure they exist. One instance per process, set by FFTApplication.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static DatabaseHelper instance;

    public ConnectionFactory connectionFactory;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static DatabaseHelper getInstance() {
        DatabaseHelper helper = instance;
        if (helper == null) {
            // Fails at once rather than opening a database from a missing context.
            throw new IllegalStateException("DatabaseHelper is not set up; FFTApplication.onCreate creates it");
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS leaves existing tables as they are. A column added to the CREATE text
        // never reaches a table that already exists.
        createTables(db);
    }

    private static void createTables(SQLiteDatabase db) {
        // New messages start with receiveState 0 and receivedSize 0 unless given.
        db.execSQL("CREATE TABLE IF NOT EXISTS message (id integer primary key autoincrement, content text, sender integer, type integer, fileName text, timestamp integer, filePath text, receiveState integer default 0, receivedSize integer default 0);");
        db.execSQL("CREATE TABLE IF NOT EXISTS record (id integer primary key autoincrement, path text, expect_size integer);");
    }
}
