package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date labels for media sections and the day bounds of date searches. Times are MediaStore
 * date_modified values, in seconds since the epoch; labels use the device time zone and the
 * request language ("zh-CN", "en", ...).
 */
public final class DateTimeUtil {
    public static final DateTimeUtil source = new DateTimeUtil();

    private DateTimeUtil() {
    }

    private static Locale locale(String language) {
        // Null or empty language falls back to the device locale.
        return language == null || language.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(language);
    }

    private static String format(String skeleton, String language, long seconds) {
        Locale locale = locale(language);
        // The skeleton only names fields; the locale orders them. For example, "yMMMM" becomes
        // "MMMM y" in en.
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
        // date_modified is in seconds; Date needs milliseconds.
        return new SimpleDateFormat(pattern, locale).format(new Date(seconds * 1000L));
    }

    /** The day, e.g. "2024年1月5日" in zh-CN and "January 5, 2024" in en. */
    public static String formatDayLabel(long seconds, String language) {
        return DateFormat.getDateInstance(DateFormat.LONG, locale(language)).format(new Date(seconds * 1000L));
    }

    /** The year, e.g. "2024年" in zh-CN and "2024" in en. */
    public static String formatYearLabel(long seconds, String language) {
        return format("y", language, seconds);
    }

    /** The month with its year, e.g. "2024年1月" in zh-CN and "January 2024" in en. */
    public static String formatMonthLabel(String language, long seconds) {
        return formatMonthLabel(language, seconds, false);
    }

    /** As formatMonthLabel(language, seconds); short gives the abbreviated month ("Jan 2024"). */
    public static String formatMonthLabel(String language, long seconds, boolean isShort) {
        return format(isShort ? "yMMM" : "yMMMM", language, seconds);
    }

    private static Calendar startOfDay(long daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Steps calendar days, not 86400 seconds, so a daylight-saving change keeps the result on
        // local midnight.
        calendar.add(Calendar.DAY_OF_YEAR, (int) -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Start of the day daysAgo days before today, in seconds. */
    public static long getStartOfDaysAgoEpoch(long daysAgo) {
        return startOfDay(daysAgo).getTimeInMillis() / 1000L;
    }

    /** Last second of the day daysAgo days before today. */
    public static long getEndOfDaysAgoEpoch(long daysAgo) {
        Calendar calendar = startOfDay(daysAgo);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        // Next midnight minus one second. For example, a 24-hour day starting at 1704412800 ends
        // at 1704499199.
        return calendar.getTimeInMillis() / 1000L - 1L;
    }

    public static long getStartOfTodayEpoch() {
        return getStartOfDaysAgoEpoch(0L);
    }

    public static long getEndOfTodayEpoch() {
        return getEndOfDaysAgoEpoch(0L);
    }
}
