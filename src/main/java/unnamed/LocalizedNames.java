package unnamed;

/**
 * Names that the server shows in the browser, in the request's language (matched as ErrorCode
 * matches languages; English when unknown).
 */
public final class LocalizedNames {
    private LocalizedNames() {
    }

    /** Name of the phone's internal storage in the location list. */
    public static String internalStorage(String language) {
        return pick(language, "Internal storage", "内部存储", "內部儲存", "內部儲存空間", "内部ストレージ", "내부 저장소",
                "Almacenamiento interno", "Stockage interne", "Memoria interna", "Interner Speicher", "Внутренняя память", "ที่เก็บข้อมูลภายใน");
    }

    /** Title of a search result ("Search:keyword"). */
    public static String search(String language) {
        return pick(language, "Search", "搜索", "搜尋", "搜尋", "検索", "검색",
                "Buscar", "Rechercher", "Cerca", "Suche", "Поиск", "ค้นหา");
    }

    /** Message for an upload whose file name can't be used (empty, "." or "..", or with a "/"). */
    public static String fileNameError(String language) {
        return pick(language, "Invalid file name", "文件名不合法", "檔案名稱無效", "檔案名稱無效", "無効なファイル名です", "잘못된 파일 이름입니다",
                "Nombre de archivo no válido", "Nom de fichier non valide", "Nome file non valido", "Ungültiger Dateiname", "Недопустимое имя файла", "ชื่อไฟล์ไม่ถูกต้อง");
    }

    private static String pick(String language, String en, String zh, String zhHk, String zhTw, String ja, String ko,
                               String es, String fr, String it, String de, String ru, String th) {
        // Null gives English. These are case-sensitive substring checks in this order, so
        // "zh-CN,en" gives English.
        if (language == null || language.contains("en")) return en;
        // HK and TW come before the bare "zh" below, since both tags also contain "zh".
        if (language.contains("zh-HK")) return zhHk;
        if (language.contains("zh-TW")) return zhTw;
        if (language.contains("ja")) return ja;
        if (language.contains("ko")) return ko;
        if (language.contains("es")) return es;
        if (language.contains("fr")) return fr;
        if (language.contains("it")) return it;
        if (language.contains("de")) return de;
        if (language.contains("ru")) return ru;
        if (language.contains("th")) return th;
        // Any other tag with "zh", e.g. "zh-CN", gets the simplified name; lower-case "zh-hk"
        // lands here too.
        if (language.contains("zh")) return zh;
        return en;
    }
}
