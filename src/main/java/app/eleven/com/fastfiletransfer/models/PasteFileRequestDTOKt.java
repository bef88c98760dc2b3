package app.eleven.com.fastfiletransfer.models;

/**
 * Codes for handling a name clash on paste; SKIP is the only negative one.
 */
public final class PasteFileRequestDTOKt {
   public static final int EXISTS_ACTION_ASK = 0;
   public static final int EXISTS_ACTION_REPLACE = 1;
   public static final int EXISTS_ACTION_KEEP = 2;
   public static final int EXISTS_ACTION_SKIP = -1;
}
