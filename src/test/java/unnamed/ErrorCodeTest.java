package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The error replies pick their text by the request's language tag. */
public class ErrorCodeTest {
    @Test
    public void languageTagPicksTheText() {
        // A null tag and "en-US" both give the English text.
        assertEquals("Error", ErrorCode.COMMON_ERROR.getLocalizedMessage(null));
        assertEquals("Error", ErrorCode.COMMON_ERROR.getLocalizedMessage("en-US"));
        // The region part selects between the "zh" texts; a bare "de" also matches.
        assertEquals("錯誤", ErrorCode.COMMON_ERROR.getLocalizedMessage("zh-TW"));
        assertEquals("错误", ErrorCode.COMMON_ERROR.getLocalizedMessage("zh-CN"));
        assertEquals("Fehler", ErrorCode.COMMON_ERROR.getLocalizedMessage("de"));
    }
}
