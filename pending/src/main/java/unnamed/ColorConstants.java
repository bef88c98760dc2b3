/*
 * Holds one shared byte sequence, decoded once from a hex string when the class loads.
 */
package unnamed;

public abstract class ColorConstants {
    public static final ByteSequence defaultColor;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        defaultColor = ReceiveStateRegistry.fromHex("000000ffff");
    }
}
