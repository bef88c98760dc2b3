/*
 * Subtracts one inset source from another, side by side, and clamps each result at zero so no side
 * comes out negative. Each getter queries both operands with the same dispatcher, and left and
 * right also pass the same layout direction. Equality, hashing and the text form all depend only
 * on the two operands.
 */
package unnamed;

public final class ClampedDifference implements InsetsSource {

    public final InsetsSource minuend;

    public final InsetsSource subtrahend;

    public ClampedDifference(InsetsSource minuend, InsetsSource subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    @Override
    public final int getTop(Dispatcher dispatcher) {
        // For example, a minuend top of 10 and a subtrahend top of 16 give -6, which is returned
        // as 0. The values 16 and 10 give 6.
        int difference = this.minuend.getTop(dispatcher) - this.subtrahend.getTop(dispatcher);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int getBottom(Dispatcher dispatcher) {
        int difference = this.minuend.getBottom(dispatcher) - this.subtrahend.getBottom(dispatcher);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int getLeft(Dispatcher dispatcher, LayoutDirection layoutdirection) {
        // The layout direction is passed through unchanged, so any mirroring between left and
        // right is up to the operands themselves.
        int difference = this.minuend.getLeft(dispatcher, layoutdirection) - this.subtrahend.getLeft(dispatcher, layoutdirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int getRight(Dispatcher dispatcher, LayoutDirection layoutdirection) {
        int difference = this.minuend.getRight(dispatcher, layoutdirection) - this.subtrahend.getRight(dispatcher, layoutdirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference clampedDifference = (ClampedDifference) obj;
        return FlowUtils.areEqual(clampedDifference.minuend, this.minuend) && FlowUtils.areEqual(clampedDifference.subtrahend, this.subtrahend);
    }

    public final int hashCode() {
        // Operand order matters: the minuend is weighted by 31, so swapping the operands usually
        // changes the hash. This matches equals, which compares the minuend only with the minuend.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    public final String toString() {
        // The result reads like "(a - b)", where each side is the operand's own toString.
        return "(" + this.minuend + " - " + this.subtrahend + ')';
    }
}
