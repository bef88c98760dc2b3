/*
 * Exposes the scrolling metrics of a lazy layout state through ViewportProvider: viewport size
 * along the main axis, scroll fractions, the item span and the maximum offset. scrollTo forwards
 * to the state.
 */
package unnamed;

public final class ViewportMetrics implements ViewportProvider {
    public final ViewModelHolder state;

    public ViewportMetrics(ViewModelHolder state, boolean z) {
        this.state = state;
        this.reverseLayout = z;
    }

    public final boolean reverseLayout;

    @Override
    public final int getViewportSize() {
        TextMetrics metrics = this.state;
        // Vertical orientation takes the lower 32 bits of the packed size and any other
        // orientation the upper 32 bits; for example, 0x0000012C00000258 gives 600 when vertical
        // and 300 otherwise.
        return (int) (metrics.layoutInfo().orientation == OrientationKind.Vertical ? metrics.layoutInfo().viewportSize() & 4294967295L : metrics.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public final float getScrollFraction() {
        return LayoutUtils.scrollFraction(this.state);
    }

    @Override
    public final SpanRange getSpan() {
        if (this.reverseLayout) {
            // Reversed layouts report the span from the item count down to 1.
            return new SpanRange(this.state.itemCount(), 1);
        }
        return new SpanRange(1, this.state.itemCount());
    }

    @Override
    public final Object scrollTo(int i, ScrollRequest scrollRequest) {
        Object result = TextMetrics.scrollToItem(this.state, i, scrollRequest);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final int getMaxOffset() {
        TextMetrics metrics = this.state;
        return (metrics.layoutInfo().trailingOffset - metrics.layoutInfo().leadingOffset) * (-1);
    }

    @Override
    public final float getCurrentFraction() {
        ViewModelHolder holder = this.state;
        return FractionCalculator.compute(holder.layoutInfo(), holder.itemCount());
    }
}
