/*
 * Field kinds with their zero defaults; ENUM and MESSAGE have no default and hold null.
 */
package unnamed;

import java.io.Serializable;

public enum ProtoFieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(0.0),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);
    public final Object defaultValue;

    private ProtoFieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
