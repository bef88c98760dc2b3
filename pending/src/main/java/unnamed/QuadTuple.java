/*
 * Holds four nullable SlotValue positions and compares them by value. equals checks each position
 * through FlowUtils.areEqual. hashCode folds the four in order with multiplier 31 and counts null
 * as 0, so tuples that are equal also hash alike. The three-argument constructor fills only first
 * and fourth and leaves second and third null.
 */
package unnamed;

public final class QuadTuple {
    public final SlotValue first;
    public final SlotValue second;
    public final SlotValue third;
    public final SlotValue fourth;

    public QuadTuple(SlotValue first, SlotValue second, SlotValue third, SlotValue fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof QuadTuple)) {
            return false;
        }
        QuadTuple quadTuple = (QuadTuple) obj;
        return FlowUtils.areEqual(this.first, quadTuple.first) && FlowUtils.areEqual(this.second, quadTuple.second) && FlowUtils.areEqual(this.third, quadTuple.third) && FlowUtils.areEqual(this.fourth, quadTuple.fourth);
    }

    @Override
    public final int hashCode() {
        SlotValue first = this.first;
        SlotValue second = this.second;
        // For example, if all four are null the hash is 0. If only fourth is set, with hash 5, the
        // hash is 5.
        int hashCode = ((first != null ? first.hashCode() : 0) * 31) + (second != null ? second.hashCode() : 0);
        SlotValue third = this.third;
        hashCode = (hashCode * 31) + (third != null ? third.hashCode() : 0);
        SlotValue fourth = this.fourth;
        return (fourth != null ? fourth.hashCode() : 0) + (hashCode * 31);
    }

    // Bit 8 of the mask marks the fourth value as omitted.
    public QuadTuple(SlotValue first, SlotValue fourth, int defaultsMask) {
        // A mask of 8 or 9 makes fourth null, while a mask of 0 or 7 keeps it.
        this(first, null, null, (defaultsMask & 8) != 0 ? null : fourth);
    }
}
