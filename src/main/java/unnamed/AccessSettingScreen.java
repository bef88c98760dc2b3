package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.preference.AccessOption;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting;
import app.eleven.com.fastfiletransfer.ui.AlbumAccessibleSettingActivity;
import app.eleven.com.fastfiletransfer.ui.CategoryAccessibleSettingActivity;
import app.eleven.com.fastfiletransfer.ui.DirectoryAccessibleSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.function.Consumer;

/**
 * The access settings screen (AccessSettingActivity): whether browsers may upload and delete (both
 * off makes the phone read-only), and whether only chosen categories are open, with the ways to the
 * category, folder and album screens. It shows the current AccessSetting and each change is saved
 * through AccessSettingManager (stored in its row; the server's filters read the reloaded setting).
 * The rules apply only while a pro user is signed in, which the screen says when none is.
 */
public final class AccessSettingScreen implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // Null until the flow delivers a setting; until then the screen shows only a loading
            // text.
            AccessSetting setting = StateFactory.collectAsState(AccessSettingManager.getCurrentAccessSettingFlow(), composer).getValue();
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.access_setting_title, composer), composer);
                // This notice only informs; the switches stay editable without pro, and the server
                // applies the saved rules only while a pro user is signed in.
                if (!CoroutineUtils.isAccessControlEnabled(activity)) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.access_setting_pro_only, composer), composer);
                }
                if (setting == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.access_setting_loading, composer), composer);
                    return;
                }
                CategoryAccessSetting categories = setting.getCategoryAccessSetting();
                // Each switch saves a full copy of the setting with one field changed. The copy
                // order is upload, delete, categories, albums, directories, so swapping two
                // arguments would save the wrong flags.
                LayoutHelper.settingsSwitch(StringResources.stringResource(R.string.access_allow_upload, composer),
                        StringResources.stringResource(R.string.access_allow_upload_summary, composer), setting.getAllowUploadFile(), true,
                        value -> save(setting.copy((Boolean) value, setting.getAllowDeleteAction(), categories,
                                setting.getAlbumAccessSetting(), setting.getDirectoryAccessSetting())), composer, 0, 0);
                LayoutHelper.settingsSwitch(StringResources.stringResource(R.string.access_allow_delete, composer),
                        StringResources.stringResource(R.string.access_allow_delete_summary, composer), setting.getAllowDeleteAction(), true,
                        value -> save(setting.copy(setting.getAllowUploadFile(), (Boolean) value, categories,
                                setting.getAlbumAccessSetting(), setting.getDirectoryAccessSetting())), composer, 0, 0);
                // Any option but FULLY_ACCESSIBLE counts as limited. Switching on sets
                // PARTIAL_ACCESSIBLE and switching off sets FULLY_ACCESSIBLE; the category flags
                // keep their values either way.
                boolean limited = categories.getAccessOption() != AccessOption.FULLY_ACCESSIBLE;
                LayoutHelper.settingsSwitch(StringResources.stringResource(R.string.access_limit_categories, composer),
                        StringResources.stringResource(R.string.access_limit_categories_summary, composer), limited, true,
                        value -> save(setting.copy(setting.getAllowUploadFile(), setting.getAllowDeleteAction(),
                                withOption(categories, (Boolean) value ? AccessOption.PARTIAL_ACCESSIBLE : AccessOption.FULLY_ACCESSIBLE),
                                setting.getAlbumAccessSetting(), setting.getDirectoryAccessSetting())), composer, 0, 0);
                // Choosing categories is enabled only while access is limited; the folder and
                // album screens can always be opened.
                ComposeWidgets.Button(StringResources.stringResource(R.string.access_choose_categories, composer), limited,
                        () -> activity.startActivity(new Intent(activity, CategoryAccessibleSettingActivity.class)), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.access_choose_folders, composer), true,
                        () -> activity.startActivity(new Intent(activity, DirectoryAccessibleSettingActivity.class)), composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.access_choose_albums, composer), true,
                        () -> activity.startActivity(new Intent(activity, AlbumAccessibleSettingActivity.class)), composer);
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so that it can end the switch callbacks above.
     */
    static Object save(AccessSetting setting) {
        AccessSettingManager.saveAccessSetting(setting);
        return Unit.INSTANCE;
    }

    /** Labels of the AccessOption rows of a folder or album list, in the order of the options. */
    static final int[] OPTION_LABELS = {R.string.access_option_all, R.string.access_option_only_listed, R.string.access_option_all_but_listed};

    /** One check row per AccessOption of a folder or album list, the current one ticked; ticking another chooses it. */
    static void accessOptionRows(AccessOption current, Consumer<AccessOption> onChoose, Composer composer) {
        // Labels are looked up by ordinal, so OPTION_LABELS needs one entry per AccessOption in
        // declaration order. An option without a label throws ArrayIndexOutOfBoundsException.
        for (AccessOption option : AccessOption.values()) {
            ComposeWidgets.Row(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(OPTION_LABELS[option.ordinal()], composer), composer);
                ComposeWidgets.Checkbox(current == option, ticked -> {
                    // Unticking the current row does nothing, so one option always stays chosen.
                    if (ticked) {
                        onChoose.accept(option);
                    }
                }, composer);
            });
        }
    }

    /** The category setting with another access option, every category flag kept. */
    static CategoryAccessSetting withOption(CategoryAccessSetting c, AccessOption option) {
        // Every category flag is passed by position in the order copy declares them; a misordered
        // pair would swap two categories' access.
        return c.copy(option, c.getGalleryAccessible(), c.getAlbumAccessible(), c.getMusicAccessible(), c.getDocumentAccessible(),
                c.getZipAccessible(), c.getApkAccessible(), c.getApplicationAccessible(), c.getTextMessageAccessible(),
                c.getAllPhotoAccessible(), c.getAllVideoAccessible());
    }
}
