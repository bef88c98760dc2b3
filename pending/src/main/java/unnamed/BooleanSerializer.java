/*
 * Serializes a boolean for the JSON stream encoder as the text true or false, quoted or bare
 * depending on the encoder's quoteValues flag; the shared INSTANCE and its descriptor are built
 * once in the static block.
 */
package unnamed;

public final class BooleanSerializer implements TypeSerializer {
    public static final BooleanSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new BooleanSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKinds.BOOLEAN);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object b) {
        // The casts require a Boolean value and a JsonStreamEncoder; any other encoder type fails
        // here.
        final boolean booleanValue = (boolean)b;
        final JsonStreamEncoder jsonEncoder = (JsonStreamEncoder)encoder;
        if (jsonEncoder.quoteValues) {
            jsonEncoder.writeQuoted(String.valueOf(booleanValue));
        }
        else {
            ((JsonWriter)jsonEncoder.composer.output).write(String.valueOf(booleanValue));
        }
    }
}
