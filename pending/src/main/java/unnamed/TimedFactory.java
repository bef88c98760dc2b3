/*
 * Creates a RepeatingPlan from the factory's value resolved for the given pair, together with the
 * repeat policy and timeout. Instances compare by all three fields.
 */
package unnamed;

public final class TimedFactory implements ScaleState {
    public final DecorationState factory;
    public final RepeatPolicy policy;
    public final long timeout;

    public TimedFactory(DecorationState factory, RepeatPolicy policy, long timeout) {
        this.factory = factory;
        this.policy = policy;
        this.timeout = timeout;
    }

    @Override
    public final AnimationPlan create(ValuePair pair) {
        return new RepeatingPlan(this.factory.resolve(pair), this.policy, this.timeout);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TimedFactory) {
            TimedFactory timedResource = (TimedFactory) obj;
            // The factory is compared with equals, but the policy by reference.
            return timedResource.factory.equals(this.factory) && timedResource.policy == this.policy && timedResource.timeout == this.timeout;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.timeout;
        // Folds the timeout's 64 bits into an int as high XOR low, then adds it to (policy hash +
        // (factory hash + 93) * 31) * 31.
        return ((this.policy.hashCode() + ((this.factory.hashCode() + 93) * 31)) * 31) + ((int) (j ^ (j >>> 32)));
    }
}
