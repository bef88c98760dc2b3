/*
 * Holds a start time, an end time and an ended flag, and can merge two ranges.
 */
package unnamed;

public final class TimeRange {
    public final long startTime;
    public final long endTime;
    public final boolean ended;

    public TimeRange(long startTime, long endTime, boolean ended) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.ended = ended;
    }

    /**
     * The end is the later of both ends, and ended is true if either range ended. The start comes
     * from KeyValue.combine.
     */
    public final TimeRange merge(TimeRange other) {
        long start = KeyValue.combine(this.startTime, other.startTime);
        return new TimeRange(start, Math.max(this.endTime, other.endTime), this.ended || other.ended);
    }
}
