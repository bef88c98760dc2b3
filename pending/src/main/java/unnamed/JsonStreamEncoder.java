/*
 * Writes values as JSON text into a shared character buffer, choosing list, map or object syntax
 * from each type descriptor's kind. One encoder exists per EncoderMode, and all of them share a
 * single encoders array indexed by mode ordinal, so beginStructure reuses the encoder for a mode
 * instead of creating a new one. encodeSerializableValue can record a pending class discriminator.
 * The next beginStructure writes it as the structure's first entry and then clears it. Separators,
 * keys and quoting are written by writeElementSeparator and writeQuotedString.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;

public final class JsonStreamEncoder implements ValueEncoder, StructureEncoder {
    public final JsonOutput writer;
    public final JsonInstance json;
    public final EncoderMode mode;
    public final JsonStreamEncoder[] encoders;
    /**
     * Set to true before an item written in key position of a map or wrapper, and set to false
     * before a value.
     */
    public boolean writingKey;

    /**
     * Set by encodeSerializableValue and read and cleared by the next beginStructure, which writes
     * the pair as the first entry.
     */
    public String pendingDiscriminator;
    public String pendingSerialName;

    public JsonStreamEncoder(JsonOutput writer, JsonInstance json, EncoderMode mode, JsonStreamEncoder[] encoders) {
        json.getClass();
        this.writer = writer;
        this.json = json;
        this.mode = mode;
        this.encoders = encoders;
        int idx = mode.ordinal();
        // Registers this encoder in the shared array under its own mode, so later beginStructure
        // calls for that mode return it.
        if (encoders[idx] == null || encoders[idx] != this) {
            encoders[idx] = this;
        }
    }

    @Override
    public final JsonStreamEncoder beginStructure(TypeDescriptor descriptor) {
        descriptor.getClass();
        TypeKind kind = descriptor.getKind();
        EncoderMode newMode;
        if (Equality.areEqual(kind, StructureKinds.LIST)) {
            newMode = EncoderMode.LIST;
        } else if (Equality.areEqual(kind, StructureKinds.MAP)) {
            // Map keys must be primitive or enum values
            TypeDescriptor keyDescriptor = DescriptorUtils.carrierDescriptor(descriptor.getElementDescriptor(0), json.module);
            TypeKind keyKind = keyDescriptor.getKind();
            // Only primitive or enum key kinds are accepted. Any other kind, such as a class,
            // throws before anything is written for the map.
            if (!(keyKind instanceof PrimitiveTypeKind) && !Equality.areEqual(keyKind, SerialKinds.ENUM)) {
                throw new JsonEncodeException("Value of type '" + keyDescriptor.getSerialName()
                        + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                        + keyDescriptor.getKind()
                        + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
            }
            newMode = EncoderMode.MAP;
        } else {
            newMode = EncoderMode.OBJ;
        }

        // Opens the structure and marks the writer as being at its first item, so the first
        // separator call writes no leading comma.
        writer.print(newMode.openChar);
        writer.writingFirst = true;
        if (pendingDiscriminator != null) {
            String name = pendingSerialName != null ? pendingSerialName : descriptor.getSerialName();
            // The discriminator entry comes out as "discriminator":"serialName". The pending
            // serial name is preferred over the descriptor's name.
            writer.nextItem();
            writeQuotedString(pendingDiscriminator);
            writer.print(':');
            writeQuotedString(name);
            pendingDiscriminator = null;
            pendingSerialName = null;
        }
        // Only LIST, MAP or OBJ can be chosen here. A different mode returns the cached encoder
        // for it, or a new encoder that registers itself in the shared array.
        if (mode == newMode) return this;

        int idx = newMode.ordinal();
        JsonStreamEncoder enc = encoders[idx];
        return (enc != null) ? enc : new JsonStreamEncoder(writer, json, newMode, encoders);
    }

    @Override
    public final void endStructure(TypeDescriptor descriptor) {
        descriptor.getClass();
        // Resets the first-item flag before writing the closing character of this encoder's mode.
        writer.writingFirst = false;
        writer.print(mode.closeChar);
    }

    @Override
    public final void encodeSerializableElement(TypeDescriptor descriptor, int index, ValueSerializer serializer, Object value) {
        descriptor.getClass();
        serializer.getClass();
        writeElementSeparator(descriptor, index);
        encodeSerializableValue(serializer, value);
    }

    @Override
    public final void encodeNullableElement(TypeDescriptor descriptor, int index, Object value) {
        DefaultValueSerializer serializer = DefaultValueSerializer.INSTANCE;
        writeElementSeparator(descriptor, index);
        DefaultValueSerializer.DESCRIPTOR.getClass();
        if (value == null) {
            ((TextBuffer) writer.sink).write("null");
            return;
        }
        encodeSerializableValue(serializer, value);
    }

    @Override
    public final void encodeStringElement(TypeDescriptor descriptor, int index, String value) {
        descriptor.getClass();
        value.getClass();
        writeElementSeparator(descriptor, index);
        writeQuotedString(value);
    }

    public final void encodeSerializableValue(ValueSerializer serializer, Object value) {
        serializer.getClass();
        JsonSettings settings = json.configuration;
        boolean isPolymorphic = serializer instanceof PolymorphicValueSerializer;
        DiscriminatorMode discriminatorMode = (DiscriminatorMode) settings.discriminatorMode;

        boolean lookUpDiscriminator;
        // Polymorphic serializers look up a discriminator unless the mode is NONE. For others,
        // mode ordinal 1 looks one up only for CLASS or OBJECT kinds, and ordinals 0 and 2 never
        // do.
        if (isPolymorphic) {
            lookUpDiscriminator = discriminatorMode != DiscriminatorMode.NONE;
        } else {
            switch (discriminatorMode.ordinal()) {
                case 0:
                case 2:
                    lookUpDiscriminator = false;
                    break;
                case 1: {
                    TypeKind kind = serializer.getDescriptor().getKind();
                    lookUpDiscriminator = Equality.areEqual(kind, StructureKinds.CLASS)
                            || Equality.areEqual(kind, StructureKinds.OBJECT);
                    break;
                }
                default:
                    Unreachable.fail();
                    return;
            }
        }

        String discriminator = null;
        if (lookUpDiscriminator) {
            TypeDescriptor descriptor = serializer.getDescriptor();
            descriptor.getClass();
            // Defaults to "type" unless the descriptor carries a ClassDiscriminator annotation.
            // The first such annotation found wins.
            discriminator = "type";
            Iterator iterator = descriptor.getAnnotations().iterator();
            while (iterator.hasNext()) {
                Annotation annotation = (Annotation) iterator.next();
                if (annotation instanceof ClassDiscriminator) {
                    discriminator = ((ClassDiscriminator) annotation).discriminator();
                    break;
                }
            }
        }

        if (isPolymorphic) {
            PolymorphicSupport.castSerializer(serializer);
            value.getClass();
            throw null;
        }

        // The pending pair must be set before serialize, because serialize reaches beginStructure,
        // which emits the pair.
        if (discriminator != null) {
            String serialName = serializer.getDescriptor().getSerialName();
            pendingDiscriminator = discriminator;
            pendingSerialName = serialName;
        }
        serializer.serialize(this, value);
    }

    public final void writeElementSeparator(TypeDescriptor descriptor, int index) {
        descriptor.getClass();
        // Separators depend on the mode ordinal. Lists and objects put a comma before every item
        // except the first. Maps alternate by index parity: even indexes write a comma and start a
        // key, and odd indexes write a colon and a space before the value.
        switch (mode.ordinal()) {
            case 1: // list
                if (!writer.writingFirst) writer.print(',');
                writer.nextItem();
                break;
            case 2: // map: keys and values alternate
                if (!writer.writingFirst) {
                    if (index % 2 == 0) {
                        writer.print(',');
                        writer.nextItem();
                        writingKey = true;
                    } else {
                        writer.print(':');
                        writer.space();
                        writingKey = false;
                    }
                } else {
                    writingKey = true;
                    writer.nextItem();
                }
                break;
            case 3: // polymorphic wrapper: discriminator, then value
                // In the wrapper, index 0 is written in key position. Index 1 is preceded by ", "
                // and written as a value.
                if (index == 0) writingKey = true;
                if (index == 1) {
                    writer.print(',');
                    writer.space();
                    writingKey = false;
                }
                break;
            default: // object fields
                if (!writer.writingFirst) writer.print(',');
                writer.nextItem();

                json.getClass();
                Equality.areEqual(descriptor.getKind(), StructureKinds.CLASS);
                // Object fields are written as the quoted element name of the given index,
                // followed by a colon and a space.
                String name = descriptor.getElementName(index);
                writeQuotedString(name);
                writer.print(':');
                writer.space();
                return;
        }
    }

    public final void writeQuotedString(String value) {
        value.getClass();

        TextBuffer sb = (TextBuffer) writer.sink;
        // Reserves room for the value plus two quotes. The value is copied in unchanged, and then
        // the copied characters are scanned for any that have a nonzero marker in the escape
        // table.
        sb.reserve(sb.size, value.length() + 2);

        char[] array = (char[]) sb.chars;
        int idx = sb.size;

        int openQuoteIndex = idx;
        array[idx] = '"';
        idx++;

        int len = value.length();
        value.getChars(0, len, array, idx);
        idx += len;

        for (int i = openQuoteIndex + 1; i < idx; i++) {
            char c = array[i];
            byte[] table = JsonEscapes.ESCAPE_MARKERS;
            if (c < table.length && table[c] != 0x0) {
                // A character needs escaping: rewrite the rest of the value from here on
                int unprocessedIdx = i - (openQuoteIndex + 1);
                int rem = len - unprocessedIdx;

                for (int j = 0; j < rem; j++) {
                    sb.reserve(i, 2);
                    char ch = value.charAt(unprocessedIdx + j);
                    char[] out = (char[]) sb.chars;
                    byte[] escTable = JsonEscapes.ESCAPE_MARKERS;

                    if (ch < escTable.length) {
                        byte esc = escTable[ch];
                        if (esc != 0x0) {
                            // Marker 1 copies the full replacement string from ESCAPE_STRINGS. Any
                            // other nonzero marker writes a backslash followed by the marker
                            // itself as a character.
                            if (esc == 0x1) {
                                String replacement = JsonEscapes.ESCAPE_STRINGS[ch];
                                replacement.getClass();
                                sb.reserve(i, replacement.length());
                                out = (char[]) sb.chars;
                                replacement.getChars(0, replacement.length(), out, i);
                                i += replacement.length();
                                sb.size = i;
                            } else {
                                out[i] = '\\';
                                i++;
                                out[i] = (char) esc;
                                i++;
                                sb.size = i;
                            }
                        } else {
                            // Unmarked characters are copied as they are. Characters beyond the
                            // table's length are copied as they are too (below).
                            out[i] = ch;
                            i++;
                        }
                    } else {
                        out[i] = ch;
                        i++;
                    }
                }

                sb.reserve(i, 1);
                array = (char[]) sb.chars;
                array[i] = '"';
                i++;
                sb.size = i;
                return;
            }
        }

        // In the fast path, no character needed escaping, so the closing quote goes right after
        // the copied text. For example, a 2-character value grows size by 4.
        array[idx++] = '"';
        sb.size = idx;
    }
}
