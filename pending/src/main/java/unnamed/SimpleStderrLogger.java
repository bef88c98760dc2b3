/*
 * Writes error-level lines to standard error as "<ms since class load> [thread] ERROR <name> -
 * <message>". logWithArgument fills a fixed size-check message, replacing each "{}" with the next
 * argument and honouring backslash escapes, then prints and flushes. logEmpty ignores its input.
 */
package unnamed;

import java.util.HashMap;

public final class SimpleStderrLogger extends AbstractLogger {
    public static final String errorLevel;
    /**
     * Taken once at class initialisation; each line shows the time elapsed since then.
     */
    public static final long startTimeMillis = System.currentTimeMillis();
    public static final String lineSeparator = System.getProperty("line.separator");
    static {
        errorLevel = "ERROR";
    }

    @Override
    public final void logWithArgument(Long size) {
        String format = "Plausibility check failed: size < 8 (size = {}). Stop parsing!";
        // Two slots match the loop's limit; this format has one "{}", so the null second slot is
        // never reached.
        Object[] args = new Object[]{size, null};

        StringBuilder sbuf = new StringBuilder(112);
        FormattedMessage message;
        int i = 0;
        int last = 0;
        while (true) {
            if (i >= 2) {
                // 62 is the length of format, so the text after the last placeholder is copied; it
                // must change with the format.
                sbuf.append(format, last, 62);
                message = new FormattedMessage(sbuf.toString(), args, null);
                break;
            }
            int index = format.indexOf("{}", last);
            if (index == -1) {
                if (last == 0) {
                    message = new FormattedMessage(format, args, null);
                } else {
                    sbuf.append(format, last, 62);
                    message = new FormattedMessage(sbuf.toString(), args, null);
                }
                break;
            }
            // Unescaped "{}": copy text up to it, append the current argument and skip both
            // braces.
            if ((index == 0) || (format.charAt(index - 1) != '\\')) {
                sbuf.append(format, last, index);
                ValueFormatter.formatValue(sbuf, args[i], new HashMap<>());
                last = index + 2;
            } else {
                if ((index >= 2) && (format.charAt(index - 2) == '\\')) {
                    // The escape character preceding the "{}" pair is
                    // escaping itself, indicating that argument placeholder
                    sbuf.append(format, last, index - 1);
                    ValueFormatter.formatValue(sbuf, args[i], new HashMap<>());
                    last = index + 2;
                } else {
                    // i is escaped, this means:
                    // - this argument cannot be replaced in the string -
                    // - we decrement i so that this argument is revisited
                    // in the next iteration
                    i--;
                    sbuf.append(format, last, index - 1);
                    sbuf.append('{');
                    // Moving last past only '{' leaves '}' to be copied with the following text,
                    // so a literal "{}" appears.
                    last = index + 1;
                }
            }
            i++;
        }

        String message1 = (String) message.formattedMessage;
        Throwable throwable = (Throwable) message.throwable;
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - SimpleStderrLogger.startTimeMillis);
        buf.append(" [");
        buf.append(Thread.currentThread().getName());
        buf.append("] ");
        buf.append(SimpleStderrLogger.errorLevel);
        buf.append(" ");
        buf.append(this.name);
        buf.append(" - ");
        buf.append(message1);
        buf.append(SimpleStderrLogger.lineSeparator);

        // The line goes out in one print, followed by any stack trace, then an explicit flush.
        System.err.print(buf.toString());
        if (throwable != null) {
            throwable.printStackTrace(System.err);
        }

        System.err.flush();
    }
	@Override
    public final void logEmpty(Object[] arg) {
    }
}
