package unnamed;

/** The DAO of the access_setting table (AccessSettingDb.getAccessSettingDao()). */
public interface AccountDataSource {
    /** The row marked default, or null when there is none. */
    AccessSettingEntity getDefault();

    /** The row with this id, or null. */
    AccessSettingEntity getById(long id);

    /** Inserts or replaces the row (id 0 means a new row) and returns its id. */
    long insert(AccessSettingEntity entity);
}
