package unnamed;

/**
 * Screen contents read by the activities.
 */
public final class IdleState {
    /** The welcome (privacy consent) screen of WelcomeActivity. */
    public static final ComposableContent WELCOME = new ComposableContent(-1052614400, new WelcomeContent(), false);
    /** The appearance (theme mode and colour scheme) screen of AppearanceActivity. */
    public static final ComposableContent APPEARANCE = new ComposableContent(-1052614401, new AppearanceContent(), false);
    /** The pro screen of GetProActivity. */
    public static final ComposableContent GET_PRO = new ComposableContent(-1125731968, new GetProContent(), false);

    // Material3 RadioButtonTokens as MediaUtils.ElevatedSurface reads them: colour roles (see
    // Palettes.resolve) and sizes in dp.
    public static final String selectedColor = "primary";
    public static final String unselectedColor = "onSurfaceVariant";
    public static final String disabledSelectedColor = "onSurface";
    public static final String disabledUnselectedColor = "onSurface";
    /**
     * The ripple and touch area around the radio icon: 40 dp around the 20 dp icon leaves 10 dp on
     * each side.
     */
    public static final float stateLayerSize = 40.0F;
    public static final float iconSize = 20.0F;

    /**
     * Constants only, so it is never instantiated.
     */
    private IdleState() {
    }

    /** Compose's requireOwner: the Owner a modifier node is attached to. */
    public static NodeOwner ownerOf(Emitter node) {
        // A node that is not attached has no owner; callers rely on a non-null result, so this
        // throws instead of returning null.
        if (node.owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return node.owner;
    }
}
