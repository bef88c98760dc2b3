/*
 * Converts an access setting config to a storage entity: id, name and default flag are copied as
 * is, and the nested access setting is stored as a Gson JSON string.
 */
package app.eleven.com.fastfiletransfer.preference;

import com.google.gson.Gson;

import unnamed.AccessSettingEntity;

public final class AccessSettingConfigKt {

    public static final AccessSettingEntity toEntity(AccessSettingConfig accessSettingConfig) {
        Gson gson = new Gson();
        String json = gson.toJson(accessSettingConfig.getAccessSetting());
        return new AccessSettingEntity(accessSettingConfig.getId(), accessSettingConfig.getName(), accessSettingConfig.isDefault(), json);
    }
}
