// Stand-in for the reactive-streams Consumer under another name (its "EmptyConsumer" instance);
// the same thing as ValueConsumer, so it joins it.
package unnamed;

public interface ObjectConsumer extends ValueConsumer {
    @Override
    void accept(Object value);
}
