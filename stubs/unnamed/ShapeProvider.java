// Stands in, under this name, for two more of the back arrows that the screens' top bars put in
// their back button (see SettingsSection.icon1).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ShapeProvider {
    public static final Function2 small = SettingsSection.icon1;
    public static final Function2 large = SettingsSection.icon1;

    private ShapeProvider() {
    }
}
