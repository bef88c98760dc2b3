package unnamed;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

/**
 * Helpers for the error replies of the server: an ErrorCode's code and its text in the client's
 * language put into a reply.
 */
public final class Exceptions {
    private Exceptions() {
    }

    /** Sets code and the localized message of errorCode (language as sent by the browser). */
    public static void setError(BaseDTO dto, int code, ErrorCode errorCode, String language) {
        // The numeric code comes from the caller, not from errorCode; a null language is passed to
        // getLocalizedMessage unchanged.
        dto.setCode(code);
        dto.setMessage(errorCode.getLocalizedMessage(language));
    }
}
