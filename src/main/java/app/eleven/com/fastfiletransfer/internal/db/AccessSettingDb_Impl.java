package app.eleven.com.fastfiletransfer.internal.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AccessSettingOpenDelegate;
import unnamed.AccountDataSource;
import unnamed.DaoInitializer;
import unnamed.DatabaseOpenDelegate;
import unnamed.TableInvalidationTracker;

/**
 * Database implementation tracking the single "access_setting" table.
 */
public final class AccessSettingDb_Impl extends AccessSettingDb {
    /**
     * The DAO is built lazily on first access and reused after that.
     */
    public final kotlin.Lazy daoLazy = kotlin.LazyKt.lazy(new DaoInitializer(1, this));

    @Override
    public final TableInvalidationTracker createInvalidationTracker() {
        // Empty shadow and view maps mean only the named table is tracked for invalidation.
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        return new TableInvalidationTracker(this, shadowTablesMap, viewTables, "access_setting");
    }

    @Override
    public final DatabaseOpenDelegate createOpenDelegate() {
        return new AccessSettingOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No auto migrations are defined, so the list is always empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // No auto migration spec classes are required.
        final Set types = new LinkedHashSet();
        return types;
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        final LinkedHashMap typeConvertersMap = new LinkedHashMap();
        // Registers AccountDataSource with an empty value as its only required entry.
        typeConvertersMap.put(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountDataSource.class), kotlin.collections.CollectionsKt.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final AccountDataSource getAccessSettingDao() {
        return (AccountDataSource) daoLazy.getValue();
    }
}
