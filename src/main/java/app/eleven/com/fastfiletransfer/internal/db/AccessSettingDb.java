package app.eleven.com.fastfiletransfer.internal.db;

import unnamed.AccountDataSource;
import unnamed.CoroutineContextHolder;
import unnamed.MediaSupportManager;

/**
 * Database base class exposing the access setting DAO.
 */
public abstract class AccessSettingDb extends CoroutineContextHolder {
    /**
     * Volatile so a singleton published on one thread is seen fully built on others.
     */
    public static volatile AccessSettingDb instance;

    public abstract AccountDataSource getAccessSettingDao();

    /** The process's one database, created on first use (by the instanceLock companion). */
    public static AccessSettingDb getInstance(android.content.Context context) {
        return instanceLock.getDatabase(context);
    }

    public static final MediaSupportManager instanceLock = new MediaSupportManager(9);
}
