/*
 * Takes the next item from an event channel on each create(), returning it as a Suggestion in mode
 * 0 or as a SelectionPoint otherwise.
 */
package unnamed;

public final class SourceSupplier
implements ActionSupplier {
    public final int mode;
    public final EventChannel channel;

    public SourceSupplier(EventChannel eventChannel, int n) {
        this.mode = n;
        this.channel = eventChannel;
    }

    @Override
    public final Object create() {
        switch (this.mode) {
            case 0: {
                Object received = this.channel.poll();
                // A ClosedMarker becomes null instead of being returned.
                return (Suggestion) (received instanceof ClosedMarker ? null : received);
            }
            default: {
                Object received = this.channel.poll();
                return (SelectionPoint) (received instanceof ClosedMarker ? null : received);
            }
        }
    }
}
