/*
 * Estimates a one-dimensional velocity from the latest samples in a 20-slot ring buffer.
 * addDataPoint advances index and then writes, so index always names the newest sample.
 * calculateVelocity walks back from that sample, keeps recent, closely spaced samples, and either
 * fits a polynomial (strategy ordinal 0) or sums impulses (ordinal 1), then clamps the result to
 * plus or minus the given maximum.
 */
package unnamed;

public final class VelocityTracker1D {
    public final VelocityStrategy strategy;
    public final boolean isDifferentiation;
    public final float[] positions;
    public final float[] times;
    public int index;
    public final int coefficientCount;
    public final TimedPoint[] dataPoints;
    public final float[] coefficients;

    public VelocityTracker1D(boolean isDifferentiation, VelocityStrategy strategy) {
        this.isDifferentiation = isDifferentiation;
        this.strategy = strategy;
        // A differential tracker with Lsq2 is rejected here, before any arrays are allocated.
        if (isDifferentiation && strategy.equals(VelocityStrategy.Lsq2)) {
            Logger2.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        int ordinal = strategy.ordinal();
        int count;
        // coefficientCount is the minimum number of samples a strategy needs: 3 for ordinal 0 and
        // 2 for ordinal 1.
        if (ordinal != 0) {
            if (ordinal != 1) {
                Logger2.unexpectedBranch();
                throw null;
            }
            count = 2;
        } else {
            count = 3;
        }
        this.coefficientCount = count;
        this.dataPoints = new TimedPoint[20];
        this.positions = new float[20];
        this.times = new float[20];
        this.coefficients = new float[3];
    }

    public final void addDataPoint(float value, long time) {
        // The index moves before the write, so the first sample lands in slot 1 and, once 20
        // samples are stored, the oldest slot is overwritten; existing slot objects are reused.
        int i = (this.index + 1) % 20;
        this.index = i;
        TimedPoint[] points = this.dataPoints;
        if (points[i] == null) {
            TimedPoint point = new TimedPoint();
            point.time = time;
            point.value = value;
            points[i] = point;
            return;
        }
        TimedPoint existing = points[i];
        existing.time = time;
        existing.value = value;
    }

    public final float calculateVelocity(float maximumVelocity) {
        float velocity;
        // Written as !(x > 0) so that NaN is reported along with zero and negative values.
        if (!(maximumVelocity > 0.0f)) {
            ArgChecks.reportIllegalArgument("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int i2 = this.index;
        TimedPoint[] points = this.dataPoints;
        TimedPoint newest = points[i2];
        if (newest != null) {
            int sampleCount = 0;
            TimedPoint previous = newest;
            // walk back through the ring buffer while samples are recent and close together
            do {
                TimedPoint sample = points[i2];
                if (sample == null) {
                    break;
                }
                float age = newest.time - sample.time;
                float gap = Math.abs(sample.time - previous.time);
                // Unless the strategy is Lsq2 or the axis is differential, previous stays at the
                // newest sample, so the next gap equals that sample's age.
                previous = this.strategy != VelocityStrategy.Lsq2 && !this.isDifferentiation ? newest : sample;
                // Stops at a sample more than 100 older than the newest, or more than 40 from the
                // previous one.
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                this.positions[sampleCount] = sample.value;
                // Times are stored as negative ages, so the newest sample sits at 0 and older ones
                // fall below it.
                this.times[sampleCount] = -age;
                i2 = (i2 == 0 ? 20 : i2) - 1;
            } while (++sampleCount < 20);
            if (sampleCount >= this.coefficientCount) {
                int ordinal = this.strategy.ordinal();
                float result;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Logger2.unexpectedBranch();
                        return 0.0f;
                    }
                    // The impulse sum walks pairs from the oldest toward the newest, accumulates
                    // work, and turns it back into velocity as sign times sqrt(2·|work|). Example:
                    // values 0 at -10 and 10 at 0 give current 1, work 1 halved to 0.5 for the
                    // first pair, and result 1. In differential mode each value is used alone
                    // instead of the difference between neighbours.
                    int last = sampleCount - 1;
                    float time = this.times[last];
                    int i5 = last;
                    float work = 0.0f;
                    while (i5 > 0) {
                        int i6 = i5 - 1;
                        float previousTime = this.times[i6];
                        if (time != previousTime) {
                            float current = (this.isDifferentiation ? -this.positions[i6] : this.positions[i5] - this.positions[i6]) / (time - previousTime);
                            float delta = current - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                            work += Math.abs(current) * delta;
                            if (i5 == last) {
                                work *= 0.5f;
                            }
                        }
                        i5--;
                        time = previousTime;
                    }
                    result = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                } else {
                    result = 0.0f;
                    try {
                        float[] coefficients = this.coefficients;
                        // The fit uses the negated ages as x, so coefficients[1] is the slope at
                        // the newest sample; a failed fit leaves the velocity at 0.
                        NavHelper.fitPolynomial(this.times, this.positions, sampleCount, coefficients);
                        result = coefficients[1];
                    } catch (IllegalArgumentException unused) {
                    }
                }
                // Scaling by 1000 turns per-millisecond slopes into per-second ones when times are
                // in milliseconds.
                velocity = result * 1000.0f;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // Zero or NaN becomes 0; otherwise the velocity is clamped, so 1500 with a maximum of 1000
        // becomes 1000, and -1500 becomes -1000.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            velocity = 0.0f;
        } else if (velocity > 0.0f) {
            if (velocity > maximumVelocity) {
                velocity = maximumVelocity;
            }
        } else {
            float minimum = -maximumVelocity;
            if (velocity < minimum) {
                velocity = minimum;
            }
        }
        return velocity;
    }

    public VelocityTracker1D() {
        this(false, VelocityStrategy.Lsq2);
    }

    /**
     * The int argument is ignored; this builds a differential tracker that uses Impulse.
     */
    public VelocityTracker1D(int i) {
        this(true, VelocityStrategy.Impulse);
    }
}
