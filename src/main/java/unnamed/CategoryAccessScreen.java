package unnamed;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The category screen (CategoryAccessibleSettingActivity): one switch per category of the current
 * AccessSetting, on while browsers may open it. A switch hands its new value to the category's
 * SettingToggleLambda (the option numbers are that lambda's), which saves the changed setting.
 */
public final class CategoryAccessScreen implements Function2<Object, Object, Object> {
    /** Label and SettingToggleLambda option of each row, in the order shown. */
    static final int[][] ROWS = {
            {R.string.category_gallery, 2}, {R.string.category_album, 3}, {R.string.category_all_photos, 4},
            {R.string.category_all_videos, 5}, {R.string.category_music, 6}, {R.string.category_documents, 7},
            {R.string.category_zip, 8}, {R.string.category_apk, 9}, {R.string.category_applications, 0},
            {R.string.category_text_messages, 1}};

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the low two changed bits are 2 (nothing changed) and the composer
        // may skip. When skipped, the previous content stays.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AccessSetting setting = StateFactory.collectAsState(AccessSettingManager.getCurrentAccessSettingFlow(), composer).getValue();
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.category_access_title, composer), composer);
                // Until the flow emits a setting, only the loading text is shown, so no switch is
                // built on a null setting.
                if (setting == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.access_setting_loading, composer), composer);
                    return;
                }
                for (int[] row : ROWS) {
                    // The switch reads its state through accessible with the same option number
                    // its SettingToggleLambda writes. Label, value and write therefore stay on one
                    // flag, and ROWS fixes the order shown.
                    LayoutHelper.settingsSwitch(StringResources.stringResource(row[0], composer), "",
                            accessible(setting.getCategoryAccessSetting(), row[1]), true,
                            new SettingToggleLambda(setting, false, row[1]), composer, 0, 0);
                }
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The flag that SettingToggleLambda's option writes. */
    static boolean accessible(CategoryAccessSetting c, int option) {
        // Must mirror SettingToggleLambda's option numbers. Option 9, and any number outside 0..8,
        // reads the apk flag.
        switch (option) {
            case 0: return c.getApplicationAccessible();
            case 1: return c.getTextMessageAccessible();
            case 2: return c.getGalleryAccessible();
            case 3: return c.getAlbumAccessible();
            case 4: return c.getAllPhotoAccessible();
            case 5: return c.getAllVideoAccessible();
            case 6: return c.getMusicAccessible();
            case 7: return c.getDocumentAccessible();
            case 8: return c.getZipAccessible();
            default: return c.getApkAccessible();
        }
    }
}
