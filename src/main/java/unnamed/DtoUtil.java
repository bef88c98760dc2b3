package unnamed;

import app.eleven.com.fastfiletransfer.models.BaseDTO;

/**
 * Fills a reply DTO with an error code and the error's message in the request language.
 */
public final class DtoUtil {
    private DtoUtil() {
    }

    /**
     * code is written as given; error only supplies the message, so the two can disagree.
     */
    public static void setError(BaseDTO dto, int code, ErrorCode error, String language) {
        dto.setCode(code);
        dto.setMessage(error.getLocalizedMessage(language));
    }
}
