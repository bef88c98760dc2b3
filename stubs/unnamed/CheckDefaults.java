// Stands in, under this name, for one more of the back arrows that the screens' top bars put in
// their back button (see SettingsSection.icon1).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CheckDefaults {
    public static final Function2 defaultCheck = SettingsSection.icon1;

    private CheckDefaults() {
    }
}
