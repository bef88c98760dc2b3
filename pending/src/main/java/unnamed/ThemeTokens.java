/*
 * Defines three shared composable blocks. Each is created once when the class loads, from a fixed
 * numeric key, its content lambda and a false flag.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final ComposableBlock primary;
    public static final ComposableBlock secondary;
    public static final ComposableBlock tertiary;

    static {
        new ComposableBlock(-39202156, ContentLambdas.extraContent, false);
        primary = new ComposableBlock(1582488484, ContentLambdas.primaryContent, false);
        secondary = new ComposableBlock(414328099, ContentLambdas.secondaryContent, false);
        tertiary = new ComposableBlock(-1514016380, ContentLambdas.tertiaryContent, false);
    }
}
