package unnamed;

import app.eleven.com.fastfiletransfer.preference.CategoryAccessSetting;

import kotlin.jvm.functions.Function0;

/**
 * Whether one category of the access setting is blocked (true) for the browser. Category: 0 albums,
 * 1 music, 2 installed apps, 3..5 text messages (list, delete, add file message), 6 all photos,
 * 7 all videos.
 */
public final class CategoryAccessCheck implements Function0<Boolean> {
    public final CategoryAccessSetting setting;
    public final int category;

    public CategoryAccessCheck(CategoryAccessSetting setting, int category) {
        this.setting = setting;
        this.category = category;
    }

    @Override
    public Boolean invoke() {
        CategoryAccessSetting setting = this.setting;
        // Categories 3, 4 and 5 all depend on the one text message flag. A number outside 0..7
        // throws instead of answering.
        switch (this.category) {
            case 0:
                // The setting stores "accessible", while this returns "blocked", so every flag is
                // negated.
                return !setting.getAlbumAccessible();
            case 1:
                return !setting.getMusicAccessible();
            case 2:
                return !setting.getApplicationAccessible();
            case 3:
            case 4:
            case 5:
                return !setting.getTextMessageAccessible();
            case 6:
                return !setting.getAllPhotoAccessible();
            case 7:
                return !setting.getAllVideoAccessible();
            default:
                throw new IllegalStateException("unknown category " + this.category);
        }
    }
}
