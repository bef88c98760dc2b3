/*
 * Adapts a ProgressSource to the ProgressState interface by holding it as a final field.
 */
package unnamed;

public final class SourceWrapper implements ProgressState {

    public final ProgressSource source;

    public SourceWrapper(ProgressSource source) {
        this.source = source;
    }
}
