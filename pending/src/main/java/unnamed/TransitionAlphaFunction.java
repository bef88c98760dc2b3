/*
 * Supplies two transition functions built from one enter spec and one exit spec. With mode 0, it
 * maps a transition segment to the animation spec for alpha: the enter fade's spec when going from
 * PreEnter to Visible, the exit fade's spec when going from Visible to PostExit, and the default
 * spec otherwise or whenever the fade or its spec is absent. With any other mode, it maps a
 * visibility state to its target alpha. The state with ordinal 1 always maps to 1. The states with
 * ordinals 0 and 2 map to 0 only when the enter or exit spec respectively defines a fade, and to 1
 * otherwise.
 */
package unnamed;

public final class TransitionAlphaFunction extends LambdaBase implements Mapper {
    public final EnterSpec enterSpec;
    public final ExitSpec exitSpec;
    public final int mode;

    public TransitionAlphaFunction(EnterSpec enterSpec, ExitSpec exitSpec, int mode) {
        super(1);
        this.mode = mode;
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
    }

    @Override // unnamed.Mapper
    public final Object map(Object value) {
        switch (this.mode) {
            case 0: {
                TransitionSegment segment = (TransitionSegment) value;
                VisibilityState preEnter = VisibilityState.PreEnter;
                VisibilityState visible = VisibilityState.Visible;
                Tagged spec;
                // The order of states matters: only PreEnter to Visible uses the enter fade.
                if (segment.matches(preEnter, visible)) {
                    FadeSpec fade = this.enterSpec.data.fade;
                    // A missing fade or a fade without a spec both fall back to the default spec.
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else if (segment.matches(visible, VisibilityState.PostExit)) {
                    FadeSpec fade = this.exitSpec.data.fade;
                    if (fade != null) {
                        spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = TransitionDefaults.defaultSpec;
                } else {
                    spec = TransitionDefaults.defaultSpec;
                }
                return spec;
            }
            default: {
                // Alpha starts at 0 and is raised to 1 where no fade applies. With no enter fade,
                // ordinal 0 yields 1, so the content appears fully opaque and does not fade in.
                float alpha = 0.0f;
                int ordinal = ((VisibilityState) value).ordinal();
                if (ordinal == 0) {
                    if (this.enterSpec.data.fade == null) {
                        alpha = 1.0f;
                    }
                } else if (ordinal == 1) {
                    alpha = 1.0f;
                } else if (ordinal == 2) {
                    if (this.exitSpec.data.fade == null) {
                        alpha = 1.0f;
                    }
                } else {
                    // Ordinals above 2 are reported as unreachable and produce null.
                    Logger2.unreachable();
                    return null;
                }
                return alpha;
            }
        }
    }
}
