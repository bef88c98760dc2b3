package unnamed;

/**
 * Screen contents of the access setting screens that the activities read.
 */
public final class NavigationUtils {
    /** CategoryAccessibleSettingActivity: which categories browsers may open. */
    public static final ComposableContent CATEGORY_ACCESSIBLE = new ComposableContent(-1416583207, new CategoryAccessScreen(), false);

    /** One more of the back arrows that the screens' top bars put in their back button (see SettingsSection.icon1). */
    public static final kotlin.jvm.functions.Function2 back = SettingsSection.icon1;

    /** The shape of the pro row's icon (AboutScreenContent case 5); no file holds its corner size. */
    public static final RoundedCornerShape defaultShape = new RoundedCornerShape();

    /**
     * Static holder: the screen content, back icon and shape are created once, when the class
     * loads, and shared by every screen.
     */
    private NavigationUtils() {
    }

    /** A row of the settings page (AboutScreenContent's default section); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }
}
