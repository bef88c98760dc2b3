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

    public static final MediaSupportManager instanceLock = new MediaSupportManager(9);
}
