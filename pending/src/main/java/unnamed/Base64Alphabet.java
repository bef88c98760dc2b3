package unnamed;

/**
 * A utility class providing standard Base64 alphabets.
 */
public abstract class Base64Alphabet {
  /**
   * The 64 standard characters, where index i gives the character for 6-bit value i.
   */
  public static final byte[] STANDARD_ALPHABET;

  static {
    // Unused local; taking the instance only forces the companion class to initialise first.
    BytesCompanion companion = BytesCompanion.INSTANCE;
    STANDARD_ALPHABET =
            Bytes.ofAscii("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
    // URL-safe alphabet: built but not kept
    Bytes.ofAscii("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
