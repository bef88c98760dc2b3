/*
 * Resumption object for TextSelectionController.updateSelection: it stores the resumed result,
 * sets the sign bit of label, and re-enters updateSelection with null arguments and itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {

    public Object result;
    public int label;
    public final TextSelectionController this$0;

    public SuspendStateMachine(TextSelectionController this$0, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TextSelectionController.updateSelection(this.this$0, null, null, this);
    }
}
