package unnamed;

import kotlin.jvm.functions.Function0;

/** Builds a DAO of a database on first use; kind 1 is AccessSettingDb's access-setting DAO. */
public final class DaoInitializer implements Function0<Object> {
    public final int kind;
    public final CoroutineContextHolder database;

    public DaoInitializer(int kind, CoroutineContextHolder database) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public Object invoke() {
        // Only kind 1 is known. Each call builds a new DAO, so caching is up to the caller.
        if (kind == 1) {
            return new AccessSettingDao_Impl(database);
        }
        throw new IllegalArgumentException("no DAO of kind " + kind);
    }
}
