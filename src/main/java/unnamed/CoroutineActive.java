package unnamed;

/** A row of the settings page (AboutScreenContent case 16), and one more of the screens' back arrows. */
public final class CoroutineActive {
    /** One more of the back arrows that the screens' top bars put in their back button (see SettingsSection.icon1). */
    public static final kotlin.jvm.functions.Function2 icon = SettingsSection.icon1;

    /**
     * Holds only static members and is never instantiated.
     */
    private CoroutineActive() {
    }

    /** A row of the settings page (AboutScreenContent case 16); no file holds its body. */
    public static void render(int changed, Composer composer) {
    }
}
