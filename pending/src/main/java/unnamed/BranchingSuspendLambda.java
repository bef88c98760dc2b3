/*
 * Suspend lambda of arity three whose invoke builds a fresh copy bound to the third argument's
 * continuation and runs its body at once; the body only rethrows a failed result and otherwise
 * yields Unit. caseIndex decides which type the second argument must have, and the copy keeps that
 * branch.
 */
package unnamed;

public final class BranchingSuspendLambda extends SuspendLambda implements ComposableSlotLambda {
    public final int caseIndex;

    public BranchingSuspendLambda(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int switchValue = caseIndex;
        Unit unit = Unit.INSTANCE;
        // Cases 0 and 2 expect a KeyValue as p2 and case 1 a Number, so a wrong type throws
        // ClassCastException before any copy is made; p1 is not read.
        switch (switchValue) {
            case 0: {
                long p2Long = ((KeyValue) p2).value;
                BranchingSuspendLambda suspendLambda = new BranchingSuspendLambda(3, (Continuation) p3, 0);
                suspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                float p2Float = ((Number) p2).floatValue();
                BranchingSuspendLambda suspendLambda = new BranchingSuspendLambda(3, (Continuation) p3, 1);
                suspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                long p2Long = ((KeyValue) p2).value;
                // Any caseIndex other than 0 or 1 becomes 2 in the copy, which runs the same body.
                BranchingSuspendLambda suspendLambda = new BranchingSuspendLambda(3, (Continuation) p3, 2);
                suspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int switchValue = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        
        switch (switchValue) {
            case 0: {
                ResultUtil.throwOnFailure(result);
                return unit;
            }
            case 1: {
                ResultUtil.throwOnFailure(result);
                return unit;
            }
            default: {
                ResultUtil.throwOnFailure(result);
                return unit;
            }
        }
    }


}
