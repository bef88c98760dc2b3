// Stand-in for androidx.room.InvalidationTracker (Room runtime, obfuscated name): holds the
// database and the tables it watches. No observers are called in this stand-in.
package unnamed;

import java.util.Map;

public final class TableInvalidationTracker {
    public final CoroutineContextHolder database;
    public final Map shadowTablesMap;
    public final Map viewTables;
    public final String[] tableNames;

    public TableInvalidationTracker(CoroutineContextHolder database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        this.database = database;
        this.shadowTablesMap = shadowTablesMap;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
    }
}
