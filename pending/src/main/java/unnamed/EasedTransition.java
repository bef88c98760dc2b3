/*
 * Time-based float animation that waits out a delay and then eases from start to end over a fixed
 * duration, with all times in nanoseconds.
 */
package unnamed;

public final class EasedTransition implements FloatAnimation {
    public final int iterations;
    public final EasingCurve easing;
    public final long durationNanos;
    public final long delayNanos;

    /**
     * Duration and delay are in milliseconds; 300 and 100 become 300,000,000 and 100,000,000
     * nanoseconds.
     */
    public EasedTransition(int duration, int delay, EasingCurve easing) {
        this.iterations = duration;
        this.easing = easing;
        this.durationNanos = duration * 1000000L;
        this.delayNanos = delay * 1000000L;
    }

    @Override
    public final VectorizedAnimation toVectorized(VectorConverter converter) {
        return new ImageLoaderBuilder(this);
    }

    @Override
    public final float valueAt(long playTime, float startValue, float endValue, float startVelocity) {
        // Play time is shifted by the delay and clamped to [0, duration]. With the values above, a
        // play time of 250,000,000 becomes 150,000,000, giving a fraction of 0.5.
        long t2 = playTime - this.delayNanos;
        long clampT = t2 < 0 ? 0L : t2;
        clampT = clampT > this.durationNanos ? this.durationNanos : clampT;
        // A zero duration jumps straight to fraction 1, which also avoids dividing by zero.
        float fraction = this.iterations == 0 ? 1.0f : (float) clampT / this.durationNanos;
        float easedFraction = this.easing.transform(fraction);
        return (1 - easedFraction) * startValue + easedFraction * endValue;
    }

    @Override
    public final float velocityAt(long playTime, float startValue, float endValue, float startVelocity) {
        long t2 = playTime - this.delayNanos;
        long clampT = t2 < 0 ? 0L : t2;
        clampT = clampT > this.durationNanos ? this.durationNanos : clampT;
        if (clampT == 0L) {
            return startVelocity;
        }
        // Takes a finite difference over the previous millisecond and scales it by 1000 to get
        // units per second. The delay is added back because valueAt subtracts it.
        float a = valueAt(clampT - 1000000L + this.delayNanos, startValue, endValue, startVelocity);
        float b = valueAt(clampT + this.delayNanos, startValue, endValue, startVelocity);
        return 1000f * (b - a);
    }

    @Override
    public final long totalDurationNanos(float startValue, float endValue, float startVelocity) {
        return this.durationNanos + this.delayNanos;
    }

    @Override
    public final float endVelocity(float startValue, float endValue, float startVelocity) {
        // Evaluated at delay plus duration, the last point of the curve.
        return velocityAt(this.totalDurationNanos(startValue, endValue, startVelocity), startValue, endValue, startVelocity);
    }
}
