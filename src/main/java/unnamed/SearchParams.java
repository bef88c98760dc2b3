package unnamed;

import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.server.models.SearchConditions;
import app.eleven.com.fastfiletransfer.server.models.SearchDateTypes;
import app.eleven.com.fastfiletransfer.server.models.SearchFileSizeTypes;
import app.eleven.com.fastfiletransfer.server.models.SearchFileSizeUnits;
import app.eleven.com.fastfiletransfer.server.models.SearchFileTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of a /search request: keyword, fileType (comma-separated SearchFileTypes values,
 * customTypes the extensions for "custom"), dateType with dateCondition, dateStart and dateEnd
 * (epoch seconds, or milliseconds which are turned into seconds), and sizeType with
 * sizeCondition, sizeMin and sizeMax counted in sizeUnit (kb, mb or gb; bytes without one).
 */
public final class SearchParams {
    public String keyword;
    public List<SearchFileTypes> fileTypes = new ArrayList<>();
    public List<String> customTypes = new ArrayList<>();
    public SearchDateTypes dateType;
    public SearchConditions dateCondition;
    public Long dateStart;
    public Long dateEnd;
    public SearchFileSizeTypes sizeType;
    public SearchConditions sizeCondition;
    public Long sizeMin;
    public Long sizeMax;

    /**
     * Replaces every filter from the session's parameters. The lists are made anew on each call,
     * so parsing twice doesn't add up. Missing or unreadable numbers and unknown names leave null.
     */
    public void parse(HttpSession session) {
        keyword = session.params.get("keyword");
        fileTypes = new ArrayList<>();
        // Unknown type names are dropped and a repeated name is kept once, so "image,IMAGE" yields
        // one entry.
        for (String name : split(session.params.get("fileType"))) {
            SearchFileTypes type = SearchFileTypes.Companion.find(name.toLowerCase());
            if (type != null && !fileTypes.contains(type)) {
                fileTypes.add(type);
            }
        }
        customTypes = new ArrayList<>();
        for (String extension : split(session.params.get("customTypes"))) {
            // One leading dot is stripped and case is folded, so ".MP4" becomes "mp4". Repeated
            // extensions are kept.
            customTypes.add(extension.startsWith(".") ? extension.substring(1).toLowerCase() : extension.toLowerCase());
        }
        dateType = SearchDateTypes.Companion.find(session.params.get("dateType"));
        dateCondition = SearchConditions.Companion.find(session.params.get("dateCondition"));
        dateStart = seconds(number(session.params.get("dateStart"), 1));
        dateEnd = seconds(number(session.params.get("dateEnd"), 1));
        sizeType = SearchFileSizeTypes.Companion.find(session.params.get("sizeType"));
        sizeCondition = SearchConditions.Companion.find(session.params.get("sizeCondition"));
        // An absent or unknown unit counts in bytes, a factor of 1.
        long unit = unitBytes(SearchFileSizeUnits.Companion.find(lower(session.params.get("sizeUnit"))));
        sizeMin = number(session.params.get("sizeMin"), unit);
        sizeMax = number(session.params.get("sizeMax"), unit);
    }

    /** The installed apps whose name holds the keyword (all of them for an empty keyword). */
    public List<FileDTO> mergeApps(List<FileDTO> apps) {
        ArrayList<FileDTO> result = new ArrayList<>();
        String needle = keyword == null ? "" : keyword.toLowerCase();
        for (FileDTO app : apps) {
            // An app without a name matches only the empty keyword. Matching ignores case.
            if (needle.isEmpty() || (app.getName() != null && app.getName().toLowerCase().contains(needle))) {
                result.add(app);
            }
        }
        return result;
    }

    /**
     * Commas separate the parts, which are trimmed. Blank parts are dropped, so "a, ,b" gives [a,
     * b] and null gives an empty list.
     */
    private static List<String> split(String value) {
        ArrayList<String> parts = new ArrayList<>();
        if (value == null) {
            return parts;
        }
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String lower(String value) {
        return value == null ? null : value.toLowerCase();
    }

    private static long unitBytes(SearchFileSizeUnits unit) {
        if (unit == SearchFileSizeUnits.GB) return 1024L * 1024 * 1024;
        if (unit == SearchFileSizeUnits.MB) return 1024L * 1024;
        if (unit == SearchFileSizeUnits.KB) return 1024L;
        return 1L;
    }

    /**
     * Fractions are accepted and cut toward zero after scaling: "1.5" in MB gives 1.5 × 1048576 =
     * 1572864. Values past the long range come out as Long.MAX_VALUE or Long.MIN_VALUE.
     */
    private static Long number(String value, long multiplier) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return (long) (Double.parseDouble(value.trim()) * multiplier);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Values above 100_000_000_000 are taken as milliseconds, so 1700000000000 becomes 1700000000.
     * Counts in seconds stay below that for thousands of years.
     */
    private static Long seconds(Long value) {
        if (value == null) {
            return null;
        }
        return value > 100_000_000_000L ? value / 1000 : value;
    }
}
