/*
 * Click action that hands one file, wrapped in a single-item list, to the view model and then runs
 * the next action. Kinds 0 and 2 call sendFiles; kind 1, kind 3 and any other value call
 * receiveFiles.
 */
package unnamed;

public final class ToggleAndNotifyAction implements ActionSupplier {

    public final FileReceiveViewModel viewModel;
    public final ReceivedFile file;
    public final ActionSupplier next;

    public ToggleAndNotifyAction(FileReceiveViewModel viewModel, ReceivedFile file, ActionSupplier next, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.file = file;
        this.next = next;
    }

    /**
     * Set first in the constructor; it only chooses between sendFiles and receiveFiles.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {

            case 3:
                this.viewModel.receiveFiles(CollectionUtils2.listOf(this.file));
                // next runs only after the view model call returns; if that call throws, next is
                // skipped.
                this.next.invoke();
                return UnitValue.INSTANCE;

            case 2:
                this.viewModel.sendFiles(CollectionUtils2.listOf(this.file));
                this.next.invoke();
                return UnitValue.INSTANCE;

            case 0:
                this.viewModel.sendFiles(CollectionUtils2.listOf(this.file));
                this.next.invoke();
                return UnitValue.INSTANCE;

            case 1:
            default:
                this.viewModel.receiveFiles(CollectionUtils2.listOf(this.file));
                this.next.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
