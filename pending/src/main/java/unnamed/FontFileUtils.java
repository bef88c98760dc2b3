/*
 * Gathers unrelated static helpers that share no state. They copy data into temporary cache files,
 * map a content Uri into memory, do carry-less polynomial arithmetic over GF(2), parse protocol
 * and version strings, read bounded system properties, walk a semantics tree for scrollable nodes,
 * access typed Bundle values and locate a text cursor. Where helpers build on each other they call
 * each other directly: copyRawResourceToFile delegates to copyStreamToFile, gfMultiply reduces
 * with polynomialMod and floorLog2, and getSystemPropertyInt narrows getSystemPropertyLong.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class FontFileUtils {
    public static CachedInstance primaryInstance;
    public static CachedInstance secondaryInstance;

    /**
     * Writes one node's record in a fixed order: the label when the writer reports valid
     * (otherwise endWrite is called), then value, position, the visible flag, the resolved parent
     * context and the hash, and finally finish(true).
     */
    public final static void writeNodeState(ParcelWriter parcelWriter, CoroutineContextLike context) {
        DefaultValue defaultValue = DefaultValue.DEFAULT;
        long uid = parcelWriter.uid;
        // Folds the 64-bit uid into an int by XOR of its high and low halves; uid
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        Integer hash = (int) (uid ^ (uid >>> 0x20));
        context = LayoutHelper.resolve(parcelWriter, context);
        FloatValue floatValue = parcelWriter.readFloatValue();
        NodeLabel label = Properties.label;
        parcelWriter.beginWrite();
        if(parcelWriter.valid) {
            parcelWriter.writeLabel(label);
        }
        else {
            parcelWriter.endWrite();
        }
        Serializer.writeProperty(Properties.value, parcelWriter, defaultValue);
        Serializer.writeProperty(Properties.position, parcelWriter, floatValue);
        Serializer.writeFlag(Properties.visible, parcelWriter);
        Serializer.writeProperty(Properties.parent, parcelWriter, context);
        Serializer.writeProperty(Properties.hash, parcelWriter, ((Object)hash));
        parcelWriter.finish(true);
    }

    /**
     * Walks the next chain after the source's owner and returns the first node whose kind shares a
     * bit with flag. A kind with bit value 2 ends the search, and that test comes first, so such a
     * node is never returned. The walk is skipped when the head's aggregateMask lacks flag's bits.
     * source must be a NodeHolder or the cast throws.
     */
    public final static NodeHolder findAncestorWithFlag(NodeSource source, int flag) {
        NodeHolder head = ((NodeHolder) source).owner.next;
        if(head != null && (head.aggregateMask & flag) != 0) {
            for(NodeHolder node = head; node != null; node = node.next) {
                int kind = node.kind;
                if((kind & 2) != 0) {
                    break;
                }
                if((kind & flag) != 0) {
                    return node;
                }
            }
        }

        return null;
    }

    /**
     * Returns copyStreamToFile's result for the raw resource resId. The stream is closed in
     * finally and close errors are ignored; an unknown resId makes openRawResource throw
     * Resources.NotFoundException.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resId);
            boolean copied = FontFileUtils.copyStreamToFile(stream, file);
            return copied;
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException ignored) {
                }
            }
        }
    }

    /**
     * Overwrites dest with the rest of stream and returns true, or logs and returns false on an
     * IOException while opening or copying. StrictMode disk writes are allowed for the call, and
     * the saved policy is restored on every exit, including a rethrown non-IO throwable. The
     * stream is not closed here.
     */
    public static boolean copyStreamToFile(InputStream stream, File dest) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            try {
                FileOutputStream output = new FileOutputStream(dest, false);
                try {
                    // read may fill less than the buffer, so only the bytes it reports are
                    // written; -1 marks end of stream.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    try {
                        output.close();
                    } catch (IOException ignored) {
                    }
                    StrictMode.setThreadPolicy(threadPolicy);
                    return true;
                } catch (IOException e) {
                    // Kept so the cleanup below closes the open file before false is returned.
                    fileOutputStream = output;
                    Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
                } catch (Throwable th) {
                    fileOutputStream = output;
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException ignored2) {
                        }
                    }
                    StrictMode.setThreadPolicy(threadPolicy);
                    throw th;
                }
            } catch (IOException e2) {
                // Reached when the FileOutputStream constructor fails, for example when dest's
                // directory is missing; nothing was opened.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e2.getMessage());
            }
        } catch (Throwable th2) {
            StrictMode.setThreadPolicy(threadPolicy);
            throw rethrowUnchecked(th2);
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException ignored3) {
            }
        }
        StrictMode.setThreadPolicy(threadPolicy);
        return false;
    }

    /**
     * Adds count × scale, multiplied in long arithmetic after widening count, to fraction × scale
     * converted by FloatConversions.toLong; count 3, scale 100 and fraction 0.25 give 300 + 25 =
     * 325.
     */
    public final static long computeTotalLength(TextMetrics metrics) {
        long v = (((long)metrics.getCount())) * metrics.getScale();
        return FloatConversions.toLong(metrics.getFraction() * metrics.getScale()) + v;
    }

    /**
     * Index of the highest set bit, found by shifting right until nothing is left: 8 gives 3, 5
     * gives 2, 0 gives -1, and a negative value gives 31 because >>> shifts in zeros.
     */
    public static int floorLog2(int i) {
        int res = -1;
        while (i != 0) {
            i >>>= 1;
            ++res;
        }
        return res;
    }

    /**
     * Exact, case-sensitive matching, so "H2" fails. "h2_prior_knowledge" and "h2" map to
     * different constants. Any unknown name goes to ErrorUtils.raise, and null is returned only if
     * that call comes back.
     */
    public static Protocol parseProtocol(String protocol) {
        if (protocol.equals("http/1.0")) {
            return Protocol.HTTP_1_0;
        }
        if (protocol.equals("http/1.1")) {
            return Protocol.HTTP_1_1;
        }
        if (protocol.equals("h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        }
        if (protocol.equals("h2")) {
            return Protocol.HTTP_2;
        }
        if (protocol.equals("spdy/3.1")) {
            return Protocol.SPDY_3;
        }
        if (protocol.equals("quic")) {
            return Protocol.QUIC;
        }

        ErrorUtils.raise("Unexpected protocol: ".concat(protocol));
        return null;
    }

    /**
     * Returns the cursor point for index packed as raw float bits, x in the high 32 bits and y in
     * the low 32 bits. Each is clamped into the layout size, whose width and height are packed the
     * same way as ints.
     */
    public final static long getCursorPosition(TextLayout textLayout, int index, boolean leading, boolean swapped) {
        Paragraph paragraph = textLayout.paragraph;
        long size = textLayout.size;
        int lineIndex = paragraph.getLineIndex$ui_text_release(index);
        if(lineIndex >= paragraph.lineCount) {
            // Both coordinates unspecified (NaN)
            return 0x7FC000007FC00000L;
        }

        // The probe is index when exactly one of leading and swapped is true, else index - 1
        // floored at 0. offset is 1, selecting the glyph's right bound below, when getOffset of
        // the probe equals getLine(index); otherwise the left bound is used.
        int offset = textLayout.getOffset((leading && !swapped || !leading && swapped ? index : Math.max(index - 1, 0))) == textLayout.getLine(index) ? 1 : 0;
        paragraph.ensureLayout(index);

        int length = ((TextSource)paragraph.textHolder.source).text.length();
        ArrayList lineRuns = paragraph.lines;
        // An index equal to the text length lies past every run, so the last run is taken; other
        // indexes are located by IndexSearch.search.
        LineRun runForOffset = (LineRun)lineRuns.get(index == length ? CollectionsKt__CollectionsKt.getLastIndex(lineRuns) : IndexSearch.search(index, lineRuns));
        Fragment fragment = runForOffset.fragment;

        int runOffset = runForOffset.getOffset(index);
        GlyphPaint paint = fragment.paint;
        float x = RangeUtils.clamp(offset == 0 ? paint.getLeftBound(runOffset, false) : paint.getRightBound(runOffset, false), 0.0f, (int)(size >> 0x20));

        float y = RangeUtils.clamp(paragraph.getLineTop(lineIndex), 0.0f, (int)(size & 0xFFFFFFFFL));

        // Masking y to 32 bits keeps any sign extension of its bit pattern out of the high half
        // holding x.
        return ((long)Float.floatToRawIntBits(x)) << 0x20 | ((long)Float.floatToRawIntBits(y)) & 0xFFFFFFFFL;
    }

    /**
     * Tries names like ".font1234-1250-0" (pid, tid, counter) in the cache directory for counters
     * 0 to 99. createNewFile succeeds only for a free name, and an IOException moves on to the
     * next counter. Returns null with no cache directory or when all 100 names fail.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Tests substrings anywhere in the lower-cased name, and the first matching branch wins.
     * "docs.zip" contains "doc" and gets the Word icon. "keynote.mp3" contains "key" and gets the
     * PowerPoint icon before any audio test. Unmatched names get the generic document icon.
     */
    public final static int getFileIconResId(String name) {
        if(CoroutineActive.lowercase(name).contains("doc") || CoroutineActive.lowercase(name).contains("docx") ||CoroutineActive.lowercase(name).contains("pages") ) {
            return R.drawable.ic_file_word;
        } else if(CoroutineActive.lowercase(name).contains("xls") || CoroutineActive.lowercase(name).contains("xlsx") ||CoroutineActive.lowercase(name).contains("numbers") ) {
            return R.drawable.ic_file_excel;
        } else if(CoroutineActive.lowercase(name).contains("ppt") || CoroutineActive.lowercase(name).contains("pptx") ||CoroutineActive.lowercase(name).contains("key") ) {
            return R.drawable.ic_file_powerpoint;
        } else if(CoroutineActive.lowercase(name).contains("pdf")  ) {
            return R.drawable.ic_file_pdf;
        } else if(CoroutineActive.lowercase(name).contains("zip")  ) {
            return R.drawable.ic_file_zip;
        } else if(CoroutineActive.lowercase(name).contains("rar")  ) {
            return R.drawable.ic_file_rar;
        } else if(CoroutineActive.lowercase(name).contains("7z")  ) {
            return R.drawable.ic_file_7z;
        } else if(CoroutineActive.isImageName(name)  ) {
            return R.drawable.ic_file_image;
        } else if(CoroutineActive.isAudioName(name)  ) {
            return 2131230934;
        }else if(CoroutineActive.lowercase(name).contains("txt")) {
            return R.drawable.ic_file_txt;
        } else if(CoroutineActive.lowercase(name).contains("mp3") || CoroutineActive.lowercase(name).contains("ogg") ||CoroutineActive.lowercase(name).contains("wav") ) {
            return R.drawable.ic_file_audio;
        } else if(CoroutineActive.lowercase(name).contains("js") || CoroutineActive.lowercase(name).contains("ts")  ||  CoroutineActive.lowercase(name).contains("json") || CoroutineActive.lowercase(name).contains("kt")
                || CoroutineActive.lowercase(name).contains("html") || CoroutineActive.lowercase(name).contains("css")|| CoroutineActive.lowercase(name).contains("java") || CoroutineActive.lowercase(name).contains("xml")) {
            return R.drawable.ic_file_code;
        } else if(CoroutineActive.lowercase(name).contains("apk")) {
            return R.drawable.ic_apk;
        } else if(CoroutineActive.lowercase(name).contains("csv")) {
            return R.drawable.ic_file_csv;
        }


        return R.drawable.ic_file_doc;
    }

    /**
     * Maps the whole content read-only. It returns null when the resolver gives no descriptor or
     * any IOException occurs, FileNotFoundException included. Closing the stream and descriptor on
     * return leaves the mapping valid.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                if (pfd != null) {
                    pfd.close();
                    return null;
                }
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel fileChannel = fis.getChannel();
                long size = fileChannel.size();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Multiplies GF(2) polynomials modulo modulus. Both inputs are reduced first. Each set bit of
     * multiplier XORs the shifted multiplicand into product, and a multiplicand reaching the
     * modulus degree is reduced by XOR. With modulus 11 (x^3+x+1), 2 × 4: multiplicand 8 hits
     * limit 8 and becomes 3, then multiplier's second bit adds it, giving 3.
     */
    public static int gfMultiply(int left, int right, int modulus) {
        int multiplier = FontFileUtils.polynomialMod(left, modulus);
        int multiplicand = FontFileUtils.polynomialMod(right, modulus);
        if(multiplicand == 0) {
            return 0;
        }

        int limit = 1 << FontFileUtils.floorLog2(modulus);
        int product = 0;
        while(multiplier != 0) {
            int lowBit = multiplier & 1;
            if((((byte)lowBit)) == 1) {
                product = multiplicand ^ product;
            }

            multiplier >>>= 1;
            multiplicand <<= 1;
            if(multiplicand >= limit) {
                multiplicand ^= modulus;
            }
        }

        return product;
    }

    /**
     * Requires the whole string to be major.minor.patch with an optional "-tag". "1.2.3-beta"
     * gives 1, 2, 3 and "beta"; "1.2.3" gives an empty tag; "1.2", null, blank and extra text give
     * null. A number too large for int makes parseInt throw NumberFormatException.
     */
    public static Version parseVersion(String versionString) {
        Version version = null;
        if (versionString == null || StringsKt.isBlank(versionString)) {
            return version;
        }
        String simpleSemverPattern = "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?";
        Matcher matcher = Pattern.compile(simpleSemverPattern).matcher(versionString);
        if (!matcher.matches()) {
            return null;
        }
        String majorStr = matcher.group(1);
        if (majorStr == null) {
            return null;
        }
        int major = Integer.parseInt(majorStr);
        String minorStr = matcher.group(2);
        if (minorStr == null) {
            return null;
        }
        int minor = Integer.parseInt(minorStr);
        String patchStr = matcher.group(3);
        if (patchStr == null) {
            return null;
        }
        int patch = Integer.parseInt(patchStr);
        String preTagsStr = matcher.group(4) == null ? "" : matcher.group(4);
        Objects.requireNonNull(preTagsStr);
        version = new Version(major, minor, patch, preTagsStr);
        return version;
    }


    /**
     * Remainder of x divided by n as GF(2) polynomials: while x's degree is at least n's, n is
     * shifted to align leading bits and XORed in. For 13 (1101) and 11 (1011), 13 ^ 11 = 6, whose
     * degree 2 ends the loop. x = 0 comes back unchanged.
     */
    public static int polynomialMod(int x, int n) {
        int result = x;

        if (n == 0) {
            System.err.println("Error: to be divided by 0");
            return 0;
        }
        while (FontFileUtils.floorLog2(result) >= FontFileUtils.floorLog2(n)) {     //为了生成r(x)
            result ^= (n << (FontFileUtils.floorLog2(result) - FontFileUtils.floorLog2(n)));
        }
        return result;
    }

    /**
     * An absent property, or a SecurityException, returns defaultValue without the range check.
     * Otherwise the text must parse as a long within min..max inclusive, or an
     * IllegalStateException names the property and value.
     */
    public final static long getSystemPropertyLong(String name, long defaultValue, long min, long max) {
        int propsValue = SystemProps.value;
        String propertyString = null;
        try {
            propertyString = System.getProperty(name);
        } catch (SecurityException e) {
        }
        if (propertyString == null) {
            return defaultValue;
        }
        Long parseOrNull = Longs.parseOrNull(propertyString);
        if (parseOrNull == null) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + propertyString + '\'');
        }
        long longValue = parseOrNull;
        if (min > longValue || longValue > max) {
            throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + longValue + '\'').toString());
        }
        return longValue;
    }


    /**
     * The name comes last here. The bounds are 1 to Integer.MAX_VALUE when mask has bit value 8,
     * else 1 to 2097150, so the int cast keeps any returned value intact.
     */
    public static int getSystemPropertyInt(int defaultValue, int mask, String name) {
        return (int) getSystemPropertyLong(name, defaultValue, 1L, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }


    /**
     * Depth-first walk using vector as a stack. A popped node that is visible, not hidden and of
     * non-empty bounds either becomes a ScrollEvent at depth + 1, walked recursively at that
     * depth, or has its children pushed at the current depth. A skipped node drops its whole
     * subtree.
     */
    public final static void collectSemanticsNodes(SemanticsNode root, int depth, SemanticsCollector collector) {
        MutableVector vector = new MutableVector(new SemanticsNode[0x10]);
        List list = root.getChildren$ui_release(false, false);
        while(true) {
            // Children are appended and popped from the end, so the last child is visited first.
            vector.addAll(vector.size, list);
            while(true) {
                int size = vector.size;
                if(size == 0) {
                    return;
                }

                size--;
                SemanticsNode node = (SemanticsNode)vector.removeAt(size);
                boolean invisible = SemanticsChecks.isInvisible(node);
                SemanticsConfig config = node.config;
                SemanticsContainer container = config.container;
                if(!invisible && !container.contains(SemanticsProperties.hidden)) {
                    Coordinator coordinator = node.getCoordinator();
                    if(coordinator == null) {
                        throw Exceptions.stateError("Expected semantics node to have a coordinator.");
                    }

                    Rect3 bounds = CoroutineUtils.toRect(Bounds.boundsOf(coordinator, true));
                    // Strict comparisons reject zero-width, zero-height and inverted bounds.
                    if(bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        PropertyKey key = PermissionKeys.key;
                        Object o = config.container.get(key);
                        if(o == null) {
                            o = null;
                        }

                        FoldOperation scrollAxisRange = (FoldOperation)o;
                        o = container.get(SemanticsProperties.progress);
                        Progress scrollState = (Progress)(o == null ? null : o);
                        // Reported only with a value under PermissionKeys.key and a progress
                        // provider yielding more than 0; exactly 0 falls through to plain child
                        // traversal.
                        if(scrollAxisRange != null && scrollState != null && ((Number)scrollState.provider.get()).floatValue() > 0.0f) {
                            int childDepth = 1 + depth;
                            collector.add(new ScrollEvent(node, childDepth, bounds, coordinator));
                            FontFileUtils.collectSemanticsNodes(node, childDepth, collector);
                            continue;
                        }

                        list = node.getChildren$ui_release(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Absent or null gives defaultValue, and a value of clazz's type is returned. A wrong type
     * logs a warning and gives null, not defaultValue; for example, a Long asked for as String.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class clazz, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (clazz.isAssignableFrom(value.getClass())) {
            return value;
        }
        String expectedName = clazz.getCanonicalName();
        String actualName = value.getClass().getCanonicalName();
        LogHelper.warn(Exceptions.concat(new StringBuilder("Invalid conditional user property field type. '").append(key)
                .append("' expected [").append(expectedName).append("] but was ["), actualName, "]"));
        return null;
    }

    /**
     * Double and Long keep their type under the fixed key "value", and other values become
     * toString text, so Integer 5 becomes "5"; null throws NullPointerException.
     */
    public static void putBundleValue(Bundle inBundle, Object value) {
        if (value instanceof Double) {
            inBundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            inBundle.putLong("value", ((Long) value).longValue());
        } else {
            inBundle.putString("value", value.toString());
        }
    }

    /**
     * Throws th unchanged: the cast to T is erased, so checked throwables pass without wrapping,
     * and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
