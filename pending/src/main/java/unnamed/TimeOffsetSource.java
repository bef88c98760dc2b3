/*
 * Adapts a TimeClock to PositionSource: each read returns clock.readMillis called with the
 * reversed flag fixed at construction.
 */
package unnamed;

public final class TimeOffsetSource implements PositionSource {
    public final TimeClock clock;
    public final boolean reversed;

    public TimeOffsetSource(TimeClock clock, boolean reversed) {
        this.clock = clock;
        this.reversed = reversed;
    }

    @Override
    public final long read() {
        return clock.readMillis(reversed);
    }

}
