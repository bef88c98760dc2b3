/*
 * Mapper that ignores its argument and calls cancel on the stored job on every invocation, then
 * returns Unit.
 */
package unnamed;

/**
 * Cancels [job] when invoked with a throwable.
 */
public final class CancelOnException extends LambdaBase implements Mapper {

    public final int caseIndex;
    public final Cancelable job;

    public CancelOnException(Cancelable job, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.job = job;
    }

    @Override
    public final Object map(Object throwable) {
        int switchValue = caseIndex;
        Unit unit = Unit.INSTANCE;
        Cancelable job = this.job;
        // All three branches are identical, so caseIndex has no effect on the outcome; a null
        // argument still cancels the job.
        switch (switchValue) {
            case 0:
                job.cancel();
                return unit;

            case 1:
                job.cancel();
                return unit;

            default:
                job.cancel();
                return unit;
        }
    }

}
