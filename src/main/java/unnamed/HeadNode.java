/*
 * An emitter subclass that only overrides toString to print "<Head>".
 */
package unnamed;

public final class HeadNode extends Emitter {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
