/*
 * Measure policy that copies layout direction, density and font scale into the shared measure
 * scope, then runs the stored measure lambda in the regular or the lookahead scope and wraps the
 * result together with the index that run ended at.
 */
package unnamed;

import java.util.List;

public final class LayoutMeasurePolicy extends MeasurePolicyBase {

    public final SubcomposeState state;
    public final FoldOperation measure;

    public LayoutMeasurePolicy(final SubcomposeState state, final FoldOperation measure, final String s) {
        super(s);
        this.state = state;
        this.measure = measure;
    }

    @Override
    public final MeasureResult measure(final MeasureScope scope, final List list, final long n) {
        final SubcomposeState state = this.state;
        final ScopeValues measureScope = state.measureScope;
        measureScope.layoutDirection = scope.getLayoutDirection();
        measureScope.density = scope.getDensity();
        measureScope.fontScale = scope.getFontScale();
        // The regular path runs when the scope is looking ahead or the root has no lookahead root;
        // otherwise lookaheadIndex is reset and reported instead, with 0 rather than 1 as the last
        // argument, so each pass counts from zero.
        if (scope.isLookingAhead() || state.root.lookaheadRoot == null) {
            state.currentIndex = 0;
            final MeasureResult result = (MeasureResult)this.measure.invoke(measureScope, new ConstraintsValue(n));
            final int d = state.currentIndex;
            return new RemeasureResult(result, state, d, result, 1);
        }
        state.lookaheadIndex = 0;
        final MeasureResult lookaheadResult = (MeasureResult)this.measure.invoke(state.lookaheadScope, new ConstraintsValue(n));
        final int e = state.lookaheadIndex;
        return new RemeasureResult(lookaheadResult, state, e, lookaheadResult, 0);
    }
}
