/*
 * Maps a composable scope to the unit result while applying the value held in `state`, with `kind`
 * choosing the action. Kind 0 fills a rectangle with the state's colour. Kind 1 adds a content
 * block that reads the same state to a list scope. Any other kind copies the state's number into a
 * layer scope as a float.
 */
package unnamed;

public final class DrawModifierHandler implements Mapper {
    public final int kind;
    public final StateValue state;

    public DrawModifierHandler(
            StateValue state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object map(Object composable) {
        UnitResult result = UnitResult.INSTANCE;
        return switch (kind) {
            case 0 -> {
                DrawingScope o = (DrawingScope) composable;
                // The colour is read from the state on every call, so the current value is always
                // the one drawn. An unspecified colour draws nothing.
                long color = ((ColorValue) state.getValue()).value;
                // Only draw when a color is specified
                if (!ColorValue.matches(color, ColorValue.UNSPECIFIED)) {
                    ComposeUtils.drawRect(o, color, 0L, 0L, 0.0F, 126);
                }
                yield result;
            }
            case 1 -> {
                ListScope o = (ListScope) composable;
                o.getClass();

                // The block captures the state itself rather than its current value, and is
                // wrapped in a keyed composable block before being added.
                ContentBlock b = new ContentBlock(0,
                        state);
                ComposeUtils.addContent(o,
                                new ComposableBlock(-319967404, b, true));

                yield result;
            }
            case 2 -> {
                // Kinds 2 and default behave the same: each converts the state's `Number` to a
                // float.
                LayerScope state2 = (LayerScope) composable;
                state2.setFloat(((Number) state.getValue()).floatValue());

                yield result;
            }

            default -> {
                LayerScope b = (LayerScope) composable;
                b.setFloat(((Number) state.getValue()).floatValue());

                yield result;
            }
        };
    }
}
