/*
 * Composable lambda with two variants that passes its captured values to a screen function: kind 0
 * goes to ContextUtils.showPanel and kind 1 to CoroutineUtils.showPlans. The shared items and
 * model fields hold different types in each variant, so invoke casts them according to kind.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.repo.models.Plan;

import java.util.List;

public final class ScreenContentLambda implements FoldOperation {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds the modifier for kind 0 and the plan list for kind 1.
     */
    public final Object items;
    public final int flags;
    /**
     * Holds the ContentStyle for kind 0 and the Plan for kind 1.
     */
    public final Object model;
    public final Mapper scope;
    public final boolean forced;

    public ScreenContentLambda(boolean enabled, Mapper scope, CoroutineContextLike modifier, boolean forced, ContentStyle style, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.items = modifier;
        this.forced = forced;
        this.model = style;
        this.flags = flags;
    }

    public ScreenContentLambda(boolean enabled, boolean forced, List list, Plan plan, Mapper scope, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.forced = forced;
        this.items = list;
        this.model = plan;
        this.scope = scope;
        this.flags = flags;
    }

    @Override // unnamed.FoldOperation
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        int flags = this.flags;
        Object model = this.model;
        Object items = this.items;
        switch (kind) {
            case 0: {
                CoroutineContextLike modifier = (CoroutineContextLike) items;
                ContentStyle style = (ContentStyle) model;
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags get their low bit set before normalizing; for example, a stored
                // 4 is passed as normalize(5).
                int normalized = RecomposeFlags.normalize(flags | 1);
                ContextUtils.showPanel(this.enabled, this.scope, modifier, this.forced, style, parcelWriter, normalized);
                return unit;
            }
            default: {
                List list = (List) items;
                Plan plan = (Plan) model;
                ParcelWriter parcelWriter = (ParcelWriter) composerArg;
                ((Integer) changedArg).intValue();
                // Same flag handling as kind 0.
                int normalized = RecomposeFlags.normalize(flags | 1);
                CoroutineUtils.showPlans(this.enabled, this.forced, list, plan, this.scope, parcelWriter, normalized);
                return unit;
            }
        }
    }
}
