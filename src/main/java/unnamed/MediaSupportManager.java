/*
 * Collects many small, unrelated behaviours in one class. The int kind fixed at construction
 * decides what provide() returns and what toString() prints. The static initializer builds seven
 * shared instances with kinds 1 to 7, plus two ii3 gates. The other methods stand alone: a locked
 * cipher-suite cache keyed by name, a lazily built database singleton, an HEVC decoder probe that
 * fills HeifReader's static fields and this class's output settings, and helpers that pack and
 * unpack 15-bit fields in a long.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Environment;
import android.renderscript.RenderScript;
import android.util.Log;
import android.util.Size;

import app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class MediaSupportManager implements ek0, pt0, wd0, iv3, sr3, i6, tv3, t71, yn2, qq4 {
    /**
     * Static and shared by every instance. initHeifCodec assigns it and reads it again before
     * looking up the DCIM directory.
     */
    public static Context appContext;
    public static InputStream inputStream;
    public static int quality = 100;
    public static boolean enabled = true;
    /**
     * This field and the next two stay null until an initHeifCodec call finds an HEVC decoder.
     */
    public static String fileExtension;
    public static String fileName;
    public static String outputDir;
    public static int level = 6;
    public static final MediaSupportManager defaultPolicy;
    public static final MediaSupportManager dispatchPolicy;
    public static final MediaSupportManager lazyPolicy;
    public static final MediaSupportManager eagerPolicy;
    public static final MediaSupportManager sharedPolicy;
    public static final MediaSupportManager timeoutPolicy;
    public static final MediaSupportManager referentialPolicy;
    public static final ii3 gateSix;
    public static final ii3 gateSeven;
    /**
     * Chooses behaviour in provide() and toString(). The shared instances use 1 to 7, and the
     * no-argument constructor uses 11, which matches no provide() case.
     */
    public final int kind;

    public MediaSupportManager(int i) {
        this.kind = i;
    }

   public MediaSupportManager() {
        this.kind = 11;
        new ma2(16);
        long[] sharedArray = EmptyLongArray.EMPTY;
        new bk2();
    }

    /** Falls back to the TLS_/SSL_ twin name before creating a new suite. */
    public synchronized j90 getOrCreateSuite(String nameOrCipherSuite) {
        // The get-then-put runs under this instance's lock, so two threads using the same manager
        // cannot both create a suite for one name.
        LinkedHashMap map = j90.d;
        j90 suite = (j90) map.get(nameOrCipherSuite);
        if (suite == null) {
            if (kotlin.text.StringsKt.startsWith(nameOrCipherSuite, "TLS_", false)) {
                StringBuilder sb = new StringBuilder("SSL_");
                // substring(4) drops the four-character prefix. For example,
                // TLS_RSA_WITH_AES_128_CBC_SHA is looked up again as SSL_RSA_WITH_AES_128_CBC_SHA.
                String suiteWithoutPrefix = nameOrCipherSuite.substring(4);
                sb.append(suiteWithoutPrefix);
                suite = (j90) map.get(sb.toString());
            } else if (kotlin.text.StringsKt.startsWith(nameOrCipherSuite, "SSL_", false)) {
                StringBuilder sb2 = new StringBuilder("TLS_");
                String suiteWithoutPrefix2 = nameOrCipherSuite.substring(4);
                sb2.append(suiteWithoutPrefix2);
                suite = (j90) map.get(sb2.toString());
            } else {
                suite = (j90) map.get(nameOrCipherSuite);
            }
            if (suite == null) {
                suite = new j90(nameOrCipherSuite);
            }
            // The result is stored under the name exactly as given, even when it was found under
            // its twin. A later call with the same spelling then succeeds at the first get.
            map.put(nameOrCipherSuite, suite);
        }
        return suite;
    }

    public AccessSettingDb getDatabase(Context context) {
        // First read without the lock. Only when it is null does the code lock and read again, so
        // just one caller builds the database.
        AccessSettingDb database = AccessSettingDb.instance;
        if (database == null) {
            synchronized (this) {
                AccessSettingDb databaseNullCheck = AccessSettingDb.instance;
                if (databaseNullCheck == null) {
                    // Building from the application context keeps the database from holding on to
                    // a shorter-lived context passed in by the caller.
                    Context applicationContext = context.getApplicationContext();
                    // The name is a fixed non-blank literal, so this check does not throw here.
                    if (kotlin.text.StringsKt.isBlank("access_setting.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    AccessSettingDb build = CoroutineContextHolder.build(applicationContext, app.eleven.com.fastfiletransfer.internal.db.AccessSettingDb_Impl.class, "access_setting.db");
                    // Once the static instance is set, later calls return at the unlocked check
                    // without taking the lock.
                    AccessSettingDb.instance = (AccessSettingDb) build;
                    database = (AccessSettingDb) build;
                } else {
                    database = databaseNullCheck;
                }
            }
        }
        return database;
    }

    public void initHeifCodec(Context context) {
        appContext = context;
        HeifReader.renderScript = RenderScript.create(appContext);
        File cacheDir = context.getCacheDir();
        HeifReader.cacheDir = cacheDir;
        // Resetting to no name and a 0x0 size means any HEVC decoder with a positive area wins its
        // first comparison.
        HeifReader.decoderName = null;
        HeifReader.decoderSize = new Size(0, 0);
        int count = MediaCodecList.getCodecCount();
        for (int i = 0; i < count; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                for (String type : codecInfo.getSupportedTypes()) {
                    if (FlowUtils.areEqual(type, "video/hevc")) {
                        MediaCodecInfo.CodecCapabilities info = codecInfo.getCapabilitiesForType("video/hevc");
                        MediaCodecInfo.VideoCapabilities videoCapabilities = info.getVideoCapabilities();
                        Size maxSize = new Size(
                                videoCapabilities.getSupportedWidths().getUpper(),
                                videoCapabilities.getSupportedHeights().getUpper()
                        );
                        String name = codecInfo.getName();
                        Log.d("HeifReader", "HEVC decoder=\"" + name + "\" supported-size=" + maxSize + " color-formats=" + Arrays.toString(info.colorFormats));
                        Size size = HeifReader.decoderSize;
                        // Keep the decoder with the largest supported frame area
                        if (size.getWidth() * size.getHeight() < maxSize.getWidth() * maxSize.getHeight()) {
                            // Example: starting from 0x0, a 1920x1080 decoder wins (0 <
                            // 2,073,600), and a later 3840x2160 one replaces it (2,073,600 <
                            // 8,294,400). A later decoder with equal area does not replace the
                            // earlier one.
                            HeifReader.decoderName = codecInfo.getName();
                            HeifReader.decoderSize = maxSize;
                        }
                    }
                }
            }
        }
        String info = HeifReader.decoderName;
        // With no HEVC decoder, ii3.v is called and the method returns early, leaving
        // fileExtension, fileName and outputDir unset.
        if (info == null) {
            ii3.v("no HEVC decoding support");
            return;
        }
        String format = "HEVC decoder=\"" + info + "\" supported-size=" + HeifReader.decoderSize;
        Log.i("HeifReader", format);

        fileExtension = ".jpg";
        // Each successful call picks a new random UUID as the file name.
        String string = UUID.randomUUID().toString();
        fileName = string;

        Context context2 = appContext;
        if (context2 == null) {
            FlowUtils.throwUninitialized("context");
            throw null;
        }
        File[] externalFilesDirs = context2.getExternalFilesDirs(Environment.DIRECTORY_DCIM);
        // The first entry of getExternalFilesDirs is this app's DCIM folder on primary external
        // storage.
        String path = externalFilesDirs[0].getPath();

        outputDir = path;
    }

    @Override
    public Object k(Object obj) {
        // Only casts and returns the same object. An argument that is not a ResponseBody throws
        // ClassCastException.
        return (okhttp3.ResponseBody) obj;
    }

    @Override
    public Object provide() {
        // Kinds 25, 27 and 28 return a Boolean. Kind 26 and every other kind, including the shared
        // 1 to 7 and 11, return an int narrowed from a Long, so values beyond the int range wrap.
        switch (kind) {
            case 25:
                i05.b.get();
                return (Boolean) k05.h.a();
            case 26:
                ay4.b.get();
                return (int) ((Long) cy4.Q.a()).longValue();
            case 27:
                vz4.b.get();
                return (Boolean) xz4.a.a();
            case 28:
                qz4.b.get();
                return (Boolean) uz4.a.a();
            default:
                ay4.b.get();
                return (int) ((Long) cy4.Y.a()).longValue();
        }
    }

    public static final j90 registerSuite(MediaSupportManager mediaSupportManager, String str) {
        // Unlike getOrCreateSuite, this always makes a new j90 and replaces any entry already
        // stored under that name.
        j90 suite = new j90(str);
        j90.d.put(str, suite);
        return suite;
    }

    /** Reads the 15-bit field at the given slot of a packed value. */
    public static final int extractField(int i, long packed) {
        int marker = x54.b;
        // Slot i starts at bit 15*i, and 32767 keeps 15 bits. For example, slot 1 of packFields(5,
        // 9, 0, 0) gives 9. The signed shift carries bit 63 down, but the mask removes it.
        return (int) ((packed >> (i * 15)) & 32767);
    }

    public static final boolean isNotClassFile(bx2 path) {
        bx2 child = ba3.e;
        int index = z30.k(path.a, f.a);
        int lastIndex = index == -1 ? z30.k(path.a, f.b) : index;
        // When neither search finds an index, all of path.a is used. The exception is when
        // path.e() is non-null and path.a.d() equals 2, in which case z30.d is used.
        z30 name = lastIndex != -1 ? z30.o(path.a, lastIndex + 1, 0, 2) : (path.e() == null || path.a.d() != 2)
                ? path.a
                : z30.d;
        // The suffix test ignores case, so a name ending in .CLASS also counts as a class file.
        return !kotlin.text.StringsKt.endsWith(name.q(), ".class", true);
    }

    /** Packs four 15-bit fields into a long with the top bit set. */
    public static long packFields(int i, int i2, int i3, int i4) {
        // Each argument keeps only its low 15 bits, so 32768 packs as 0. The OR with
        // Long.MIN_VALUE sets bit 63, so every packed value is negative and never zero.
        long packedLong = ((i & 32767) | ((long) (i2 & 32767) << 15) | ((long) (i3 & 32767) << 30) | ((long) (i4 & 32767) << 45) | (-9223372036854775808L));
        return packedLong;
    }

    @Override
    public void a() {
    }

    @Override
    public boolean equivalent(Object obj, Object obj2) {
        // Compares identity only, so equal but distinct objects are not equivalent.
        return obj == obj2;
    }

    @Override
    public boolean c(eh2 node) {
        return false;
    }

    @Override
    public Object create(DependencyContainer container) {
        Object instance = container.get(new TypeKey(ExecutorQualifier.class, Executor.class));
        return kotlinx.coroutines.ExecutorsKt.from((Executor) instance);
    }

    @Override
    public int f() {
        return 8;
    }

    @Override
    public void g(hv3 collection) {
        collection.clear();
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public boolean i(eh2 node) {
        return g84.I(wi2.a(oc0.V(node), false));
    }

    @Override
    public float j(Context context) {
        // Density is the display scale factor, for example 2.0 on a screen at twice the 160 dpi
        // baseline.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void l(e02 node, long position, an1 hits, int i, boolean flag) {
        eu owner = node.F;
        ao2 coordinator = (ao2) owner.e;
        eb3 companion = ao2.N;
        // The incoming position is converted through the coordinator's I0 first, and Q0 receives
        // that converted position.
        long localPosition = coordinator.I0(position);
        ((ao2) owner.e).Q0(ao2.e0, localPosition, hits, 1, flag);
    }

    @Override
    public boolean m(an1 hits, e02 node) {
        return false;
    }

    @Override
    public void n(long value, String str) {
    }

    @Override
    public boolean o(Object obj, Object obj2) {
        return false;
    }

    @Override
    public boolean p(e02 node) {
        dk3 w = node.w();
        // A missing dk3 is treated as d being false, so p() returns true in that case.
        return !(w != null ? w.d : false);
    }

    @Override
    public h15 q(Object obj) {

        return vf2.o(Boolean.TRUE);
    }

    @Override
    public String toString() {
        int i = kind;
        if (i == 7) {
            return "ReferentialEqualityPolicy";
        }
        // Kinds other than 7 and 22 fall back to Object's class-name-and-hash form.
        if (i != 22) return super.toString();
        return "SharingStarted.Lazily";
    }

    static {
        MediaSupportManager mediaSupportManager = new MediaSupportManager(1);
        defaultPolicy = mediaSupportManager;
        dispatchPolicy = new MediaSupportManager(2);
        lazyPolicy = new MediaSupportManager(3);
        eagerPolicy = new MediaSupportManager(4);
        sharedPolicy = new MediaSupportManager(5);
        timeoutPolicy = new MediaSupportManager(6);
        MediaSupportManager referentialEqualityPolicy = new MediaSupportManager(7);
        referentialPolicy = referentialEqualityPolicy;
        gateSix = new ii3(6);
        gateSeven = new ii3(7);
    }
}
