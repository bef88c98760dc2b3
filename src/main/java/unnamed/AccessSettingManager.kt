/*
 * Holds the app's access settings as database rows, with one row flagged default and the selected
 * id kept in SharedPreferences, and publishes them through state flows. init must run first,
 * because it sets the preferences and the database that everything else reads, and it seeds the
 * default row in the background. loadAccessSetting turns an id into a config, falling back to the
 * default row, and pushes it into the flows. Saving and selecting both launch on an IO scope and
 * end in that same load.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb
import app.eleven.com.fastfiletransfer.preference.AccessSetting
import app.eleven.com.fastfiletransfer.preference.AccessSettingConfig
import com.google.gson.GsonBuilder
import java.io.File
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

object AccessSettingManager {
    /**
     * Set only by init; the lazy flows below read it on first access, so touching them before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var sp :SharedPreferences
    private lateinit var accessSettingDb: AccessSettingDb
    /**
     * Assigned only by loadAccessSetting, not by init, so saveAccessSetting before any load
     * throws.
     */
    private lateinit var currentAccessSettingConfig :AccessSettingConfig
    /**
     * Makes every init call after the first a no-op.
     */
    private var initialized = false
    private val gson = GsonBuilder().setPrettyPrinting().create()

    private val currentAccessSettingFlow by lazy { MutableStateFlow<AccessSetting?>(null) }
    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs on this scope.
     */
    private val   scope =  CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmStatic val settingsFlow = MutableStateFlow<AccessSettingConfig?>(null)
    /**
     * Defaults to true when "domain_access" was never stored.
     */
    private val domainAccessFlow by lazy { MutableStateFlow<Boolean>(sp.getBoolean("domain_access", true)) }
    
    private val ratingDialogShownFlow by lazy { MutableStateFlow<Boolean>(false) }
    /** One caller at a time creates the default row (init and the start's first load both may). */
    private val defaultRowLock = kotlinx.coroutines.sync.Mutex()
    /** The folder received files go to ("default_save_path"), read from preferences on first use. */
    @JvmField val defaultSavePathFlow = lazy { MutableLiveData2(sp.getString("default_save_path", null) ?: "") }
    /** Whether received files are remembered in the record table ("remember_file_receive_record", on by default). */
    /** Events that change what the server holder shows; ServerHolderService collects them. */
    @JvmField val eventFlow = lazy { kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 1) }
    @JvmField val rememberFileReceive = lazy { MutableLiveData2(sp.getBoolean("remember_file_receive_record", true)) }

  /**
   * An id of -1 means the default row; an id with no row also ends at the default, so 7 with no
   * row 7 loads the default config.
   */
  suspend   fun loadAccessSetting(id: Long) {
       currentAccessSettingConfig =  if(id == -1L) {
            loadOrCreateAccessSetting()
        }else{
           val settingEntity = accessSettingDb.getAccessSettingDao().getById(id)
            settingEntity?.let { toAccessSettingConfig(it) } ?: loadOrCreateAccessSetting()
        }
        // The setting flow gets only the inner setting, while settingsFlow gets the whole config
        // with id and name.
        currentAccessSettingFlow.value = currentAccessSettingConfig.accessSetting
        settingsFlow.value = currentAccessSettingConfig
        val dumpFile: File = AppLog.logFile
        val content = gson.toJson(currentAccessSettingConfig)
    }

    @JvmStatic fun getCurrentAccessSettingFlow(): StateFlow<AccessSetting?> = currentAccessSettingFlow
    @JvmStatic fun getDomainAccessFlow(): StateFlow<Boolean> = domainAccessFlow
    @JvmStatic fun getAccessSettingFlow(): StateFlow<AccessSettingConfig?> = settingsFlow

    /**
     * Writes the passed setting into the current row (same id, name and default flag), then reloads
     * that row, so the flows and the server's filters see the stored setting.
     */
    @JvmStatic fun saveAccessSetting(access: AccessSetting) {
        scope.launch {
            val config = currentAccessSettingConfig
            accessSettingDb.getAccessSettingDao().insert(AccessSettingEntity(config.id, config.name, config.isDefault, gson.toJson(access)))
            loadAccessSetting(currentAccessSettingConfig.id)
        }
    }

    @JvmStatic fun setCurrentAccessSettingId(id: Long){
        // The id is stored before the load runs, even when no row has it; the load then falls back
        // to the default.
        sp.edit().putLong("current_access_setting_id", id).apply()
        scope.launch {
            loadAccessSetting(id)
        }
    }

    @JvmStatic fun setDomainAccess(domainAccess: Boolean){
        // The preference is written before the flow is updated, so a collector that reacts by
        // reading "domain_access" sees the new value.
        sp.edit().putBoolean("domain_access", domainAccess).apply()
        domainAccessFlow.value = domainAccess
    }

    @JvmStatic fun markRatingDialogShown() {
        // putBoolean returns the editor, so run yields it and apply is called on the edited
        // editor.
        sp.edit().run {
            putBoolean("rating_dialog_shown", true)
        }.apply()
        ratingDialogShownFlow.value = true
    }

    @JvmStatic fun init(context: Context) {
        if(initialized) return
        initialized = true
        // The preferences file is named after the package.
        sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        accessSettingDb  = AccessSettingDb.getInstance(context)
        // Only creates or finds the default row; the flows stay null until loadAccessSetting runs.
        scope.launch {
            loadOrCreateAccessSetting()
        }
    }

  /**
   * The mutex stops init and a first load from each inserting a default row; the early return
   * inside withLock still releases the lock.
   */
  suspend  fun loadOrCreateAccessSetting(): AccessSettingConfig { return defaultRowLock.withLock {
      val settingEntity = accessSettingDb.getAccessSettingDao().getDefault()
      if (settingEntity != null){
          return  toAccessSettingConfig(settingEntity)
      }
      
      
      // If no default row exists yet, the row is seeded from JSON under "access_setting"; missing
      // or unparsable JSON falls back to AccessSetting().
      val accessSettingJson = sp.getString("access_setting", null)
      var accessSetting = if(accessSettingJson != null) {
          try {
              gson.fromJson(accessSettingJson, AccessSetting::class.java)
          } catch (e: Exception) {
              e.printStackTrace()
              null
          }
      }else{
          null
      }
      if(accessSetting == null) accessSetting = AccessSetting()

      val accessSettingEntity = AccessSettingEntity(
          id = 0L,
          name = "Default",
          isDefault = true,
          json = Objects.requireNonNull(gson.toJson(accessSetting))
      )
      // The insert returns the new row id, which is copied into the entity so the config carries
      // the real id rather than 0.
      val id = accessSettingDb.getAccessSettingDao().insert(accessSettingEntity)
      val accessSettingEntity2 = accessSettingEntity.copy(id = id)
      // A newly created default row also becomes the selected setting.
      sp.edit().putLong("current_access_setting_id", id).apply()

      return  toAccessSettingConfig(accessSettingEntity2)
  }
  }


    @JvmStatic fun getRatingDialogShownFlow(): StateFlow<Boolean> = ratingDialogShownFlow
}
