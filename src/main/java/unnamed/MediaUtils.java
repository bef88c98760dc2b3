/*
 * Groups unrelated static helpers: two Compose UI functions (the authentication switch section and
 * an animated radio-style dot), byte-array and number conversions that report bad input through
 * Logger2 and then return 0, null or false, or return without writing, media probing and thumbnail
 * building with a file cache, upload path shortening, a two-pass weighted measure along a main
 * axis, and an HTTP status line parser. Shared state lives outside the methods: the app's
 * SharedPreferences and the LocalHttpServerManager singleton for the auth section,
 * CacheEntry.cached for text style keys, and the cacheDir/thumbnails folder for both thumbnail
 * decoders. The thumbnail loaders move their work to the IO dispatcher, while the decode functions
 * do their file and media work synchronously on the calling thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.runtime.R$id;

import app.eleven.com.fastfiletransfer.models.UploadNameCheckDTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class MediaUtils {
    public static ConsciousnessSystem sharedHolder;

    /**
     * Composable that renders the authentication switch and its password content. Each
     * rememberedValue/updateRememberedValue pair reads and fills one composition slot in call
     * order, so the sequence of slots below must stay the same across recompositions; inserting or
     * reordering a remember step would hand later steps another step's stored object.
     */
    public static final void AuthSettingsSection(int i, ParcelWriter parcelWriter) {
        parcelWriter.startRestartGroup(-586075761);
        if (parcelWriter.shouldExecute(i & 1, i != 0)) {
            Context context = (Context) parcelWriter.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // The preferences file is named after the package and opened in private mode (0); it
            // holds both the "use_auth" switch and the "password" string read below.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            Object objRememberedValue = parcelWriter.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (objRememberedValue == empty) {
                // Slot 1 is the switch state, seeded once from "use_auth" with false as default;
                // later changes live in the state object, not re-read from preferences.
                objRememberedValue = StateFactory.mutableStateOf(Boolean.valueOf(sharedPreferences.getBoolean("use_auth", false)));
                parcelWriter.updateRememberedValue(objRememberedValue);
            }
            MutableValue valueHolder = (MutableValue) objRememberedValue;
            Object objRememberedValue2 = parcelWriter.rememberedValue();
            if (objRememberedValue2 == empty) {
                String string = sharedPreferences.getString("password", null);
                if (string == null) {
                    // With no stored password, a random number below 1,000,000 is zero-padded to
                    // six digits with a locale-independent format (4821 becomes "004821") and
                    // saved at once, so later compositions and later runs read the same value.
                    string = String.format(java.util.Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1000000));
                    sharedPreferences.edit().putString("password", string).apply();
                }
                objRememberedValue2 = StateFactory.mutableStateOf(string);
                parcelWriter.updateRememberedValue(objRememberedValue2);
            }
            MutableValue valueHolder2 = (MutableValue) objRememberedValue2;
            Object objRememberedValue3 = parcelWriter.rememberedValue();
            if (objRememberedValue3 == empty) {
                // Slot 3 starts as a copy of the stored password but is a separate state, so edits
                // to it leave slot 2 unchanged until something writes them back.
                objRememberedValue3 = StateFactory.mutableStateOf((String) valueHolder2.getValue());
                parcelWriter.updateRememberedValue(objRememberedValue3);
            }
            MutableValue valueHolder3 = (MutableValue) objRememberedValue3;
            Object objRememberedValue4 = parcelWriter.rememberedValue();
            if (objRememberedValue4 == empty) {
                // Slots 4 and 5 are two boolean states starting false; they are only handed on to
                // AuthSettingsContent.
                objRememberedValue4 = StateFactory.mutableStateOf(Boolean.FALSE);
                parcelWriter.updateRememberedValue(objRememberedValue4);
            }
            MutableValue valueHolder4 = (MutableValue) objRememberedValue4;
            Object objRememberedValue5 = parcelWriter.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = StateFactory.mutableStateOf(Boolean.FALSE);
                parcelWriter.updateRememberedValue(objRememberedValue5);
            }
            MutableValue valueHolder5 = (MutableValue) objRememberedValue5;
            Object objRememberedValue6 = parcelWriter.rememberedValue();
            if (objRememberedValue6 == empty) {
                // Slot 6 keeps one coroutine scope, created against this composer, for as long as
                // the slot lives.
                objRememberedValue6 = DelayUtil.createScope(parcelWriter);
                parcelWriter.updateRememberedValue(objRememberedValue6);
            }
            kotlinx.coroutines.CoroutineScope launchScope = (kotlinx.coroutines.CoroutineScope) objRememberedValue6;
            boolean zChanged = parcelWriter.changed(launchScope);
            Object objRememberedValue7 = parcelWriter.rememberedValue();
            // The action is rebuilt whenever the remembered scope instance changes, so it always
            // launches into the current scope.
            if (zChanged || objRememberedValue7 == empty) {
                // Applies the switch and the password to the running server: it restarts with them.
                objRememberedValue7 = (kotlin.jvm.functions.Function0<Object>) () -> CoroutineUtils.launch(launchScope, null, (scope, continuation) -> {
                    // A stopped server is left alone; on a running one the server is stopped
                    // before hasCustomRoot (from the switch) and customRoot (from slot 2, not the
                    // editable copy in slot 3) are set, then started again.
                    if (LocalHttpServerManager.getInstance().isServerRunning()) {
                        LocalHttpServerManager.getInstance().stopServer();
                        LocalHttpServerManager.getInstance().hasCustomRoot = (Boolean) valueHolder.getValue();
                        LocalHttpServerManager.getInstance().customRoot = (String) valueHolder2.getValue();
                        LocalHttpServerManager.getInstance().startServer();
                    }
                    return kotlin.Unit.INSTANCE;
                }, 3);
                parcelWriter.updateRememberedValue(objRememberedValue7);
            }
            kotlin.jvm.functions.Function0 actionSupplier = (kotlin.jvm.functions.Function0) objRememberedValue7;
            // Title and summary text of the switch come from two string resources.
            String strStringResource = StringResources.stringResource(2131689813, parcelWriter);
            String strStringResource2 = StringResources.stringResource(2131689814, parcelWriter);
            boolean zBooleanValue = ((Boolean) valueHolder.getValue()).booleanValue();
            // The switch callback depends on the preferences and the action, so it is recreated
            // when either changes; the bitwise | makes both changed checks run every time instead
            // of stopping at the first true.
            boolean zChangedInstance = parcelWriter.changed(sharedPreferences) | parcelWriter.changedInstance(actionSupplier);
            Object objRememberedValue8 = parcelWriter.rememberedValue();
            if (zChangedInstance || objRememberedValue8 == empty) {
                objRememberedValue8 = new PreferenceCallback(sharedPreferences, actionSupplier, valueHolder, 15);
                parcelWriter.updateRememberedValue(objRememberedValue8);
            }
            LayoutHelper.settingsSwitch(strStringResource, strStringResource2, zBooleanValue, false, (Mapper) objRememberedValue8, parcelWriter, 0, 8);
            // The toggle shows the same switch value, and its content lambda receives the
            // preferences, the restart action and slots 2 to 5.
            CollectionUtils2.toggle(((Boolean) valueHolder.getValue()).booleanValue(), null, ColorAnimator.switchColors(parcelWriter), ColorAnimator.switchThumbColors(parcelWriter), null, UiHelpers.composableLambda(-1751911497, new AuthSettingsContent(sharedPreferences, actionSupplier, valueHolder2, valueHolder3, valueHolder4, valueHolder5), parcelWriter), parcelWriter, 196608);
        } else {
            parcelWriter.skipToGroupEnd();
        }
        ComposerScope composerScopeEndRestartGroup = parcelWriter.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            // When this scope recomposes on its own, the block calls this function again with bit
            // 1 set in the flags.
            composerScopeEndRestartGroup.block = (writer, changed) -> { AuthSettingsSection(i | 1, (ParcelWriter) writer); return kotlin.Unit.INSTANCE; };
        }
    }

    /**
     * Draws a radio-style dot whose radius animates between 0 and 6 and whose colour follows the
     * selected and enabled state, made selectable only when onClick is given. The caller's flags i
     * pass through to the restart updater unchanged.
     */
    public static final void ElevatedSurface(boolean selected, kotlin.jvm.functions.Function0 onClick, CoroutineContextLike modifier, boolean enabled, BorderColors colors, ParcelWriter parcelWriter, int i) {
        parcelWriter.startRestartGroup(408580840);
        // Bit 4 or 2 records whether selected changed since the last composition, and bit 32 or 16
        // whether onClick did.
        int dirty = i | (parcelWriter.changedFlag(selected) ? 4 : 2) | (parcelWriter.changed(onClick) ? 32 : 16) | 0x32d80;
        CoroutineContextLike resolvedModifier;
        BorderColors resolvedColors;
        if (parcelWriter.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            parcelWriter.startDefaults();
            CoroutineContextLike base = BaseModifier.instance;
            // When the caller's bit 1 is set and stored defaults are still valid, the passed
            // modifier and colours are kept; otherwise defaults are computed, which also replaces
            // the modifier with the base instance and sets enabled to true.
            if ((i & 1) != 0 && !parcelWriter.getDefaultsInvalid()) {
                parcelWriter.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedColors = colors;
            } else {
                ColorPalette palette = (ColorPalette) parcelWriter.consume(Palettes.local);
                // Border colours are built once per palette and cached on it, so later calls with
                // the same palette reuse the object; both disabled colours are palette colours at
                // 0.38 alpha.
                BorderColors cached = palette.cachedBorderColors;
                if (cached == null) {
                    resolvedColors = new BorderColors(Palettes.resolve(palette, IdleState.selectedColor), Palettes.resolve(palette, IdleState.unselectedColor),
                            ColorValue.withAlpha(0.38F, Palettes.resolve(palette, IdleState.disabledSelectedColor)),
                            ColorValue.withAlpha(0.38F, Palettes.resolve(palette, IdleState.disabledUnselectedColor)));
                    palette.cachedBorderColors = resolvedColors;
                } else {
                    resolvedColors = cached;
                }
                resolvedModifier = base;
                enabled = true;
            }
            parcelWriter.endDefaults();
            // The radius animates to 6 when selected and to 0 when not, using the fast spatial
            // motion spec.
            AnimatedState dotRadius = DpAnimations.animate(selected ? 6.0F : 0.0F, StringResources.motionSpec(MotionKey.FastSpatial, parcelWriter), parcelWriter);
            long color;
            // Colour comes from the four combinations of enabled and selected; for example a
            // disabled but selected dot uses disabledSelectedColor.
            if (enabled && selected) {
                color = resolvedColors.selectedColor;
            } else if (enabled && !selected) {
                color = resolvedColors.unselectedColor;
            } else if (!enabled && selected) {
                color = resolvedColors.disabledSelectedColor;
            } else {
                color = resolvedColors.disabledUnselectedColor;
            }
            AnimatedState colorState;
            // Only enabled dots animate colour; disabled ones switch at once through
            // rememberUpdatedState. Each branch sits in its own replace group, so toggling enabled
            // swaps groups rather than reusing the other branch's slots.
            if (enabled) {
                parcelWriter.startReplaceGroup(1194696477);
                colorState = ColorAnimations.animate(color, StringResources.motionSpec(MotionKey.DefaultEffects, parcelWriter), parcelWriter);
                parcelWriter.endGroup(false);
            } else {
                parcelWriter.startReplaceGroup(1194874138);
                colorState = StateFactory.rememberUpdatedState(new ColorValue(color), parcelWriter);
                parcelWriter.endGroup(false);
            }
            // With onClick, the base is made selectable with a ripple of radius half the state
            // layer size and role id 3; without it, the plain base is used and the dot takes no
            // clicks.
            CoroutineContextLike selectableModifier = onClick != null
                    ? Interactions.selectable(base, selected, null, Ripples.create(IdleState.stateLayerSize / 2.0F, 4, false), enabled, new RoleId(3), onClick)
                    : base;
            if (onClick != null) {
                LocalKey touchTargetKey = TouchTargets.local;
                // For clickable dots the base is swapped for the touch-target modifier, so the
                // chain below includes it; without onClick the plain base is combined twice.
                base = TouchTargetModifier.instance;
            }
            // Chain order is caller modifier, base or touch target, selectable, then wrap content,
            // padding of 2, and finally the required icon size.
            CoroutineContextLike finalModifier = Sizing.requiredSize(UiHelpers.withPadding(Sizing.wrapContent(resolvedModifier.combine(base).combine(selectableModifier)), 2.0F), IdleState.iconSize);
            boolean changed = parcelWriter.changedInstance(colorState) | parcelWriter.changedInstance(dotRadius);
            Object drawBlock = parcelWriter.rememberedValue();
            // The painter reads the animated colour and radius states, so it is rebuilt only when
            // those state instances change, not on each new animated value.
            if (changed || drawBlock == ComposerCompanion.Empty) {
                drawBlock = new RadioDotPainter(colorState, 3, dotRadius);
                parcelWriter.updateRememberedValue(drawBlock);
            }
            CanvasHelper.drawCanvas(0, (Mapper) drawBlock, parcelWriter, finalModifier);
        } else {
            parcelWriter.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
        }
        ComposerScope composerScopeEndRestartGroup = parcelWriter.endRestartGroup();
        if (composerScopeEndRestartGroup != null) {
            // The updater captures the resolved modifier and colours, so a restart reuses what
            // this pass settled on.
            composerScopeEndRestartGroup.block = new ElevatedSurfaceUpdater(selected, onClick, resolvedModifier, enabled, resolvedColors, i);
        }
    }

    /**
     * Reads the first i bytes as an unsigned big-endian number, shifting left 8 and ORing in each
     * byte: {0x01, 0x02} with i = 2 gives 258. With i above 8 the leading bytes are shifted out of
     * the 64-bit value; i beyond the array length throws ArrayIndexOutOfBoundsException. A null
     * array is reported and then gives 0.
     */
    public static long bytesToLong(int i, byte[] bArr) {
        if (bArr == null) {
            Logger2.reportNull("in == null");
            return 0L;
        }
        long j = 0;
        for (int i2 = 0; i2 < i; i2++) {
            // The & 255 stops sign extension, so byte 0xFF adds 255 rather than -1.
            j = (j << 8) | (bArr[i2] & 255);
        }
        return j;
    }

    /**
     * Passes the message to Logger2.reportNull when obj is null; a non-null value returns with no
     * effect.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Logger2.reportNull(str);
        }
    }

    /**
     * Returns a new array of the same length with every byte copied, so writes to the result don't
     * reach the input; an empty array gives an empty copy, and null is reported and then gives
     * null.
     */
    public static byte[] cloneBytes(byte[] bArr) {
        if (bArr == null) {
            Logger2.reportNull("in == null");
            return null;
        }
        byte[] bArr2 = new byte[bArr.length];
        System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
        return bArr2;
    }

    /**
     * Copies each row into a new array, keeping rows of unequal length. All rows are checked
     * before any allocation, so a null row yields null with no partial copy; an empty outer array
     * yields an empty result.
     */
    public static byte[][] deepCopyBytes(byte[][] bArr) {
        if (bArr == null) {
            Logger2.reportNull("in has null pointers");
            return null;
        }
        for (int i = 0; i < bArr.length; i++) {
            if (bArr[i] == null) {
                Logger2.reportNull("in has null pointers");
                return null;
            }
        }
        byte[][] bArr2 = new byte[bArr.length][];
        for (int i2 = 0; i2 < bArr.length; i2++) {
            bArr2[i2] = new byte[bArr[i2].length];
            byte[] bArr3 = bArr[i2];
            System.arraycopy(bArr3, 0, bArr2[i2], 0, bArr3.length);
        }
        return bArr2;
    }

    /**
     * Copies all of the second array into the first, starting at index i. Nothing is written when
     * the source is null, i is negative or the source would run past the end: with destination
     * length 8 and source length 3, offset 5 fits (3 + 5 ≤ 8) but offset 6 is rejected.
     */
    public static void copyInto(byte[] bArr, byte[] bArr2, int i) {
        if (bArr2 == null) {
            Logger2.reportNull("src == null");
            return;
        }
        if (i < 0) {
            Logger2.reportError("offset hast to be >= 0");
            return;
        }
        if (bArr2.length + i <= bArr.length) {
            for (int i2 = 0; i2 < bArr2.length; i2++) {
                bArr[i + i2] = bArr2[i2];
            }
            return;
        }
        Logger2.reportError("src length + offset must not be greater than size of destination");
    }

    /**
     * Reads exactly one object through a ClassCheckingInputStream built with cls, then demands
     * that no bytes remain and that the object is an instance of cls. Leftover bytes are checked
     * first, so their message is used even when the class also differs. Failures go to
     * ThrowHelper.failIo; null is returned only if that call returns.
     */
    public static Object deserialize(byte[] bArr, Class cls) throws IOException, ClassNotFoundException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        ClassCheckingInputStream classCheckingInputStream = new ClassCheckingInputStream(cls, byteArrayInputStream);
        Object object = classCheckingInputStream.readObject();
        String strFailIo = "unexpected data found at end of ObjectInputStream";
        if (classCheckingInputStream.available() == 0) {
            if (cls.isInstance(object)) {
                return object;
            }
            strFailIo = "unexpected class found in ObjectInputStream";
        }
        ThrowHelper.failIo(strFailIo);
        return null;
    }

    /**
     * Returns bytes [i, i + i2) as a new array: offset 2 and length 3 over a 6-byte array copy
     * indices 2, 3 and 4. Null input, a negative offset or length, or a range past the end is
     * reported and then gives null; length 0 gives an empty array.
     */
    public static byte[] copyRange(int i, int i2, byte[] bArr) {
        if (bArr == null) {
            Logger2.reportNull("src == null");
            return null;
        }
        if (i < 0) {
            Logger2.reportError("offset hast to be >= 0");
            return null;
        }
        if (i2 < 0) {
            Logger2.reportError("length hast to be >= 0");
            return null;
        }
        if (i + i2 > bArr.length) {
            Logger2.reportError("offset + length must not be greater then size of source array");
            return null;
        }
        byte[] bArr2 = new byte[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            bArr2[i3] = bArr[i + i3];
        }
        return bArr2;
    }

    /**
     * Reuses an entry when layout direction, the style resolved for that direction, exact density
     * and the same font resolver instance all match. The caller's entry is tried first, then the
     * single static CacheEntry.cached; on a miss a new entry holding density and font scale is
     * built and replaces the static one. Font scale is stored but not part of the match.
     */
    public static CacheEntry getOrCreateCachedKey(CacheEntry cacheEntry, DirectionMode layoutDirection, StyleSpec textStyle, DensityProvider dispatcher, FontResolver fontResolver) {
        if (cacheEntry != null && layoutDirection == cacheEntry.direction && ResultUtil.resolveStyle(textStyle, layoutDirection).equals(cacheEntry.textStyle) && dispatcher.getDensity() == cacheEntry.metrics.density && fontResolver == cacheEntry.resolver) {
            return cacheEntry;
        }
        CacheEntry cacheEntry2 = CacheEntry.cached;
        if (cacheEntry2 != null && layoutDirection == cacheEntry2.direction && ResultUtil.resolveStyle(textStyle, layoutDirection).equals(cacheEntry2.textStyle) && dispatcher.getDensity() == cacheEntry2.metrics.density && fontResolver == cacheEntry2.resolver) {
            return cacheEntry2;
        }
        StyleSpec textStyleResolveStyle = ResultUtil.resolveStyle(textStyle, layoutDirection);
        float density = dispatcher.getDensity();
        float fontScale = dispatcher.getFontScale();
        CacheEntry cacheEntry3 = new CacheEntry(layoutDirection, textStyleResolveStyle, new MetricsKey(density, fontScale), fontResolver);
        CacheEntry.cached = cacheEntry3;
        return cacheEntry3;
    }

    /**
     * Walks from the view up through its parents and returns the first LifecycleServiceOwner
     * stored under the view_tree_lifecycle_owner tag. Tags of other types count as absent, and the
     * walk ends with null at a parent that is not a View.
     */
    public static final LifecycleServiceOwner findLifecycleOwner(View view) {
        LifecycleServiceOwner tag;
        while (view != null) {
            Object tag2 = view.getTag(R$id.view_tree_lifecycle_owner);
            if (tag2 instanceof LifecycleServiceOwner) {
                tag = (LifecycleServiceOwner) tag2;
            } else {
                tag = null;
            }
            if (tag != null) {
                return tag;
            }
            ViewParent viewParentParentOf = Serializer.parentOf(view);
            if (viewParentParentOf instanceof View) {
                view = (View) viewParentParentOf;
            } else {
                view = null;
            }
        }
        return null;
    }

    /**
     * inJustDecodeBounds makes BitmapFactory read only the image header into outWidth and
     * outHeight without allocating pixels. Returns (width, height); an exception while opening or
     * reading is logged and gives (0, 0), as does data BitmapFactory can't parse, which leaves -1
     * in the bounds.
     */
    public static final Pair2 getImageDimensionsFromUri(ContentResolver contentResolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            InputStream inputStreamOpenInputStream = contentResolver.openInputStream(uri);
            if (inputStreamOpenInputStream != null) {
                try {
                    BitmapFactory.decodeStream(inputStreamOpenInputStream, null, options);
                } catch (Throwable th) {
                    // On a decode error the stream is closed with that error kept as the primary
                    // one, then rethrown into the outer catch.
                    kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, th);
                    throw th;
                }
                inputStreamOpenInputStream.close();
            }
        } catch (Exception e) {
            File file = AppLog.logFile;
            AppLog.error("ReceiveFileIntent", "getImageDimensionsFromUri exception: " + Log.getStackTraceString(e));
            return new Pair2(0, 0);
        }
        int i = options.outWidth;
        if (i != -1 && options.outHeight != -1) {
            return new Pair2(Integer.valueOf(i), Integer.valueOf(options.outHeight));
        }
        return new Pair2(0, 0);
    }

    /**
     * Casts anything but the noSegment sentinel to SegmentNode; the sentinel is reported and then
     * gives null, and a value of another type throws ClassCastException.
     */
    public static final SegmentNode requireSegment(Object obj) {
        if (obj != SharedConstants.noSegment) {
            return (SegmentNode) obj;
        }
        Logger2.reportMessage("Does not contain segment");
        return null;
    }

    /**
     * Reads three metadata keys that the log labels width, height and duration; a missing key
     * gives 0, while a non-numeric value, like any other failure, is logged and yields VideoInfo
     * with all zeros. The retriever is released in finally on every path. VideoInfo takes duration
     * first, then width and height.
     */
    public static final VideoInfo getVideoDimensionsFromUri(Context context, Uri uri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context, uri);
            String strExtractMetadata = mediaMetadataRetriever.extractMetadata(18);
            int iParseInt = strExtractMetadata != null ? Integer.parseInt(strExtractMetadata) : 0;
            String strExtractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
            int iParseInt2 = strExtractMetadata2 != null ? Integer.parseInt(strExtractMetadata2) : 0;
            String strExtractMetadata3 = mediaMetadataRetriever.extractMetadata(9);
            long jParseLong = strExtractMetadata3 != null ? Long.parseLong(strExtractMetadata3) : 0L;
            File file = AppLog.logFile;
            AppLog.debug("ReceiveFileIntent", "getVideoDimensionsFromUri width: " + iParseInt + ", height: " + iParseInt2 + ", duration: " + jParseLong);
            return new VideoInfo(jParseLong, iParseInt, iParseInt2);
        } catch (Exception e) {
            File file2 = AppLog.logFile;
            AppLog.error("ReceiveFileIntent", "getVideoDimensionsFromUri exception: " + Log.getStackTraceString(e));
            return new VideoInfo(0L, 0, 0);
        } finally {
            try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { AppLog.error("MediaUtils", "release: " + e); }
        }
    }

    /**
     * True as soon as one span whose kind is a FlaggedMarker overlaps [0, text length) by
     * RangeUtils.overlaps; a null or empty span list, or only spans of other kinds, gives false.
     */
    public static final boolean hasFlaggedSpan(TextSource textSource) {
        int length = textSource.text.length();
        List list = textSource.spans;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Span selectionHandleStart = (Span) list.get(i);
                if ((selectionHandleStart.kind instanceof FlaggedMarker) && RangeUtils.overlaps(0, length, selectionHandleStart.start, selectionHandleStart.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the target folder one component at a time, shortening any component over 255 UTF-8
     * bytes, then treats the file name the same way and records each change in the DTO. A
     * shortened component is cut by truncateName and made unique by resolveUniqueName inside the
     * already rebuilt parent, and its NameChange carries true as the folder flag. Any change sets
     * code 1 and reason UPLOAD_NAME_TOO_LONG; a final path of 4096 bytes or more replaces these
     * with UPLOAD_PATH_TOO_LONG.
     */
    public static final UploadNameCheckDTO sanitizeUploadName(Context context, String filePath, String name, String tenantId) {
        File file2 = new File(filePath);
        NameChecker service = new NameChecker(17, context);
        UploadNameCheckDTO dto = new UploadNameCheckDTO();
        File file3 = new File(File.separator);
        // Splitting the absolute path on "/" yields an empty first element; empty elements are
        // skipped, so both rebuilt paths stay rooted at File.separator.
        String[] strArrSplit = file2.getAbsolutePath().split("/");
        int length = strArrSplit.length;
        // file3 follows the original path, file5 the path with shortened components
        File file5 = file3;
        for (int i = 0; i < length; i++) {
            String component = strArrSplit[i];
            if (!component.isEmpty()) {
                file3 = new File(file3, component);
                String resolvedComponent;
                // Byte length, not character count, is tested: 100 three-byte characters are 300
                // bytes and are shortened though only 100 characters long. Components of 255 bytes
                // or fewer, or for which isTaken returns true, are kept unchanged.
                if (component.getBytes(StandardCharsets.UTF_8).length > 255 && !service.isTaken(file3)) {
                    resolvedComponent = FileNameUtils.resolveUniqueName(file5, FileNameUtils.truncateName(component, false), false, service);
                } else {
                    resolvedComponent = component;
                }
                file5 = new File(file5, resolvedComponent);
                if (!resolvedComponent.equals(component)) {
                    dto.nameChanges.add(new UploadNameCheckDTO.NameChange(component, resolvedComponent, file3.getAbsolutePath(), file5.getAbsolutePath(), true));
                }
            }
        }
        String resolveUniqueName;
        // The name is shortened against the rebuilt folder with the file flag true; its recorded
        // original path is the name inside the unshortened folder.
        if (name.getBytes(StandardCharsets.UTF_8).length > 255) {
            resolveUniqueName = FileNameUtils.resolveUniqueName(file5, FileNameUtils.truncateName(name, true), true, service);
            dto.nameChanges.add(new UploadNameCheckDTO.NameChange(name, resolveUniqueName, new File(file2, name).getAbsolutePath(), new File(file5, resolveUniqueName).getAbsolutePath(), false));
        } else {
            resolveUniqueName = name;
        }
        dto.fileName = resolveUniqueName;
        dto.uploadFolder = file5.getAbsolutePath();
        dto.originalUploadFolder = file2.getAbsolutePath();
        if (!dto.nameChanges.isEmpty()) {
            dto.setCode(1);
            dto.reason = "UPLOAD_NAME_TOO_LONG";
        }
        // Only a non-zero code gets a message, localized for tenantId.
        if (dto.getCode() != 0) {
            dto.setMessage(SharedConstants.messages.localized(tenantId));
        }
        // The check uses the rebuilt folder and final name, so shortened parts count at their new
        // length; at 4096 bytes or more it overrides the reason and message set above.
        String absolutePath = new File(dto.uploadFolder, dto.fileName).getAbsolutePath();
        byte[] bytes = absolutePath.getBytes(StandardCharsets.UTF_8);
        if (bytes.length >= 4096) {
            dto.setCode(1);
            dto.reason = "UPLOAD_PATH_TOO_LONG";
            dto.setMessage(SharedConstants.messagesPath.localized(tenantId));
        }
        return dto;
    }

    /**
     * Identity test against the same noSegment sentinel that requireSegment rejects.
     */
    public static final boolean isSentinel(Object obj) {
        return obj == SharedConstants.noSegment;
    }

    /**
     * True when the non-negative j is below 2^i: i = 8 accepts 255 and rejects 256. A negative j
     * is reported and then gives false.
     */
    public static boolean fitsInBits(int i, long j) {
        if (j < 0) {
            Logger2.reportMessage("index must not be negative");
            return false;
        }
        return j < (1L << i);
    }

    /**
     * Bit 8 of the mask selects SMALL, otherwise MEDIUM. The work runs on the IO dispatcher
     * through withContext as a ThumbnailTask with last argument 0 (the video loader passes 1), so
     * the caller suspends until it ends; the return value is the result or the suspension marker.
     */
    public static Object loadImageThumbnail$default(Context context, Uri uri, kotlin.coroutines.Continuation baseSuspendLambda, int i) {
        ThumbnailSize thumbnailSize = (i & 8) != 0 ? ThumbnailSize.SMALL : ThumbnailSize.MEDIUM;
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ThumbnailTask(context, uri, thumbnailSize, null, 0), baseSuspendLambda);
    }

    /**
     * Checks cacheDir/thumbnails first; the file key joins the size name with the hash of either
     * the URI string or, when l is given, "uriHash_l", so a new l makes a new entry. On a miss it
     * decodes, scales down to maxDimension wide when wider, writes the result to that file and
     * returns it; any exception is logged and gives null.
     */
    public static final Bitmap decodeImageThumbnail(Context context, Uri uri, ThumbnailSize size, Long l) {
        String string;
        InputStream inputStreamOpenInputStream;
        Bitmap bitmapScaledBitmap;
        int maxDimension = size.maxDimension;
        try {
            File file = new File(context.getCacheDir(), "thumbnails");
            if (!file.exists()) {
                file.mkdirs();
            }
            if (l != null) {
                string = uri.toString().hashCode() + "_" + l;
            } else {
                string = uri.toString();
            }
            File file2 = new File(file, "image_v3_" + size.name() + "_" + string.hashCode() + ".cache");
            if (file2.exists()) {
                AppLog.debug("ThumbnailFunctions", "loadImageThumbnailFromUri use cache file");
                // A cache hit returns whatever BitmapFactory decodes from the file, which is null
                // when the file can't be decoded.
                return BitmapFactory.decodeFile(file2.getAbsolutePath());
            }
            File file3 = AppLog.logFile;
            AppLog.debug("ThumbnailFunctions", "loadImageThumbnailFromUri use uri: " + uri);
            ContentResolver contentResolver = context.getContentResolver();
            // API 28 and up decode through ImageDecoder with a DecoderListener given maxDimension;
            // older versions decode the full image from a stream, and a null stream leaves no
            // bitmap, so null is returned.
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.Source sourceCreateSource = ImageDecoder.createSource(contentResolver, uri);
                bitmapScaledBitmap = ImageDecoder.decodeBitmap(sourceCreateSource, new DecoderListener(Integer.valueOf(maxDimension)));
            } else {
                inputStreamOpenInputStream = contentResolver.openInputStream(uri);
                if (inputStreamOpenInputStream != null) {
                    try {
                        bitmapScaledBitmap = BitmapFactory.decodeStream(inputStreamOpenInputStream);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, th);
                        throw th;
                    }
                    inputStreamOpenInputStream.close();
                } else {
                    bitmapScaledBitmap = null;
                }
            }
            if (bitmapScaledBitmap == null) {
                return null;
            }
            int width = bitmapScaledBitmap.getWidth();
            int height = bitmapScaledBitmap.getHeight();
            if (maxDimension < width) {
                // Height keeps the aspect ratio with long multiplication so large sizes don't
                // overflow int: 4000x3000 with maxDimension 320 gives 3000 * 320 / 4000 = 240, and
                // a result below 1 becomes 1. The source bitmap is recycled once the scaled copy
                // exists.
                int i = (int) ((long) height * maxDimension / width);
                Bitmap finalBitmap = Bitmap.createScaledBitmap(bitmapScaledBitmap, maxDimension, i >= 1 ? i : 1, true);
                bitmapScaledBitmap.recycle();
                bitmapScaledBitmap = finalBitmap;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                // Bitmaps with alpha are stored as PNG to keep transparency, others as JPEG at
                // quality 100; images no wider than maxDimension are cached as decoded.
                bitmapScaledBitmap.compress(bitmapScaledBitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable th2) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th2);
                throw th2;
            }
            fileOutputStream.close();
            return bitmapScaledBitmap;
        } catch (Exception e2) {
            File file4 = AppLog.logFile;
            AppLog.error("ThumbnailFunctions", "loadImageThumbnailFromUri exception: " + Log.getStackTraceString(e2));
            return null;
        }
    }

    /**
     * Same size choice and IO dispatch as the image loader, with last ThumbnailTask argument 1.
     */
    public static Object loadVideoThumbnail$default(Context context, Uri uri, kotlin.coroutines.Continuation baseSuspendLambda, int i) {
        ThumbnailSize thumbnailSize = (i & 8) != 0 ? ThumbnailSize.SMALL : ThumbnailSize.MEDIUM;
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new ThumbnailTask(context, uri, thumbnailSize, null, 1), baseSuspendLambda);
    }

    /**
     * Uses the same folder and key as the image path, but names files size_hash.jpg without the
     * image prefix, so video and image entries never share a file. It takes the frame at time 0. A
     * frame narrower than maxDimension is returned as is and not cached; frames as wide or wider
     * are scaled to maxDimension wide and cached as JPEG.
     */
    public static final Bitmap decodeVideoThumbnail(Context context, Uri uri, ThumbnailSize thumbnailSize, Long l) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            File file = new File(context.getCacheDir(), "thumbnails");
            if (!file.exists()) {
                file.mkdirs();
            }
            String string = l != null ? uri.toString().hashCode() + "_" + l : uri.toString();
            File file2 = new File(file, thumbnailSize.name() + "_" + string.hashCode() + ".jpg");
            if (file2.exists()) {
                AppLog.debug("ThumbnailFunctions", "loadVideoThumbnailFromUri use cache file");
                return BitmapFactory.decodeFile(file2.getAbsolutePath());
            }
            AppLog.debug("ThumbnailFunctions", "loadVideoThumbnailFromUri use uri");
            mediaMetadataRetriever.setDataSource(context, uri);
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
            if (frameAtTime == null) {
                return null;
            }
            int width = frameAtTime.getWidth();
            int height = frameAtTime.getHeight();
            int maxDimension = thumbnailSize.maxDimension;
            if (maxDimension > width) {
                return frameAtTime;
            }
            // Height uses float math: a 1920x1080 frame with maxDimension 320 gives 1080 * 320 /
            // 1920 = 180. A computed height of 0 makes createScaledBitmap throw, which the catch
            // turns into null.
            Bitmap finalBitmap = Bitmap.createScaledBitmap(frameAtTime, maxDimension, (int) ((float) height * maxDimension / width), true);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            return finalBitmap;
        } catch (Exception e) {
            File file3 = AppLog.logFile;
            AppLog.error("ThumbnailFunctions", "loadVideoThumbnailFromUri exception: " + Log.getStackTraceString(e));
            return null;
        } finally {
            try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { AppLog.error("MediaUtils", "release: " + e); }
        }
    }

    /**
     * Measures children along a main axis in two passes: children without weight take their own
     * size first, then weighted children share what is left in proportion to their weights. Sizes
     * go into childSizes, the policy turns them into positions via the arrangement, and
     * placeHelper builds the result. Entries already present in placeables are reused by the first
     * pass instead of being measured again.
     */
    public static MeasureOutcome measureWeightedChildren(LinearMeasurePolicy policy, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax, int spacing, ArrangementSpec arrangement, List measurables, ChildPlaceable[] placeables, int count) {
        long spacingLong = spacing;
        int[] childSizes = new int[count];
        int crossAxisSpace = 0;
        int weightedCount = 0;
        int fixedSpace = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0F;
        // First pass: measure children without weight
        for (int index = 0; index < count; index++) {
            ChildMeasurable child = (ChildMeasurable) measurables.get(index);
            float weight = Serializer.weightOf(Serializer.layoutDataOf(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // remaining is the main-axis room before this child; an unbounded max passes
                // through as MAX_VALUE, otherwise negative room is clamped to 0.
                int remaining = mainAxisMax - fixedSpace;
                ChildPlaceable placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    placeable = child.measure(policy.createConstraints(0, maxSize, crossAxisMax, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                childSizes[index] = mainSize;
                int left = remaining - mainSize;
                if (left < 0) {
                    left = 0;
                }
                // The gap after each fixed child is capped by the room left after it, so a child
                // that fills the space adds no gap; the last gap is kept so it can be removed
                // later.
                lastSpacing = Math.min(spacing, left);
                fixedSpace += mainSize + lastSpacing;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        if (weightedCount == 0) {
            // With no weighted children the gap after the last fixed child is dropped, since
            // nothing follows it.
            fixedSpace -= lastSpacing;
            weightedSpace = 0;
        } else {
            // Second pass: split the remaining space among weighted children
            long weightedSpacing = (weightedCount - 1) * spacingLong;
            // Room for weighted children is the max size (or the min size when max is unbounded)
            // minus fixed children and the gaps between weighted ones, floored at 0: max 100,
            // fixed 40 and two weighted children with spacing 10 leave 100 - 40 - 10 = 50.
            long remainingSpace = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - weightedSpacing;
            if (remainingSpace < 0L) {
                remainingSpace = 0L;
            }
            // Subtracting each child's rounded share leaves the rounding remainder, since
            // unweighted children add 0: 10 over weights 1, 1, 1 gives unit 3.33, shares 3, 3, 3
            // and remainder 1.
            float weightUnit = remainingSpace / totalWeight;
            for (int index = 0; index < count; index++) {
                remainingSpace -= (long) Math.round(Serializer.weightOf(Serializer.layoutDataOf((ChildMeasurable) measurables.get(index))) * weightUnit);
            }
            int weightedSum = 0;
            for (int index = 0; index < count; index++) {
                if (placeables[index] == null) {
                    ChildMeasurable child = (ChildMeasurable) measurables.get(index);
                    ChildLayoutData data = Serializer.layoutDataOf(child);
                    float weight = Serializer.weightOf(data);
                    if (!(weight > 0.0F)) {
                        Logger2.fail("All weights <= 0 should have placeables");
                    }
                    // The remainder is handed out one unit at a time in child order: with
                    // remainder 1 the first weighted child gets 4 and the others 3; a negative
                    // remainder takes one unit from each in turn. Once it reaches 0, signum is 0
                    // and later children get their plain share.
                    int remainder = Long.signum(remainingSpace);
                    remainingSpace -= (long) remainder;
                    int size = Math.max(0, Math.round(weight * weightUnit) + remainder);
                    // Fill children, and those without layout data, get min = max = size; the
                    // others get min 0 and max size.
                    ChildPlaceable placeable = child.measure(policy.createConstraints((data != null ? data.fill : true) && size != Integer.MAX_VALUE ? size : 0, size, crossAxisMax, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    childSizes[index] = mainSize;
                    weightedSum += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // Weighted space includes the gaps between weighted children and is clamped between 0
            // and the room left after the fixed children.
            weightedSpace = (int) (weightedSum + weightedSpacing);
            int available = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }
        int total = weightedSpace + fixedSpace;
        // The main size is at least mainAxisMin; the cross size is the largest child cross size
        // but at least crossAxisMin, itself floored at 0.
        int mainAxisLayoutSize = Math.max(total < 0 ? 0 : total, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] positions = new int[count];
        policy.populateMainAxisPositions(mainAxisLayoutSize, arrangement, childSizes, positions);
        return policy.placeHelper(placeables, arrangement, positions, mainAxisLayoutSize, crossAxisLayoutSize);
    }

    /**
     * Creates the ReadObserver on first use and stores it on the emitter, so later calls reuse one
     * observer, then passes it, the default key and block to the owner's snapshot observer. The
     * emitter must also be a ReadOwner and its owner a NodeOwner, or the casts throw
     * ClassCastException.
     */
    public static final void observeSnapshotReads(Emitter emitter, kotlin.jvm.functions.Function0 block) {
        ReadObserver observer = emitter.observer;
        if (observer == null) {
            observer = new ReadObserver((ReadOwner) emitter);
            emitter.observer = observer;
        }
        SnapshotObserverHolder snapshotObserverHolder = ((NodeOwner) IdleState.ownerOf(emitter)).getSnapshotObserver();
        Snapshots key = Snapshots.defaultKey;
        snapshotObserverHolder.observer.observeReads(observer, key, block);
    }

    /**
     * Accepts "HTTP/1.0 ", "HTTP/1.1 " or "ICY " followed by a three-digit code and an optional
     * space plus message. "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found"; "ICY 200
     * OK" gives HTTP_1_0, 200 and "OK"; "HTTP/1.1 200" gives an empty message. Each malformed form
     * throws ProtocolException quoting the line.
     */
    public static okhttp3.internal.http.StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        boolean zStartsWith = kotlin.text.StringsKt.startsWith(statusLine, "HTTP/1.", false);
        okhttp3.Protocol protocol = okhttp3.Protocol.HTTP_1_0;
        int codeStart;
        if (zStartsWith) {
            codeStart = 9;
            // Index 8 must be the space after "HTTP/1.x", and index 7 holds the minor version
            // digit; any digit but 0 or 1 is rejected.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int httpMinorVersion = statusLine.charAt(7) - '0';
            if (httpMinorVersion != 0) {
                if (httpMinorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = okhttp3.Protocol.HTTP_1_1;
            }
        } else {
            if (!kotlin.text.StringsKt.startsWith(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            codeStart = 4;
        }
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int statusCode;
        try {
            statusCode = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        String message;
        if (statusLine.length() > codeEnd) {
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // The message starts one past the space that follows the code, that is at codeEnd + 1.
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new okhttp3.internal.http.StatusLine(protocol, statusCode, message);
    }

    /**
     * Writes the low i bytes of j big-endian, last index first: i = 2 and j = 258 give {0x01,
     * 0x02}, which bytesToLong turns back into 258. Higher bytes are dropped when i < 8, and with
     * i > 8 the leading positions get 0 because >>> shifts in zeros; i = 0 gives an empty array.
     */
    public static byte[] longToBytes(int i, long j) {
        byte[] bArr = new byte[i];
        for (int i2 = i - 1; i2 >= 0; i2--) {
            bArr[i2] = (byte) j;
            j >>>= 8;
        }
        return bArr;
    }
}
