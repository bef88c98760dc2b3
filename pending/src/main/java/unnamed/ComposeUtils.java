/*
 * Gathers unrelated static helpers: Compose functions that keep values in composer slots across
 * recompositions, Android helpers for shared files and permission checks, a dispatcher that turns
 * several post-quantum key types into KeyInfo records, and small text, SQLite, byte-stream and
 * script-object utilities. The composable functions share one pattern. Each opens a group and
 * computes change flags. It then either runs its body or skips to the group end, and finally
 * registers a restart block that calls it again with the same arguments. Remembered values are
 * read in call order, so each rememberedValue/updateRememberedValue pair owns a fixed slot
 * position. Lazily filled caches live in cachedIcon, on a ThemeColors object and in the image
 * loader provider.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds only static members; being abstract it cannot be instantiated directly.
 */
public abstract class ComposeUtils {

    /**
     * Filled by the first getMoreVertIcon call and returned unchanged by later calls.
     */
    public static VectorIcon cachedIcon;

    public final static float ITEM_WIDTH = 64f;
    public final static float ITEM_HEIGHT = 64f;
    public final static float ITEM_MAX_WIDTH = 152f;

    /**
     * Composable that draws a themed surface and passes text, onSwitched, a remembered TimeState
     * and the consumed config to the surface's content lambda.
     */
    public static final void Section(String text, Callback onSwitched, Modifier2 modifier, ComposerState composer,
            int changed) {
        composer.startRestartGroup(55059280);
        // Each parameter gets a three-bit slot in dirty: text reports 4 when changed and 2 when
        // unchanged, modifier 256 or 128; onSwitched is never compared, so its slot keeps whatever
        // changed carried.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128);
        // The composer may skip the body only when bit 1 does not force execution and the flags
        // masked by 147 equal 146, the all-unchanged pattern.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ConfigHolder config = (ConfigHolder) composer.consume(LocalsHolder.configLocal);
            LifecycleServiceOwner owner = (LifecycleServiceOwner) composer.consume(LifecycleLocals.localLifecycleOwner);
            // Bitwise OR rather than || so both changedInstance calls always run; each records its
            // input in the next slot, and a skipped call would shift every later slot.
            boolean inputsChanged = composer.changedInstance(config) | composer.changedInstance(owner);
            Object observer = composer.rememberedValue();
            EmptyMarker empty = Sentinels.EMPTY;
            // The observer is rebuilt when config or the lifecycle owner is a different instance,
            // or on first composition when the slot still holds the EMPTY sentinel.
            if (inputsChanged || observer == empty) {
                observer = new SaveOptions(owner, 23, config);
                composer.updateRememberedValue(observer);
            }
            // The remembered observer and the owner are handed to DelayUtils.observe on every
            // execution of the body.
            DelayUtils.observe(owner, (Callback) observer, composer);
            // The second slot has no inputs, so the TimeState is created once and survives
            // recompositions; reordering these remembered reads would swap which value lands in
            // which slot.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new TimeState();
                composer.updateRememberedValue(remembered);
            }
            TimeState state = (TimeState) remembered;
            // The theme seed becomes the surface's background color argument, while the local
            // content color is passed ahead of it.
            long surfaceColor = ((ThemeColors) composer.consume(ThemeLocals.localTheme)).seed;
            // (dirty >> 6 & 14) moves the modifier's change flags from the 128/256 slot down to
            // 2/4, the slot of surface's first parameter, so the surface can also skip when the
            // modifier is unchanged.
            SurfaceHelper.surface(modifier, ((ColorHolder) composer.consume(ContentColorLocals.localContentColor)).color,
                    surfaceColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.composable(708007509, new ContentLambda(state, config, text, onSwitched,
                            0), composer), composer, (dirty >> 6 & 14) | 12582912,
                    120);
        } else {
            // Nothing changed, so the previous output and the remembered slots are kept as they
            // are.
            composer.skipToGroupEnd();
        }
        // A null restart scope means no restart is needed; otherwise the block re-invokes Section
        // with the same arguments and the original changed flags.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new UpdateBlock(changed, 17, text, onSwitched, modifier);
        }
    }

    /**
     * Composable whose defaults mask picks default values: bit 1 selects EmptyModifier, bit 2 a
     * remembered ConstantCallback and bit 4 a remembered SettingsSupplier as text.
     */
    public static final void ActionButton(Modifier2 modifier, Callback onClick, AsyncAction text, ComposerState composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1004206110);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 currentModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both bits of its slot (6, 48 or 384 for the three slots),
            // so it is never compared and its real value is chosen inside the body.
            dirty = changed | 6;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int onClickDefault = defaults & 2;
        int dirty2;
        Callback currentOnClick;
        if (onClickDefault != 0) {
            dirty2 = dirty | 48;
            currentOnClick = onClick;
        } else {
            currentOnClick = onClick;
            dirty2 = dirty | (composer.changedInstance(onClick) ? 32 : 16);
        }
        int textDefault = defaults & 4;
        AsyncAction currentText;
        if (textDefault != 0) {
            dirty2 |= 384;
            currentText = text;
        } else if ((changed & 384) == 0) {
            currentText = text;
            dirty2 |= composer.changedInstance(text) ? 256 : 128;
        } else {
            currentText = text;
        }
        // Same skip rule as Section: bit 1 forces execution and 146 is the all-unchanged pattern
        // under mask 147.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 147) != 146)) {
            // Defaults are substituted only on this path, so a skipped recomposition keeps the
            // caller's arguments, and those are what reach the restart block.
            if (modifierDefault != 0) {
                currentModifier = EmptyModifier.INSTANCE;
            }
            EmptyMarker empty = Sentinels.EMPTY;
            if (onClickDefault != 0) {
                // This slot exists only when onClick is defaulted, so the positions of the slots
                // after it depend on the defaults mask.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ConstantCallback(21);
                    composer.updateRememberedValue(remembered);
                }
                currentOnClick = (Callback) remembered;
            }
            if (textDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new SettingsSupplier(0);
                    composer.updateRememberedValue(remembered);
                }
                currentText = (AsyncAction) remembered;
            }
            // The input text state starts as an empty string and persists across recompositions;
            // hasText is derived from it on each execution.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedState);
            }
            MutableValue state = (MutableValue) rememberedState;
            boolean hasText = !StringUtils.isBlank((String) state.getValue());
            SurfaceHelper.surface(null, null,
                    ((ThemeColors) composer.consume(ThemeLocals.localTheme)).background, 0L,
                    0.0f, 0.0f, null,
                    ComposableLambdas.composable(-231713475,
                            new FilterContent(
                                    currentModifier, currentText, currentOnClick, hasText, state), composer),
                    composer, 12582912, 123);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives the current values together with the original changed and
            // defaults, so a restart repeats the same default substitution.
            endRestartGroup.block = new DelegatingLambda(currentModifier, currentOnClick, currentText, changed, defaults, 2);
        }
    }

    /**
     * Turns a shared content URI into an outgoing FILE chat message carrying name, size, MIME type
     * and, for images and videos, dimensions, then adds it to MessageRepository. A null URI or a
     * null query cursor adds nothing.
     */
    public static final void handleReceivedFile(Context context, Uri uri, String title, Drawable icon) {
        if (uri != null) {
            File logDir = AppLog.logDir;
            uri.toString();
            // A missing MIME type becomes the empty string, which matches neither the image nor
            // the video prefix, so such files get 0x0 dimensions and zero duration.
            String type = context.getContentResolver().getType(uri);
            String mimeType = type == null ? "" : type;
            // Only the display name and size columns are requested; the cursor is closed after the
            // message has been added.
            Cursor cursor = context.getContentResolver().query(uri, new String[] { "_display_name", "_size" }, null,
                    null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndex("_display_name");
                int sizeIndex = cursor.getColumnIndex("_size");
                AppLog.debug("ReceiveFileIntent", "nameIndex = " + index + ", sizeIndex = " + sizeIndex);
                // The first row is used; when the provider lacks a column its index is -1, so the
                // name falls back to Unknown and the size to 0.
                cursor.moveToFirst();
                String fileName = index != -1 ? cursor.getString(index) : "Unknown";
                long size = sizeIndex != -1 ? cursor.getLong(sizeIndex) : 0L;
                ValuePair dimensions;
                long duration;
                // Chosen by the start of the MIME type, e.g. image/png takes the imageSize branch
                // and video/mp4 the videoSize branch, which also supplies the duration.
                if (Strings.startsWith(mimeType, "image", false)) {
                    ContentResolver contentResolver = context.getContentResolver();
                    dimensions = MediaUtils.imageSize(contentResolver, uri);
                    duration = 0L;
                } else if (Strings.startsWith(mimeType, "video", false)) {
                    VideoInfo videoInfo = MediaUtils.videoSize(context, uri);
                    duration = videoInfo.duration;
                    dimensions = new ValuePair(videoInfo.width, videoInfo.height);
                } else {
                    dimensions = new ValuePair(0, 0);
                    duration = 0L;
                }
                // The pair holds boxed values, so width and height are read through Number and
                // narrowed to int for FileInfo.
                Object second = dimensions.second;
                Number width = (Number) dimensions.first;
                Number height = (Number) second;
                ChatMessage chatMessage = new ChatMessage();
                // The id is the URI's hash code, so sharing the same URI twice yields the same id.
                chatMessage.id = uri.hashCode();
                chatMessage.type = MessageType.FILE;
                chatMessage.sender = MessageSender.ME;
                chatMessage.info = new FileInfo(uri, fileName, size, mimeType, width.intValue(), height.intValue(),
                        duration);
                chatMessage.origin = ShareOrigin.OTHER_APP;
                chatMessage.message = title;
                chatMessage.icon = icon;
                // The timestamp is taken when the message is built, after any media probing above.
                chatMessage.timestamp = System.currentTimeMillis();
                MessageRepository.addMessage(chatMessage, false);
                cursor.close();
            }
        }
    }

    /**
     * Returns 0 when the manifest permission and its app op both allow access, -1 when the
     * permission check denies it or no package exists for the uid, and -2 when the app op reports
     * any mode other than allowed.
     */
    public static int permissionStatus(Context context, String perm) {
        int status;
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String pkg = context.getPackageName();
        if (context.checkPermission(perm, pid, uid) != -1) {
            String op = AppOpsManager.permissionToOp(perm);
            // Permissions with no app op are decided by the permission check alone.
            if (op == null) {
                return 0;
            }
            // Without a package name the first package registered for this uid is used; a null or
            // empty list counts as denied.
            if (pkg == null) {
                String[] pkgs = context.getPackageManager().getPackagesForUid(uid);
                if (pkgs == null || pkgs.length <= 0) {
                    return -1;
                }
                pkg = pkgs[0];
            }
            if (android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), pkg)) {
                // On API 29 and later the op is checked for the calling uid first and, only if
                // that passes, again for this uid under the op package name; a missing
                // AppOpsManager yields status 1, which maps to -2.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager aom = context.getSystemService(AppOpsManager.class);
                    if (aom == null) {
                        status = 1;
                    } else {
                        status = aom.checkOpNoThrow(op, Binder.getCallingUid(), pkg);
                    }
                    if (status == 0) {
                        String opPackageName = AttributionHelper.getOpPackageName(context);
                        if (aom == null) {
                            status = 1;
                        } else {
                            status = aom.checkOpNoThrow(op, uid, opPackageName);
                        }
                    }
                } else {
                    // Older releases note the op as a proxy for pkg instead of only checking it.
                    status = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pkg);
                }
            } else {
                status = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pkg);
            }
            // Any non-zero op mode, including the 1 used for a missing service, is reported as -2.
            return status != 0 ? -2 : 0;
        }
        return -1;
    }

    /**
     * Converts a key object into a KeyInfo by testing its runtime type in turn; the first matching
     * branch wins and unrecognised types go to failIo. Attributes are passed through except in the
     * XmssMtPublicKey, FalconPublicKey and McElieceKey branches, which pass null.
     */
    public static KeyInfo toKeyInfo(DelayUtils keyParams, KeyContext attributes) throws IOException {
        if (keyParams instanceof XmssPublicKey) {
            XmssPublicKey xmssPublicKey = (XmssPublicKey) keyParams;
            // The algorithm id is derived from the key's algorithm value and the raw key data is
            // wrapped in an octet string.
            AlgorithmId algorithm = AlgorithmIds.forXmss(xmssPublicKey.algorithm);
            return new KeyInfo(algorithm, new OctetStringValue(ArrayCopy.toBytes(xmssPublicKey.keyData)), attributes,
                    null);
        }
        if (keyParams instanceof XmssMtPublicKey) {
            XmssMtPublicKey xmssMtPublicKey = (XmssMtPublicKey) keyParams;
            // The id pairs the fixed XMSS_MT_PUBLIC oid with parameters derived from the key's
            // algorithm.
            AlgorithmId algorithm2 = new AlgorithmId(
                    Oids.XMSS_MT_PUBLIC,
                    new XmssKeyParams(AlgorithmIds.forXmssMt(xmssMtPublicKey.algorithm)));
            return new KeyInfo(algorithm2, new OctetStringValue(ArrayCopy.toBytes(xmssMtPublicKey.keyData)), null,
                    null);
        }
        if (keyParams instanceof FalconPublicKey) {
            FalconPublicKey falconPublicKey = (FalconPublicKey) keyParams;
            AlgorithmId algorithm3 = new AlgorithmId(Oids.FALCON);
            short[] publicData = ArrayCopy.toShortArray(falconPublicKey.keyData);
            // Two output bytes per coefficient, e.g. 512 coefficients give 1024 bytes.
            byte[] publicDataBytes = new byte[publicData.length * 2];
            // Each coefficient is stored as two little-endian bytes.
            for (int i = 0; i != publicData.length; i++) {
                // For coefficient 0x1234, byte 2i gets 0x34 and byte 2i+1 gets 0x12 through the
                // unsigned shift and byte truncation.
                publicDataBytes[i * 2] = (byte) publicData[i];
                publicDataBytes[(i * 2) + 1] = (byte) (publicData[i] >>> 8);
            }
            return new KeyInfo(algorithm3, new OctetStringValue(publicDataBytes), null, null);
        }
        if (keyParams instanceof SignatureKey) {
            SignatureKey signatureKey = (SignatureKey) keyParams;
            ByteArrayOutputStream privateKeyEnc = new ByteArrayOutputStream();
            // The four bytes 0,0,0,1 form the big-endian 32-bit value 1 written ahead of the key's
            // own encoding; the public key below gets the same prefix.
            privateKeyEnc.write(0);
            privateKeyEnc.write(0);
            privateKeyEnc.write(0);
            privateKeyEnc.write(1);
            try {
                privateKeyEnc.write(signatureKey.getEncoded());
            } catch (Exception e) {
                // The null return is reached only if failWithCause returns normally.
                Errors.failWithCause(e.getMessage(), e);
                return null;
            }
            byte[] privateKeyBytes = privateKeyEnc.toByteArray();
            ByteArrayOutputStream publicKeyEnc = new ByteArrayOutputStream();
            publicKeyEnc.write(0);
            publicKeyEnc.write(0);
            publicKeyEnc.write(0);
            publicKeyEnc.write(1);
            SignaturePublicKey publicKey = signatureKey.getPublicKey();
            try {
                publicKeyEnc.write(publicKey.getEncoded());
            } catch (Exception e2) {
                Errors.failWithCause(e2.getMessage(), e2);
                return null;
            }
            byte[] publicKeyBytes = publicKeyEnc.toByteArray();
            // The prefixed private bytes go into the octet string and the prefixed public bytes
            // into the last KeyInfo argument.
            return new KeyInfo(new AlgorithmId(PqcOids.SIGNATURE), new OctetStringValue(privateKeyBytes), attributes,
                    publicKeyBytes);
        }
        if (keyParams instanceof MerkleKey) {
            MerkleKey merklePrivateKey = (MerkleKey) keyParams;
            ByteArrayOutputStream privateKeyEnc2 = new ByteArrayOutputStream();
            // Here the four-byte big-endian prefix is the key's index instead of 1, e.g. index 258
            // writes 00 00 01 02.
            int index = merklePrivateKey.index;
            privateKeyEnc2.write((byte) (index >>> 24));
            privateKeyEnc2.write((byte) (index >>> 16));
            privateKeyEnc2.write((byte) (index >>> 8));
            privateKeyEnc2.write((byte) index);
            try {
                privateKeyEnc2.write(merklePrivateKey.getEncoded());
            } catch (Exception e3) {
                Errors.failWithCause(e3.getMessage(), e3);
                return null;
            }
            byte[] privateKeyBytes2 = privateKeyEnc2.toByteArray();
            ByteArrayOutputStream publicKeyEnc2 = new ByteArrayOutputStream();
            int index2 = merklePrivateKey.index;
            publicKeyEnc2.write((byte) (index2 >>> 24));
            publicKeyEnc2.write((byte) (index2 >>> 16));
            publicKeyEnc2.write((byte) (index2 >>> 8));
            publicKeyEnc2.write((byte) index2);
            SignaturePublicKey publicKey2;
            // The public key comes from the first entry of keys, read while holding the key
            // object's lock.
            synchronized (merklePrivateKey) {
                publicKey2 = ((SignatureKey) merklePrivateKey.keys.get(0)).getPublicKey();
            }
            try {
                publicKeyEnc2.write(publicKey2.getEncoded());
            } catch (Exception e4) {
                Errors.failWithCause(e4.getMessage(), e4);
                return null;
            }
            byte[] publicKeyBytes2 = publicKeyEnc2.toByteArray();
            return new KeyInfo(new AlgorithmId(PqcOids.SIGNATURE), new OctetStringValue(privateKeyBytes2), attributes,
                    publicKeyBytes2);
        }
        if (keyParams instanceof BdsKey) {
            BdsKey b2 = (BdsKey) keyParams;
            // The id records the tree height and a digest algorithm id; the encoding below is then
            // split by digestSize.
            AlgorithmId algorithmIdentifier = new AlgorithmId(
                    Oids.BDS,
                    new BdsAlgorithm(b2.params.height, AlgorithmIds.forBds(b2.algorithm)));
            byte[] encoded = b2.getEncoded();
            int n = b2.params.digestSize;
            int h = b2.params.height;
            // Layout of encoded: a 4-byte index, then secret seed, PRF key, public seed and root
            // of n bytes each, then the serialized BDS state; with n = 32 these start at 4, 36,
            // 68, 100 and 132.
            int pos = 0 + 4;
            int index = (int) MediaUtils.readUnsigned(4, encoded);
            // The index is checked against the height before any slicing; a rejected index ends in
            // failure with "index out of bounds".
            if (MediaUtils.isValid(h, index)) {
                byte[] secretKeySeed = MediaUtils.slice(pos, n, encoded);
                int off = pos + n;
                byte[] secretKeyPRF = MediaUtils.slice(off, n, encoded);
                int off2 = off + n;
                byte[] publicSeed = MediaUtils.slice(off2, n, encoded);
                int off3 = off2 + n;
                byte[] root = MediaUtils.slice(off3, n, encoded);
                int off4 = off3 + n;
                byte[] bdsEnc = MediaUtils.slice(off4, encoded.length - off4, encoded);
                BdsState bdsState;
                try {
                    // Only ClassNotFoundException from deserialization is caught here; it is
                    // passed to ParseErrors.fail.
                    bdsState = (BdsState) MediaUtils.deserialize(bdsEnc, BdsState.class);
                } catch (ClassNotFoundException e5) {
                    ParseErrors.fail(e5.getMessage(), "cannot parse BDS: ");
                    return null;
                }
                int stateIndex = bdsState.index;
                // When the state index equals 2^h - 1, e.g. 1023 for h = 10, the constructor
                // without a state index is used; any other value is passed on.
                BdsPrivateKey privateKey = stateIndex != (1 << h) - 1
                        ? new BdsPrivateKey(index, secretKeySeed, secretKeyPRF, publicSeed, root, bdsEnc, stateIndex)
                        : new BdsPrivateKey(index, secretKeySeed, secretKeyPRF, publicSeed, root, bdsEnc);
                return new KeyInfo(algorithmIdentifier, privateKey, attributes, null);
            }
            ThrowHelper.fail("index out of bounds");
            return null;
        }
        if (keyParams instanceof XmssMtKey) {
            XmssMtKey b3 = (XmssMtKey) keyParams;
            AlgorithmId algorithmIdentifier2 = new AlgorithmId(
                    Oids.XMSS_MT,
                    new XmssMtAlgorithm(b3.params.height, b3.params.layers, AlgorithmIds.forBds(b3.algorithm)));
            byte[] encoded2 = b3.getEncoded();
            int n2 = b3.params.treeParams.digestSize;
            int h2 = b3.params.height;
            // The index field is (h+7)/8 bytes wide, e.g. h = 20 gives 3, and the four n-byte
            // fields follow directly after it.
            int pos2 = (h2 + 7) / 8;
            // The unsigned read is narrowed to int before widening to long, so only its low 32
            // bits are kept.
            long index2 = (int) MediaUtils.readUnsigned(pos2, encoded2);
            if (MediaUtils.isValid(h2, index2)) {
                byte[] secretKeySeed2 = MediaUtils.slice(pos2, n2, encoded2);
                int off5 = pos2 + n2;
                byte[] secretKeyPRF2 = MediaUtils.slice(off5, n2, encoded2);
                int off6 = off5 + n2;
                byte[] publicSeed2 = MediaUtils.slice(off6, n2, encoded2);
                int off7 = off6 + n2;
                byte[] root2 = MediaUtils.slice(off7, n2, encoded2);
                int off8 = off7 + n2;
                byte[] bdsEnc2 = MediaUtils.slice(off8, encoded2.length - off8, encoded2);
                BdsStateMap bdsState2;
                try {
                    bdsState2 = (BdsStateMap) MediaUtils.deserialize(bdsEnc2, BdsStateMap.class);
                } catch (ClassNotFoundException e6) {
                    ParseErrors.fail(e6.getMessage(), "cannot parse BDSStateMap: ");
                    return null;
                }
                long stateIndex2 = bdsState2.index;
                // Same choice as the BDS branch, with 2^h - 1 computed by a long shift.
                BdsStateMapKey privateKey2 = stateIndex2 != (1L << h2) - 1L
                        ? new BdsStateMapKey(index2, secretKeySeed2, secretKeyPRF2, publicSeed2, root2, bdsEnc2,
                                stateIndex2)
                        : new BdsStateMapKey(index2, secretKeySeed2, secretKeyPRF2, publicSeed2, root2, bdsEnc2);
                return new KeyInfo(algorithmIdentifier2, privateKey2, attributes, null);
            }
            ThrowHelper.fail("index out of bounds");
            return null;
        }
        if (keyParams instanceof McElieceKey) {
            McElieceKey mcEliecePrivateKey = (McElieceKey) keyParams;
            // sizeN, dimK, field, goppa and perm are passed as given, with the algorithm mapped
            // through forMcEliece.
            McElieceKeyData keyData = new McElieceKeyData(mcEliecePrivateKey.sizeN, mcEliecePrivateKey.dimK,
                    mcEliecePrivateKey.field, mcEliecePrivateKey.goppa, mcEliecePrivateKey.perm,
                    AlgorithmIds.forMcEliece(mcEliecePrivateKey.algorithm));
            return new KeyInfo(new AlgorithmId(Oids.MCELIECE), keyData, null, null);
        }
        Errors.failIo("key parameters not recognized");
        return null;
    }

    /**
     * Remembers an EffectSet built from a saveable state, a StateHolder, the resolved
     * DefaultEffects and the loaded theme; a new set is created when the composer reports any of
     * those four inputs changed.
     */
    public static EffectSet rememberDefaultEffects(ComposerState composer) {
        Converter converter = ConverterDefaults.DEFAULT;
        Object[] objArr = new Object[0];
        ValueResolver saver = RememberedState.SAVER;
        // The three keys are constant floats, so the supplier is rebuilt only when the composer
        // reports them changed or the slot still holds EMPTY.
        boolean changed = composer.changed(-3.4028235E+38f) | composer.changed(0.0f) | composer.changed(0.0f);
        Object rememberedValue = composer.rememberedValue();
        EmptyMarker empty = Sentinels.EMPTY;
        if (changed || rememberedValue == empty) {
            rememberedValue = new SettingsSupplier(2);
            composer.updateRememberedValue(rememberedValue);
        }
        // rememberSaveable gets no inputs, the saver and the remembered supplier.
        RememberedState rememberedState = (RememberedState) StateFactory.rememberSaveable(objArr, saver,
                (AsyncAction) rememberedValue, composer, 0);
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            // This slot has no keys, so the StateHolder is created once and kept for the life of
            // the slot.
            rememberedValue2 = new StateHolder(6);
            composer.updateRememberedValue(rememberedValue2);
        }
        AsyncAction velocityTracker = (AsyncAction) rememberedValue2;
        TextStyleSet defaultEffects = StringResources.resolve(EffectKeys.DefaultEffects, composer);
        ThemeSet rememberedTheme = ThemeLoader.load(composer);
        // OR of all four changed calls keeps each input recorded in its slot even when an earlier
        // one already changed.
        boolean inputsChanged = composer.changed(rememberedState) | composer.changed(velocityTracker)
                | composer.changed(defaultEffects) | composer.changed(rememberedTheme);
        Object rememberedValue3 = composer.rememberedValue();
        if (inputsChanged || rememberedValue3 == empty) {
            rememberedValue3 = new EffectSet(rememberedState, defaultEffects, rememberedTheme, velocityTracker);
            composer.updateRememberedValue(rememberedValue3);
        }
        return (EffectSet) rememberedValue3;
    }

    /**
     * Builds the six resolved styles once per ThemeColors and stores them on that object, so later
     * calls return the same instance until cachedStyles is cleared.
     */
    public static ThemeStyles styles(ThemeColors colors) {
        ThemeStyles cached = colors.cachedStyles;
        if (cached == null) {
            ThemeStyles created = new ThemeStyles(ThemeLocals.resolveStyle(colors, StyleTokens.body),
                    ThemeLocals.resolveStyle(colors, StyleTokens.title),
                    ThemeLocals.resolveStyle(colors, StyleTokens.label),
                    ThemeLocals.resolveStyle(colors, StyleTokens.headline),
                    ThemeLocals.resolveStyle(colors, StyleTokens.display),
                    ThemeLocals.resolveStyle(colors, StyleTokens.button));
            colors.cachedStyles = created;
            return created;
        }
        return cached;
    }

    /**
     * Builds the 24x24 three-dot vertical icon once and caches it in cachedIcon.
     */
    public static final VectorIcon getMoreVertIcon() {
        VectorIcon icon = cachedIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int pathFillType = BlendDefaults.DefaultBlend;
        DrawStyleSource solidColor = new DrawStyleSource(Colors.Black);
        PathCommands path = new PathCommands(12);
        // Each dot is a radius-2 circle drawn with one curve and three reflected curves; this one
        // starts at (12,8), the bottom of the circle centred at (12,6).
        path.moveTo(12.0f, 8.0f);
        path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.relativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f);
        path.relativeReflectiveCurveTo(-2.0f, 0.9f, -2.0f, 2.0f);
        path.relativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f);
        path.close();
        // The middle dot starts at (12,10), the top of the circle centred at (12,12), and passes
        // (10,12), (12,14) and (14,12).
        path.moveTo(12.0f, 10.0f);
        path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.relativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f);
        path.relativeReflectiveCurveTo(2.0f, -0.9f, 2.0f, -2.0f);
        path.relativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f);
        path.close();
        // The bottom dot repeats the middle one shifted down by 6, centred at (12,18).
        path.moveTo(12.0f, 16.0f);
        path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.relativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f);
        path.relativeReflectiveCurveTo(2.0f, -0.9f, 2.0f, -2.0f);
        path.relativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f);
        path.close();
        // All three closed sub-paths go into one path filled with solid black.
        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, solidColor);
        VectorIcon built = builder.build();
        cachedIcon = built;
        return built;
    }

    /**
     * Returns a run-level span when offset shares its line with a neighbouring offset, and a
     * paragraph-level span when it sits alone on its line or the text is empty.
     */
    public static final AppTextLayout textSpanAt(TextLayout layoutInput, int offset) {
        TextInput annotated = layoutInput.input;
        LineLayout layoutResult = layoutInput.lines;
        if (annotated.annotated.text.length() != 0) {
            int line = layoutResult.getLineForOffset(offset);
            // offset-1 is checked unless offset is 0, and offset+1 unless offset is the text end;
            // e.g. in "ab" offset 1 shares its line with offset 0, so runSpanAt is used.
            if (offset != 0 && line == layoutResult.getLineForOffset(offset - 1)
                    || offset != annotated.annotated.text.length() && line == layoutResult.getLineForOffset(offset + 1)) {
                return layoutInput.runSpanAt(offset);
            }
            return layoutInput.paragraphSpanAt(offset);
        }
        return layoutInput.paragraphSpanAt(offset);
    }

    // Returns the number of rows changed by the last statement on this connection.
    public static final int changesCount(SqliteConnection connection) {
        // Must run on the same connection right after the statement whose changes are wanted; this
        // query itself changes no rows.
        SqliteStatement statement = connection.prepare("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
        // The count is read as a long and narrowed to int.
        return (int) changes;
    }

    /**
     * Not remembered: each call builds a new SelectionState from the current coordinates, with
     * flag 16 added to the default sides.
     */
    public static SelectionState rememberSelection(ComposerState composer) {
        TextCoordinates coordinates = OffsetHelper.current(composer);
        return new SelectionState(coordinates, SideFlags.defaultSides | 16);
    }

    /**
     * Merges two strings character by character starting with first, which must be as long as
     * second or one longer; e.g. "ace" and "bd" give "abcde", while "ab" and "abc" fail.
     */
    public static String interleave(String first, String second) {
        int lengthDiff = first.length() - second.length();
        if (lengthDiff >= 0 && lengthDiff <= 1) {
            StringBuilder result = new StringBuilder(second.length() + first.length());
            for (int i = 0; i < first.length(); i++) {
                result.append(first.charAt(i));
                // When first is one longer, its last character is appended with no partner.
                if (second.length() > i) {
                    result.append(second.charAt(i));
                }
            }
            return result.toString();
        }
        ThrowHelper.fail("Invalid input received");
        return null;
    }

    /**
     * When enabled, asks the scroller to bring the cursor's rectangle, converted to root
     * coordinates, into view.
     */
    public static void scrollToCursor(ResultHolder cursorState, ViewportHelperState state, TextLayout textLayoutResult,
            NodeCoordinates transformedCoordinates, ScrollerRef scrollerRef, boolean enabled,
            OffsetMapper offsetMapper) {
        if (enabled) {
            // The selection start is mapped through offsetMapper before any layout lookup.
            int i = offsetMapper.mapOffset(TextRangeUtils.start(cursorState.position));
            String tag = ViewportHelper.TAG;
            Rect2 cursorRect;
            // At the end of non-empty text the rectangle of the previous position is used; for
            // empty text a 1-wide rectangle takes its height from the low 32 bits of the measured
            // packed size.
            if (i < textLayoutResult.input.annotated.text.length()) {
                cursorRect = textLayoutResult.cursorRectAt(i);
            } else if (i != 0) {
                i--;
                cursorRect = textLayoutResult.cursorRectAt(i);
            } else {
                long measured = ViewportHelper.measure(state.textStyle, state.width, state.height);
                SizeValue size = new SizeValue(measured);
                cursorRect = new Rect2(0.0f, 0.0f, 1.0f, (int) (size.packedValue & 4294967295L));
            }
            float top = cursorRect.top;
            float left = cursorRect.left;
            // Offsets are packed with x's raw float bits in the high 32 bits and y's in the low
            // 32; the mask keeps y's sign bit from spreading into x.
            long rootOffset = transformedCoordinates.transform(
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L);
            float rootX = Float.intBitsToFloat((int) (rootOffset >> 32));
            float rootY = Float.intBitsToFloat((int) (rootOffset & 4294967295L));
            long rootXBits = Float.floatToRawIntBits(rootX);
            long rootOrigin = Float.floatToRawIntBits(rootY) & 4294967295L | rootXBits << 32;
            float width = cursorRect.right - left;
            float height = cursorRect.bottom - top;
            Rect2 rootRect = RectFactory.fromOffsetAndSize(rootOrigin,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L);
            // The request is sent only when the node's current ref still points to this
            // scrollerRef, so a replaced requester is ignored.
            if (Checks.areEqual((ScrollerRef) scrollerRef.node.ref.get(), scrollerRef)) {
                scrollerRef.requester.bringIntoView(rootRect);
            }
        }
    }

    /**
     * Keeps advancing and recycling while consumed is at most count or at least limit, and stops
     * when consumed lies strictly between them or when count and consumed are both 0; e.g. count
     * 3, limit 10 and consumed 5 returns at once.
     */
    public static final void drainQueue(LazyQueue queue, Listener listener, int consumed) {
        while (true) {
            if ((consumed <= queue.count || consumed >= queue.limit) && (queue.count != 0 || consumed != 0)) {
                queue.advance();
                // onRemove fires only when isVisible reports the new count as visible, and before
                // the slot is recycled.
                if (queue.isVisible(queue.count)) {
                    listener.onRemove();
                }
                queue.recycle();
            } else {
                return;
            }
        }
    }

    /**
     * Returns a remembered ImageRequestHandler for model, keeping the same instance across
     * recompositions and refreshing its settings, loader and request on every call.
     */
    public static final ImageRequestHandler rememberAsyncImagePainter(String model, ComposerState composer) {
        composer.startReplaceableGroup(236159766);
        MixedActionFunction transform = ImageRequestHandler.DEFAULT_TRANSFORM;
        ConnectionFactory DefaultContentScale = Connections.Default;
        ImageLoader imageLoader = (ImageLoader) composer.consume(Defaults.localImageLoader);
        // Falls back to a process-wide loader built from the composition's Context; the second
        // null check under the lock stops two threads that both saw null from each building one.
        if (imageLoader == null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            imageLoader = ImageLoaderProvider.instance;
            if (imageLoader == null) {
                synchronized (ImageLoaderProvider.lock) {
                    imageLoader = ImageLoaderProvider.instance;
                    if (imageLoader == null) {
                        context.getApplicationContext();
                        imageLoader = new ImageLoaderBuilder(context).build();
                        ImageLoaderProvider.instance = imageLoader;
                    }
                }
            }
        }
        // Together with the group opened on entry, four groups are open by the time the remember
        // block runs, and the four endGroup calls close them innermost first.
        composer.startReplaceableGroup(1645646697);
        composer.startReplaceableGroup(952940650);
        // The trace section is ended in finally, so it closes even if building or validating the
        // request throws.
        Trace.beginSection("rememberAsyncImagePainter");
        ImageRequestHandler painter;
        try {
            ImageRequestData request = RequestFactory.fromModel(model, composer);
            RequestChecks.validate(request);
            composer.startReplaceableGroup(1094691773);
            Object remembered = composer.rememberedValue();
            if (remembered == Sentinels.EMPTY) {
                // The handler is created only on first composition; later calls keep it and push
                // the new loader and request into its state below.
                remembered = new ImageRequestHandler(request, imageLoader);
                composer.updateRememberedValue(remembered);
            }
            painter = (ImageRequestHandler) remembered;
            composer.endGroup(false);
            painter.transform = transform;
            painter.connectionFactory = DefaultContentScale;
            painter.sizeMode = 1;
            painter.isPreview = (Boolean) composer.consume(PreviewLocals.localIsPreview);
            painter.loader.setValue(imageLoader);
            painter.request.setValue(request);
            // start runs on every composition, after all the fields above are updated.
            painter.start();
            composer.endGroup(false);
        } finally {
            Trace.endSection();
        }
        composer.endGroup(false);
        composer.endGroup(false);
        return painter;
    }

    /**
     * XORs the buffered bytes with the key repeated, window by window, until fill reports -1;
     * keyIndex carries over between windows so the key stream continues, e.g. a 3-byte key over 5
     * bytes uses key[0], key[1], key[2], key[0], key[1].
     */
    public static void xorStream(CipherBuffer cipherBuffer, byte[] key) {
        int size = key.length;
        int keyIndex = 0;
        long currentCursor;
        do {
            byte[] data = cipherBuffer.buffer;
            int index = cipherBuffer.pos;
            int stop = cipherBuffer.limit;
            if (data != null) {
                while (index < stop) {
                    // An empty key makes this modulo throw ArithmeticException as soon as any byte
                    // is present.
                    int t = keyIndex % size;
                    data[index] = (byte) (data[index] ^ key[t]);
                    index++;
                    keyIndex = t + 1;
                }
            }
            long offset = cipherBuffer.offset;
            SourceBuffer source = cipherBuffer.source;
            // Reaching the source size before fill returns -1 goes to failExhausted.
            if (offset == source.size) {
                ThrowHelper.failExhausted("no more bytes");
                return;
            }
            currentCursor = cipherBuffer.offset;
        } while (cipherBuffer.fill(currentCursor == -1L ? 0L : currentCursor + (cipherBuffer.limit - cipherBuffer.pos)) != -1);
    }

    /**
     * Calls the named property of objJSValue when it holds a callable; a property that exists but
     * is not callable fails, and a missing one is accepted only as the built-in hasOwnProperty.
     */
    public static JsElement invokeMethod(JsValue objJSValue, JsString funcJSValue, ImageLoaderBuilder context,
            ArrayList args) {
        String funcName = funcJSValue.value;
        if (objJSValue.has(funcName)) {
            JsElement field = objJSValue.get(funcName);
            if (field instanceof JsCallable) {
                return ((JsCallable) field).call(context, args);
            }
            ThrowHelper.fail(TextJoin.concat(funcName, " is not a function"));
            return null;
        }
        if ("hasOwnProperty".equals(funcName)) {
            // hasOwnProperty takes one argument, checked by checkArity, which is resolved through
            // the context's resolver and converted to a key before the lookup.
            ArgumentChecker.checkArity("hasOwnProperty", 1, args);
            JsElement argument = (JsElement) args.get(0);
            if (objJSValue.has(((ValueResolver) context.resolver).resolve(context, argument).toKey())) {
                return JsElement.TRUE;
            }
            return JsElement.FALSE;
        }
        ThrowHelper.fail(Texts.join("Object has no function ", funcName));
        return null;
    }
}
