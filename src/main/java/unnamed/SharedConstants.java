package unnamed;

/**
 * Constants the merged code shares under one name: the "no segment" marker of the segment-list
 * code, and the messages of the upload name check (MediaUtils.sanitizeUploadName) in the request's
 * language (English when unknown).
 */
public final class SharedConstants {
    /** Marks a slot that holds no segment (the segment-list code's closed marker). */
    public static final Object noSegment = new Object() {
        @Override
        public String toString() {
            // Gives the marker a readable name in logs and debuggers. It carries no other state.
            return "NO_SEGMENT";
        }
    };

    /** A file or folder name over 255 bytes was shortened. */
    public static final Message messages = new Message(
            "The file name or a folder name is too long and has been shortened",
            "文件名或文件夹名过长，已自动缩短",
            "檔案名稱或資料夾名稱過長，已自動縮短");

    /** The full path of the upload is 4096 bytes or more. */
    public static final Message messagesPath = new Message(
            "The file path is too long",
            "文件路径过长",
            "檔案路徑過長");

    private SharedConstants() {
    }

    /** One message in English, simplified and traditional Chinese. */
    public static final class Message {
        public final String english;
        public final String simplifiedChinese;
        public final String traditionalChinese;

        Message(String english, String simplifiedChinese, String traditionalChinese) {
            this.english = english;
            this.simplifiedChinese = simplifiedChinese;
            this.traditionalChinese = traditionalChinese;
        }

        /** The message for a language tag such as "zh-CN", "zh-TW" or "en-US". */
        public String localized(String language) {
            // Null or any tag not starting with "zh" gives English.
            if (language == null || !language.startsWith("zh")) {
                return this.english;
            }
            // Case matters here. "zh-TW", "zh-HK" and "zh-Hant-..." give traditional, but "zh-tw"
            // and plain "zh" give simplified.
            if (language.contains("TW") || language.contains("HK") || language.contains("Hant")) {
                return this.traditionalChinese;
            }
            return this.simplifiedChinese;
        }
    }
}
