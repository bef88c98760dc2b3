/*
 * An application-scoped view model. On construction it gets the access-setting DAO from the
 * database singleton, reuses a shared access-setting state holder, and creates two channels with
 * identical arguments.
 */
package unnamed;

import android.app.Application;

import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb;

public final class SettingsViewModel extends ApplicationViewModel {

    public final AccountDataSource settings;

    public final MutableLiveData2 scope;

    public final Channel commands;

    public final Channel compositeDisposable;


    public SettingsViewModel(Application application) {
        super(application);
        this.settings = AccessSettingDb.instanceLock.getInstance(application).getAccessSettingDao();
        scope = AccessSettingManager.accessSettingStateAlias;
        this.commands = Bounds.newChannel(0, 6,null);
        this.compositeDisposable = Bounds.newChannel(0, 6,null);
    }
}
