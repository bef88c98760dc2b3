package unnamed;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

/**
 * Fills a reply with one of the error codes and the error's message in the request's language.
 */
public final class ErrorResponses {
    private ErrorResponses() {
    }

    /**
     * Code and message are set independently; callers such as FileApiHandler.error pass the
     * matching code.
     */
    public static void apply(BaseDTO dto, int code, ErrorCode errorCode, String language) {
        dto.setCode(code);
        dto.setMessage(errorCode.getLocalizedMessage(language));
    }
}
