/*
 * Collects static helpers for a Compose-based Android app, together with an abstract writer that
 * serializes a value under a content type. The composables share one shape. Each folds its
 * parameters' change state into a dirty bit mask and skips the body when nothing changed.
 * Otherwise it reads remembered slots in a fixed order, emits layout nodes and registers a restart
 * lambda that carries the same arguments. UserPanel drives UserDetails and ValueInputField from
 * the flows of one PayViewModel, and ThemeSelector builds on TitledCard. The other helpers pack
 * and unpack the two 32-bit halves of a long, parse MIME types and font-family XML (through
 * loadBase64Arrays and skipElement), and lazily cache icons and a reusable bitmap in static
 * fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Xml;
import android.view.DragEvent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.R$styleable;

import app.eleven.com.fastfiletransfer.preference.AccessSetting;
import app.eleven.com.fastfiletransfer.preference.Album;
import app.eleven.com.fastfiletransfer.preference.ThemeMode;
import app.eleven.com.fastfiletransfer.repo.models.Plan;
import app.eleven.com.fastfiletransfer.repo.models.PlanKt;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.UserKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Subclasses supply getContentType and writeBody, and writeValue combines them; every other member
 * is static and does not touch instance state.
 */
public abstract class ExecutorBase {
    /**
     * Passed to target.U in writeValue to open the body writer, so it is read once for each
     * non-null value written.
     */
    public abstract String getContentType();

    /**
     * Called by writeValue with the writer that target.U returned; writeValue calls K() on that
     * writer only after this method returns normally.
     */
    public abstract void writeBody(pd3 writer, Object value);

    /**
     * Null until getArrowBackIcon first runs; after that, every call returns this same pq1 instead
     * of rebuilding the path.
     */
    public static pq1 cachedArrowBackIcon;

    /**
     * Null until getCheckCircleIcon first runs; after that, the same pq1 is returned on each call.
     */
    public static pq1 cachedCheckCircleIcon;

    /**
     * Set at most once through initHost; a second initHost call throws instead of replacing it.
     */
    public static HostContext hostContext;

    public static final mb0 colorSurface = mb0.Surface;

    public static final mb0 colorOnSurface = mb0.OnSurface;

    public static final mb0 colorSurfaceContainer = mb0.SurfaceContainer;

    public static final mb0 colorOnSurfaceVariant = mb0.OnSurfaceVariant;

    /**
     * primaryTextColor and secondaryTextColor hold the same mb0 constants as colorOnSurface and
     * colorOnSurfaceVariant, so an identity comparison between them succeeds.
     */
    public static final mb0 primaryTextColor = colorOnSurface;

    public static final mb0 secondaryTextColor = colorOnSurfaceVariant;

    public static final w60 closed = new w60();

    /**
     * These ee0 fields are filled in the static block, each from an int key, a freshly built
     * lambda object and false, so the block shows which lambda each field holds.
     */
    public static final ee0 fadeInSpec;
    public static final ee0 fadeOutSpec;
    public static final ee0 slideInSpec;
    public static final ee0 expandSpec;
    public static final ee0 shrinkSpec;
    public static final ee0 bounceSpec;
    public static final ee0 rotateSpec;
    public static final ee0 pulseSpec;
    public static final ee0 wobbleSpec;
    public static final ee0 tweenSpec;
    public static final ee0 springSpec;
    public static final ee0 snapSpec;

    /**
     * Used to sort the list that filterByIndexRange returns; it is built once in the static block
     * and shared by every call.
     */
    public static final gg indexComparator;

    public static final byte[] bytesFirst;

    public static final byte[] bytesSecond;

    public static final byte[] bytesThird;

    public static final byte[] bytesFourth;

    public static final byte[] bytesFifth;

    public static final byte[] bytesSixth;

    public static final byte[] bytesSeventh;

    public static final mb0 colorSurfaceContainerLow;

    public static final on3 cornerExtraLargeTop;

    /**
     * Assigned 1.0F in the static block, so multiplying by it leaves a value unchanged.
     */
    public static final float unitScale;

    static {
        fadeInSpec = new ee0(-219549955, new he0(19), false);
        fadeOutSpec = new ee0(-608285706, new ie0(15), false);
        slideInSpec = new ee0(884550574, new he0(20), false);
        new ee0(-1695941673, new he0(21), false);
        expandSpec = new ee0(952906260, new te0(4), false);
        shrinkSpec = new ee0(-1584433898, new te0(5), false);
        bounceSpec = new ee0(-1740519141, new qe0(24), false);
        rotateSpec = new ee0(1285778076, new qe0(25), false);
        pulseSpec = new ee0(2086491775, new te0(6), false);
        wobbleSpec = new ee0(-1882538684, new qe0(26), false);
        tweenSpec = new ee0(-1303772539, new qe0(27), false);
        new ee0(-1393866951, new qe0(28), false);
        new ee0(-916394855, new qe0(29), false);
        springSpec = new ee0(1054357049, new ye0(7), false);
        snapSpec = new ee0(-1622837950, new ye0(8), false);
        indexComparator = new gg(14);
        bytesFirst = new byte[]{48, 49, 53, 0};
        bytesSecond = new byte[]{48, 49, 48, 0};
        bytesThird = new byte[]{48, 48, 57, 0};
        bytesFourth = new byte[]{48, 48, 53, 0};
        bytesFifth = new byte[]{48, 48, 49, 0};
        bytesSixth = new byte[]{48, 48, 49, 0};
        bytesSeventh = new byte[]{48, 48, 50, 0};
        colorSurfaceContainerLow = mb0.SurfaceContainerLow;
        cornerExtraLargeTop = on3.CornerExtraLargeTop;
        unitScale = 1.0F;
    }

    /**
     * Returns one list of decoded byte arrays per string array. The result is empty when id is 0
     * or the typed array has no entries. It holds several lists when the entries point at further
     * arrays, and a single list when id itself names a string array. parseFontFamily uses it for
     * the provider certificates.
     */
    public static List loadBase64Arrays(Resources res, int id) {
        if (id == 0) {
            return Collections.emptyList();
        }
        // The typed array is recycled in the finally block, so every exit releases it, including
        // the early empty return and a decode failure.
        TypedArray typedArray = res.obtainTypedArray(id);
        try {
            if (typedArray.length() == 0) {
                return Collections.emptyList();
            }
            List result = new ArrayList();
            // A first entry of type reference means an array of string arrays
            if (typedArray.getType(0) == 1) {
                for (int i = 0; i < typedArray.length(); i++) {
                    int resourceId = typedArray.getResourceId(i, 0);
                    // Entries with no resource id are skipped, so the result can hold fewer lists
                    // than the typed array has entries.
                    if (resourceId != 0) {
                        String[] base64Strings = res.getStringArray(resourceId);
                        List bytesList = new ArrayList();
                        for (String base64 : base64Strings) {
                            // Flag 0 is Base64.DEFAULT. A string that is not valid Base64 makes
                            // decode throw IllegalArgumentException, which leaves this method
                            // after the finally block has run.
                            bytesList.add(Base64.decode(base64, 0));
                        }
                        result.add(bytesList);
                    }
                }
            } else {
                // Here the entries are plain strings, so id is read again as one string array and
                // the result holds exactly one list.
                String[] base64Strings2 = res.getStringArray(id);
                List bytesList2 = new ArrayList();
                for (String base642 : base64Strings2) {
                    bytesList2.add(Base64.decode(base642, 0));
                }
                result.add(bytesList2);
            }
            return result;
        } finally {
            typedArray.recycle();
        }
    }

    // Rounds both float halves of a packed offset to whole numbers
    public static final long roundPackedOffset(long offset) {
        // Math.round rounds each half separately and returns ints, so the result packs whole
        // integers, not float bits. For example, halves 2.6f and -1.5f become 3 and -1, because
        // halves round up. The mask keeps a negative low half from sign-extending into the high
        // half.
        return (((long) Math.round(Float.intBitsToFloat((int) (offset >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (offset & 4294967295L))) & 4294967295L);
    }

    /**
     * Must be called with the parser on a start tag. depth counts that tag as 1, adds one for each
     * nested start tag (2) and drops one for each end tag (3), so the method returns positioned on
     * the matching end tag. For <a><b/></a> entered at <a>, depth goes 1, 2, 1, 0.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            switch (parser.next()) {
                case 2:
                    depth++;
                    break;
                case 3:
                    depth--;
                    break;
            }
        }
    }

    /**
     * Empty input returns the shared a21.a. A single element, obtained by passing the list to
     * ra0.l0, is wrapped by Collections.singletonList. Larger lists are copied first, so later
     * changes to the caller's ArrayList do not show through the returned view.
     */
    public static final List toUnmodifiableList(ArrayList list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                List copy = Collections.unmodifiableList(new ArrayList(list));
                return copy;
            }
            List<Object> singletonList = Collections.singletonList(ra0.l0(list));
            return singletonList;
        }
        return a21.a;
    }

    /**
     * Uses the same size split as toUnmodifiableList. An empty map gives b21.a, and one entry
     * gives a singleton map built from the entry ra0.k0 returns. Larger maps give an unmodifiable
     * view of a LinkedHashMap copy, which keeps the source map's iteration order and is detached
     * from it.
     */
    public static final Map toUnmodifiableMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            Map.Entry single = (Map.Entry) ra0.k0((Iterable) map.entrySet());
            Map singletonMap = Collections.singletonMap(single.getKey(), single.getValue());
            return singletonMap;
        }
        return b21.a;
    }

    /**
     * Starts from a copy of partialList and appends every c32 whose getIndex() lies in the
     * inclusive range [startIndex, endIndex]. With start 3, end 5 and item indices 2, 3, 5 and 6,
     * only the items at 3 and 5 are added. When items is empty the method returns a21.a and
     * partialList is not used at all.
     */
    public static final List filterByIndexRange(int startIndex, int endIndex, ArrayList items, List partialList) {
        if (!items.isEmpty()) {
            List result = new ArrayList((Collection) partialList);
            int size = items.size();
            for (int i = 0; i < size; i++) {
                c32 item = (c32) items.get(i);
                int index = item.getIndex();
                if (startIndex <= index && index <= endIndex) {
                    result.add(item);
                }
            }
            // va0.c0 receives the combined list, so entries carried over from partialList go
            // through indexComparator together with the newly added items.
            va0.c0(result, indexComparator);
            return result;
        }
        return a21.a;
    }

    /**
     * Both checks run independently and report through ts1.a with a message naming the values. (0,
     * 3) fails the first check, (4, 2) fails the second, and (2, 2) passes both, since equal
     * values are allowed.
     */
    public static final void requireValidLineRange(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            ts1.a("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines > maxLines) {
            ts1.a("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    /**
     * Averages the q values of the f42 entries in layoutInfo.k with integer division, which
     * truncates, then adds layoutInfo.r. An empty list returns 0 without adding r. For q values 10
     * and 11 and an r of 4, the result is 21 / 2 + 4 = 14.
     */
    public static final int computeAverageHeight(e42 layoutInfo) {
        List row = layoutInfo.k;
        boolean isEmpty = row.isEmpty();
        int i = 0;
        if (isEmpty) {
            return 0;
        }
        int size = ((Collection) row).size();
        int sum = 0;
        for (; i < size; i++) {
            sum += ((f42) row.get(i)).q;
        }
        return sum / row.size() + layoutInfo.r;
    }

    /**
     * Packs the drag position as raw float bits, x in the high 32 bits and y in the low 32.
     * Masking y keeps its sign bit from spilling into x. event.b must hold a DragEvent, or the
     * cast throws ClassCastException.
     */
    public static final long dragEventOffset(nj1 event) {
        DragEvent dragEvent = (DragEvent) event.b;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    /**
     * synchronized makes the null check and the write one step. Of two concurrent callers, only
     * one stores its host and the other gets IllegalStateException. No path in this code clears
     * hostContext again.
     */
    public static synchronized void initHost(HostContext host) {
        if (hostContext != null) {
            throw new IllegalStateException("init() already called");
        }
        hostContext = host;
    }

    /**
     * Remembers the typed code, a waiting flag and an error message. It launches an effect built
     * from payViewModel, callback2 and the waiting and error holders. It then forwards callback,
     * the submit and change handlers and the current state to g84.a.
     */
    public static final void ValueInputField(PayViewModel payViewModel, xg1 callback, xg1 callback2, mi1 composer, int i) {
        // The getClass calls dereference each argument, so a null payViewModel or callback fails
        // here with NullPointerException before any composer work.
        payViewModel.getClass();
        callback.getClass();
        callback2.getClass();
        composer.Y(969697409);
        int dirty;
        // Each parameter owns a 3-bit field of the mask: payViewModel 0x6, callback 0x30 and
        // callback2 0x180. When the caller left a field at 0, the composer is asked. The field
        // then gets the higher code (4, 32, 256) for a true answer or the lower one (2, 16, 128)
        // otherwise. A field the caller already filled is kept as given.
        if ((i & 6) == 0) {
            dirty = (composer.h(payViewModel) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.h(callback) ? 32 : 16;
        }
        int dirtyAll = (i & 0x180) == 0 ? dirty | (composer.h(callback2) ? 256 : 128) : dirty;
        // 146 is 2 + 16 + 128, the three lower codes with bit 0 clear, so the masked test is false
        // only when every argument carries its lower code. composer.O then decides whether the
        // body runs or composer.R() is called instead.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            // The three remembered holders are read back in this fixed order on every pass, and a
            // new holder is stored only when the slot holds the empty marker xf0.a. Moving one of
            // these reads, or skipping it conditionally, would hand a holder to the wrong
            // variable.
            Object inputCodeSlot = composer.L();
            rp2 empty = xf0.a;
            if (inputCodeSlot == empty) {
                inputCodeSlot = lm2.t("");
                composer.h0(inputCodeSlot);
            }
            hk2 inputCode = (hk2) inputCodeSlot;
            Object waitingSlot = composer.L();
            if (waitingSlot == empty) {
                waitingSlot = lm2.t(Boolean.FALSE);
                composer.h0(waitingSlot);
            }
            hk2 isWaiting = (hk2) waitingSlot;
            Object errorSlot = composer.L();
            if (errorSlot == empty) {
                errorSlot = lm2.t("");
                composer.h0(errorSlot);
            }
            hk2 errorMessage = (hk2) errorSlot;
            PayUiState payUiState = (PayUiState) lm2.f(payViewModel.payState, composer).getValue();
            // The effect object is rebuilt when composer.h reports payViewModel or when
            // callback2's field is exactly 256. UserPanel presets that field as 0x180, so from
            // there only payViewModel can rebuild it.
            boolean invalid = composer.h(payViewModel) | (dirtyAll & 0x380) == 256;
            Object effectSlot = composer.L();
            if (invalid || effectSlot == empty) {
                i3 effect = new i3(payViewModel, callback2, isWaiting, errorMessage, null, 9);
                composer.h0(effect);
                effectSlot = effect;
            }
            // Keyed on j94.a, which is the same on every pass; whether the stored effect object is
            // replaced is decided separately by invalid above.
            ev4.p((nh1) effectSlot, composer, j94.a);
            String code = (String) inputCode.getValue();
            boolean isLoading = payUiState.isLoading;
            boolean waiting = (Boolean) isWaiting.getValue();
            String error = (String) errorMessage.getValue();
            boolean viewModelChanged = composer.h(payViewModel);
            Object submitSlot = composer.L();
            // The submit handler captures payViewModel and the input holder, so it is rebuilt only
            // when composer.h reports the view model. The change handler below captures only the
            // holder and is built once.
            if (viewModelChanged || submitSlot == empty) {
                submitSlot = new y5(payViewModel, inputCode, 1);
                composer.h0(submitSlot);
            }
            xg1 onSubmit = (xg1) submitSlot;
            Object changeSlot = composer.L();
            if (changeSlot == empty) {
                changeSlot = new a3(inputCode, 16);
                composer.h0(changeSlot);
            }
            // callback is passed in two argument positions, and the flags copy its 0x30 field to
            // both. Shifting right 3 and masking 0xe moves it to the first field; shifting left 3
            // and masking 0x380 moves it to the third.
            g84.a(callback, onSubmit, callback, code, waiting, isLoading, error, (zg1) changeSlot, composer,
                    dirtyAll >> 3 & 0xe | 0xc00000 | dirtyAll << 3 & 0x380, 0);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart lambda stores the original arguments and i, so a later re-run repeats
            // this call with the same inputs.
            endRestartGroup.d = new f5(payViewModel, callback, callback2, i, 1);
        }
    }

    /**
     * A value already recorded in placeable.t0().a() wins. Otherwise the child is asked, and its
     * answer is shifted by the child's packed offset. Integer.MIN_VALUE stands for no value, both
     * from child.T and as this method's result, including when the recorded entry is null.
     */
    public static final int getAlignmentLine(fa2 placeable, ha line) {
        fa2 child = placeable.n0();
        if (child == null) {
            qs1.b("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        if (placeable.t0().a().containsKey(line)) {
            Integer value = (Integer) placeable.t0().a().get(line);
            if (value != null) {
                return value;
            }
        } else {
            // The child is consulted only when the key is absent from the recorded map; a key
            // mapped to null does not fall back to the child.
            int position = child.T(line);
            // For a dn1 line with position 10 and a low half of 30 in child.v0(), the result is
            // 40; every other line type adds the high half instead.
            if (position != Integer.MIN_VALUE) {
                // child.j and placeable.k are set to true only around placeable.z0() and set back
                // to false right after, so both read false once this method returns.
                child.j = true;
                placeable.k = true;
                placeable.z0();
                child.j = false;
                placeable.k = false;
                // Horizontal lines add the child's y position, vertical ones its x position
                return position + (int) (line instanceof dn1 ? child.v0() & 0xffffffffL : child.v0() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Writes nothing and leaves target untouched when value is null. Otherwise writeBody fills the
     * writer from target.U(getContentType()) and K() is called on it. On success, id.r gets the
     * writer with null, and nh2.j(target) follows. A Throwable from writeBody or K() is passed to
     * id.r with the writer and then rethrown, so nh2.j is not reached.
     */
    public void writeValue(jd3 target, Object value) {
        target.getClass();
        if (value == null) {
            return;
        }
        pd3 bodyWriter = target.U(getContentType());
        try {
            writeBody(bodyWriter, value);
            bodyWriter.K();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                id.r(bodyWriter, th);
            }
        }
        id.r(bodyWriter, null);
        nh2.j(target);
    }

    /**
     * Builds a section from the access-setting flow. It uses a remembered selectedAlbum holder, a
     * result handler keyed on the current AccessSetting, a picker launcher and a permission
     * launcher. A click handler receives context, the permission launcher and the picker. The main
     * content goes to xl2.c, and an extra gm0.a block is emitted only while selectedAlbum holds an
     * Album.
     */
    public static final void AlbumSection(int i, mi1 composer) {
        composer.Y(-861470748);
        // composer.O gets i & 1 and whether i is nonzero; with i of 0 the body can be skipped, and
        // composer.R() runs instead.
        if (composer.O(i & 1, i != 0)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            AccessSettingManager settings = AccessSettingManager.INSTANCE;
            AccessSetting accessSetting = (AccessSetting) lm2.f(AccessSettingManager.getAccessSettingFlow(), composer).getValue();
            Object albumSlot = composer.L();
            k51 contentPadding = null;
            rp2 empty = xf0.a;
            if (albumSlot == empty) {
                albumSlot = lm2.t(null);
                composer.h0(albumSlot);
            }
            hk2 selectedAlbum = (hk2) albumSlot;
            boolean settingChanged = composer.h(accessSetting);
            Object resultSlot = composer.L();
            if (settingChanged || resultSlot == empty) {
                resultSlot = new s8(accessSetting, 1);
                composer.h0(resultSlot);
            }
            zg1 onResult = (zg1) resultSlot;
            // The contract objects are created anew on each pass and not remembered. Only the
            // callbacks handed to sa0.V are cached, and they are rebuilt when their captured
            // values change.
            k7 pickContract = new k7(3);
            boolean resultChanged = composer.f(onResult);
            Object pickSlot = composer.L();
            if (resultChanged || pickSlot == empty) {
                pickSlot = new v8(onResult, 0);
                composer.h0(pickSlot);
            }
            eb2 imagePicker = sa0.V(pickContract, (zg1) pickSlot, composer, 0);
            k7 permissionContract = new k7(1);
            // The permission result handler w8 captures imagePicker and context and is rebuilt
            // when either changes, which is why the picker launcher is created before it.
            boolean pickerChanged = composer.h(imagePicker) | composer.h(context);
            Object permissionSlot = composer.L();
            if (pickerChanged || permissionSlot == empty) {
                permissionSlot = new w8(imagePicker, context);
                composer.h0(permissionSlot);
            }
            eb2 launcher = sa0.V(permissionContract, (zg1) permissionSlot, composer, 0);
            boolean launchChanged = composer.h(context) | composer.h(launcher) | composer.h(imagePicker);
            Object clickSlot = composer.L();
            if (launchChanged || clickSlot == empty) {
                clickSlot = new b3(context, launcher, imagePicker, 3);
                composer.h0(clickSlot);
            }
            xg1 onPick = (xg1) clickSlot;
            // contentPadding stays null unless pn2.q(composer) is false. Each branch opens a group
            // with its own key, and the single p(false) below closes whichever one was opened.
            if (!pn2.q(composer)) {
                composer.W(1055418630);
                contentPadding = nh2.f(composer);
            } else {
                composer.W(-1641722087);
            }
            composer.p(false);
            long containerColor = xa0.f;
            xl2.c(null, gm0.G(2057459368, new oa4(contentPadding, accessSetting, onPick, context, 2), composer), null, null, null, 0,
                    containerColor, 0L, null,
                    gm0.G(1466585843, new x8(accessSetting, contentPadding, onPick, selectedAlbum, 0), composer), composer, 806879280, 445);
            // The two branches use different W keys, so their remembered slots are kept apart; the
            // dismiss handler y2 is stored once over the same holder.
            if ((Album) selectedAlbum.getValue() != null) {
                composer.W(-1639097409);
                Object dismissSlot = composer.L();
                if (dismissSlot == empty) {
                    dismissSlot = new y2(selectedAlbum, 20);
                    composer.h0(dismissSlot);
                }
                gm0.a((xg1) dismissSlot, gm0.G(-971667465, new x2(selectedAlbum, 3), composer), null, null, sa0.i,
                        gm0.G(1795127186, new x2(selectedAlbum, 4), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 0,
                        16284);
            } else {
                composer.W(-1647812098);
            }
            composer.p(false);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ge0(i, 11);
        }
    }

    /**
     * Emits a full-width clickable row with a title, an optional subtitle, a value text and an
     * edit icon, plus an optional dialog. defaults marks omitted arguments: bit 0x2 makes subtitle
     * "", 0x10 makes placeholder null, 0x20 makes isError false and 0x100 makes keyboardOptions
     * gy1.e. These substitutions happen only when the body runs, and the restart lambda then
     * stores the resolved values.
     */
    public static final void EditableTextItem(String title, String subtitle, String value, String editValue,
            String placeholder, boolean isError, String dialogTitle, boolean showDialog, gy1 keyboardOptions,
            zg1 onValueChange, xg1 onClick, xg1 onDismiss, xg1 onConfirm, mi1 composer, int changed, int changed1,
            int defaults) {
        composer.Y(238456215);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int subtitleDefault = defaults & 2;
        String subtitleValue;
        // A defaulted argument gets both bits of its field (0x30 here) without the composer being
        // asked about it.
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            subtitleValue = subtitle;
        } else if ((changed & 0x30) == 0) {
            subtitleValue = subtitle;
            dirty |= composer.f(subtitle) ? 32 : 16;
        } else {
            subtitleValue = subtitle;
        }
        int notChanged = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(value) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(editValue) ? 2048 : 1024;
        }
        int placeholderDefault = defaults & 0x10;
        String placeholderValue;
        if (placeholderDefault != 0) {
            dirty |= 0x6000;
            placeholderValue = placeholder;
        } else if ((changed & 0x6000) == 0) {
            placeholderValue = placeholder;
            dirty |= composer.f(placeholder) ? 16384 : 8192;
        } else {
            placeholderValue = placeholder;
        }
        int errorDefault = defaults & 0x20;
        if (errorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.g(isError) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(dialogTitle) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.g(showDialog) ? 8388608 : 4194304;
        }
        int keyboardDefault = defaults & 0x100;
        int dirtyAll;
        if (keyboardDefault != 0) {
            dirtyAll = dirty | 0x6000000;
        } else {
            dirtyAll = dirty | (composer.f(keyboardOptions) ? 67108864 : 33554432);
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.h(onClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // Only onClick (0x6) and onConfirm (0x180) are checked into dirty1; the other callbacks in
        // changed1 contribute bits only if the caller set them.
        int dirty1All = (changed1 & 0x180) == 0 ? dirty1 | (composer.h(onConfirm) ? 256 : notChanged) : dirty1;
        gy1 keyboardValue;
        // 306783378 is 0x12492492, the mask 0x12492493 with bit 0 cleared, so the first test is
        // false only when every field of dirtyAll holds its lower code. The body is skipped only
        // if that holds and dirty1All, masked by 0x93, also equals 146.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1All & 0x93) != 146)) {
            subtitleValue = subtitleDefault != 0 ? "" : subtitleValue;
            if (placeholderDefault != 0) {
                placeholderValue = null;
            }
            if (errorDefault != 0) {
                isError = false;
            }
            gy1 keyboard = keyboardDefault != 0 ? gy1.e : keyboardOptions;
            g91 fillMaxWidth = hq3.a;
            // onClick's field is 4 only when the composer reported it, and that is when the
            // remembered click wrapper t2 is rebuilt.
            int clickChanged = (dirty1All & 0xe) == 4 ? 1 : 0;
            Object clickSlot = composer.L();
            if (clickChanged != 0 || clickSlot == xf0.a) {
                clickSlot = new t2(27, onClick);
                composer.h0(clickSlot);
            }
            fh2 clickableModifier = id.q(fillMaxWidth, false, null, (xg1) clickSlot, 15);
            xc2 boxPolicy = u10.d(oa0.d, false);
            long boxKey = composer.T;
            // Folds the 64-bit composer.T into an int the way Long.hashCode does, by XOR of the
            // high and low halves; for 0x100000002 that gives 1 ^ 2 = 3.
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            oy2 boxLocals = composer.l();
            fh2 boxModifier = hv1.A(composer, clickableModifier);
            rf0.Q.getClass();
            qg0 constructor = qf0.b;
            // composer.S chooses between creating the node with constructor and calling k0(). The
            // setters then run in the same order for every node in this method: measure policy,
            // locals, key hash followed by applyKeyHash, and modifier.
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            yh setMeasurePolicy = qf0.e;
            zf2.q(setMeasurePolicy, composer, boxPolicy);
            yh setLocals = qf0.d;
            zf2.q(setLocals, composer, boxLocals);
            Integer boxHashKey = boxHash;
            yh setKeyHash = qf0.f;
            zf2.q(setKeyHash, composer, boxHashKey);
            nc applyKeyHash = qf0.g;
            zf2.p(applyKeyHash, composer);
            yh setModifier = qf0.c;
            zf2.q(setModifier, composer, boxModifier);
            qz centerVertically = oa0.n;
            tc3 rowPolicy = sc3.a(gm0.b, centerVertically, composer, 48);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            oy2 rowLocals = composer.l();
            fh2 rowModifier = hv1.A(composer, fillMaxWidth);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, rowPolicy);
            zf2.q(setLocals, composer, rowLocals);
            xk0.v(rowHash, composer, setKeyHash, composer, applyKeyHash);
            zf2.q(setModifier, composer, rowModifier);
            ch2 base = ch2.a;
            fh2 textColumnModifier = gm0.z(base, 16.0F, 14.0F).f(new s02(1.0F, true));
            cc0 columnPolicy = ac0.a(gm0.d, oa0.p, composer, 0);
            long columnKey = composer.T;
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            oy2 columnLocals = composer.l();
            fh2 columnModifier = hv1.A(composer, textColumnModifier);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, columnPolicy);
            zf2.q(setLocals, composer, columnLocals);
            xk0.v(columnHash, composer, setKeyHash, composer, applyKeyHash);
            zf2.q(setModifier, composer, columnModifier);
            wt3 typography = w84.a;
            d24.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((u84) composer.j(typography)).h, composer,
                    dirtyAll & 0xe, 0, 131070);
            // The subtitle text is emitted only when ju3.Y returns false for it. Both branches
            // open a keyed group that the p(false) after them closes.
            if (!ju3.Y(subtitleValue)) {
                composer.W(35160198);
                y24 subtitleStyle = ((u84) composer.j(typography)).n;
                d24.b(subtitleValue, null, xa0.b(0.7F, ((lb0) composer.j(nb0.a)).q), 0L, null, 0L, null, 0L, 0, false, 0,
                        0, subtitleStyle, composer, dirtyAll >> 3 & 0xe, 0, 131066);
            } else {
                composer.W(32330859);
            }
            composer.p(false);
            // Closes the text column; the two p(true) calls after the icon close the row and then
            // the outer box, matching the three nodes opened above.
            composer.p(true);
            fh2 valueModifier = hq3.l(base, 0.0F, 220.0F, 1);
            y24 valueStyle = ((u84) composer.j(typography)).n;
            wt3 colorScheme = nb0.a;
            // value's flags take its field moved down (dirtyAll >> 6 & 0xe, from 0x180 to 0x6),
            // plus 0x30 for the modifier argument.
            d24.b(value, valueModifier, xa0.b(0.7F, ((lb0) composer.j(colorScheme)).q), 0L, null, 0L, null, 0L, 2,
                    false, 2, 0, valueStyle, composer, dirtyAll >> 6 & 0xe | 0x30, 24960, 110584);
            bo2.a(composer, hq3.k(base, 8.0F));
            fh2 iconModifier = hq3.g(base, 16.0F);
            pq1 editIcon = fc2.T;
            // The edit icon is built once and cached in fc2.T, so later passes reuse the same pq1
            // instead of rebuilding its path.
            if (editIcon == null) {
                oq1 iconBuilder = new oq1("Rounded.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = yb4.a;
                gs3 fill = new gs3(xa0.b);
                og1 path = new og1(12);
                path.C(3.0F, 17.46F);
                path.O(3.04F);
                path.s(0.0F, 0.28F, 0.22F, 0.5F, 0.5F, 0.5F);
                path.z(3.04F);
                path.s(0.13F, 0.0F, 0.26F, -0.05F, 0.35F, -0.15F);
                path.A(17.81F, 9.94F);
                path.B(-3.75F, -3.75F);
                path.A(3.15F, 17.1F);
                path.s(-0.1F, 0.1F, -0.15F, 0.22F, -0.15F, 0.36F);
                path.g();
                path.C(20.71F, 7.04F);
                path.s(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.B(-2.34F, -2.34F);
                path.s(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                path.B(-1.83F, 1.83F);
                path.B(3.75F, 3.75F);
                path.B(1.83F, -1.83F);
                path.g();
                oq1.a(iconBuilder, (ArrayList) path.b, fill);
                editIcon = iconBuilder.b();
                fc2.T = editIcon;
            }
            zp1.a(editIcon, null, iconModifier, xa0.b(0.7F, ((lb0) composer.j(colorScheme)).q), composer, 432, 0);
            bo2.a(composer, hq3.k(base, 12.0F));
            composer.p(true);
            composer.p(true);
            // The dialog is emitted only while showDialog is true. Its content lambda hd1 receives
            // editValue, onValueChange, isError, and the resolved keyboard options and
            // placeholder, while gd1 receives isError and onConfirm.
            if (showDialog) {
                composer.W(-24898126);
                ju0 dialogProperties = new ju0(false, false, 5);
                keyboardValue = keyboard;
                gm0.a(onDismiss, gm0.G(-715311574, new gd1(isError, onConfirm, 1, (byte) 0), composer), null,
                        gm0.G(820085096, new f9(onDismiss, 10, (byte) 0), composer),
                        gm0.G(-1939485530, new ph0(dialogTitle, 2), composer),
                        gm0.G(975696453, new hd1(editValue, onValueChange, isError, keyboardValue, placeholderValue), composer),
                        null, 0L, 0L, 0L, 0L, dialogProperties, composer, 1772598, 3072, 8084);
            } else {
                keyboardValue = keyboard;
                composer.W(-28691317);
            }
            composer.p(false);
        } else {
            composer.R();
            // When the body is skipped, the defaults were never applied, so the restart lambda
            // receives keyboardOptions, subtitle and placeholder exactly as given.
            keyboardValue = keyboardOptions;
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new s01(title, subtitleValue, value, editValue, placeholderValue, isError, dialogTitle,
                    showDialog, keyboardValue, onValueChange, onClick, onDismiss, onConfirm, changed, changed1, defaults);
        }
    }

    /**
     * Wires a PayViewModel's user and plan flows to UserDetails and to two optional dialogs. It
     * remembers the two show flags, a scroll state and a coroutine scope. It registers effects
     * keyed on user, on j94.a and on planUiState, and builds the click handlers UserDetails calls.
     * showLoginDialog and showRedeemDialog decide whether fc2.e and ValueInputField are emitted
     * after it.
     */
    public static final void UserPanel(PayViewModel payViewModel, mi1 composer, int i) {
        payViewModel.getClass();
        composer.Y(671609463);
        // Unlike the other composables here, payViewModel's field is always checked and OR-ed in,
        // so a caller-supplied field is combined with a fresh answer.
        int dirty = i | (composer.h(payViewModel) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            User user = (User) lm2.f(payViewModel.userState, composer).getValue();
            PlanUiState planUiState = (PlanUiState) lm2.f(payViewModel.planState, composer).getValue();
            Object loginDialogSlot = composer.L();
            rp2 empty = xf0.a;
            if (loginDialogSlot == empty) {
                loginDialogSlot = lm2.t(Boolean.FALSE);
                composer.h0(loginDialogSlot);
            }
            hk2 showLoginDialog = (hk2) loginDialogSlot;
            Object redeemDialogSlot = composer.L();
            if (redeemDialogSlot == empty) {
                redeemDialogSlot = lm2.t(Boolean.FALSE);
                composer.h0(redeemDialogSlot);
            }
            hk2 showRedeemDialog = (hk2) redeemDialogSlot;
            hh3 scrollState = hv1.C(composer);
            // The coroutine scope is created once from the composer and reused on every pass; the
            // purchase and redeem handlers capture it.
            Object scopeSlot = composer.L();
            if (scopeSlot == empty) {
                scopeSlot = ev4.x(composer);
                composer.h0(scopeSlot);
            }
            jl0 coroutineScope = (jl0) scopeSlot;
            boolean viewModelChanged = composer.h(payViewModel);
            Object userEffectSlot = composer.L();
            if (viewModelChanged || userEffectSlot == empty) {
                userEffectSlot = new c6(payViewModel, null, 1);
                composer.h0(userEffectSlot);
            }
            // Keyed on user, so this effect follows each new user value, while the next one is
            // keyed on the constant j94.a.
            ev4.p((nh1) userEffectSlot, composer, user);
            boolean eventChanged = composer.h(payViewModel) | composer.h(context);
            Object eventSlot = composer.L();
            if (eventChanged || eventSlot == empty) {
                eventSlot = new r5(payViewModel, context, null, 3);
                composer.h0(eventSlot);
            }
            nh1 eventEffect = (nh1) eventSlot;
            j94 unit = j94.a;
            ev4.p(eventEffect, composer, unit);
            boolean disposeChanged = composer.h(payViewModel) | composer.h(coroutineScope) | composer.h(context);
            Object disposeSlot = composer.L();
            if (disposeChanged || disposeSlot == empty) {
                disposeSlot = new m3(payViewModel, coroutineScope, context, 12);
                composer.h0(disposeSlot);
            }
            // ev4.h receives j94.a as its key and m3, which captures payViewModel, the scope and
            // context; the holder is rebuilt when composer.h reports any of the three.
            ev4.h(unit, (zg1) disposeSlot, composer);
            k7 planContract = new k7(3);
            Object planResultSlot = composer.L();
            if (planResultSlot == empty) {
                planResultSlot = new sn0(12);
                composer.h0(planResultSlot);
            }
            // The launcher from sa0.V is passed into the plan effect i3 together with
            // payViewModel, context and planUiState, and that effect is keyed on planUiState.
            eb2 currentPlanRFL = sa0.V(planContract, (zg1) planResultSlot, composer, 48);
            boolean planChanged = composer.h(payViewModel) | composer.h(currentPlanRFL) | composer.h(context)
                    | composer.h(planUiState);
            Object planEffectSlot = composer.L();
            if (planChanged || planEffectSlot == empty) {
                planEffectSlot = new i3(payViewModel, currentPlanRFL, context, planUiState, null, 10);
                composer.h0(planEffectSlot);
            }
            ev4.p((nh1) planEffectSlot, composer, planUiState);
            boolean selectChanged = composer.h(payViewModel);
            Object selectSlot = composer.L();
            if (selectChanged || selectSlot == empty) {
                selectSlot = new z5(payViewModel, 1);
                composer.h0(selectSlot);
            }
            zg1 onPlanSelected = (zg1) selectSlot;
            Object loginSlot = composer.L();
            if (loginSlot == empty) {
                loginSlot = new ad1(showLoginDialog, 4);
                composer.h0(loginSlot);
            }
            xg1 onLoginClick = (xg1) loginSlot;
            // The purchase handler f3 captures user, context, scope, view model and scroll state.
            // The redeem handler captures the same values except the view model, plus
            // showRedeemDialog. Each is rebuilt when one of its captured values is reported.
            boolean purchaseChanged = composer.h(user) | composer.h(context) | composer.h(coroutineScope)
                    | composer.f(scrollState) | composer.h(payViewModel);
            Object purchaseSlot = composer.L();
            if (purchaseChanged || purchaseSlot == empty) {
                purchaseSlot = new f3(user, context, coroutineScope, payViewModel, scrollState, 1);
                composer.h0(purchaseSlot);
            }
            xg1 onPurchaseClick = (xg1) purchaseSlot;
            boolean restoreChanged = composer.h(payViewModel);
            Object restoreSlot = composer.L();
            if (restoreChanged || restoreSlot == empty) {
                restoreSlot = new p5(payViewModel, 1);
                composer.h0(restoreSlot);
            }
            xg1 onRestoreClick = (xg1) restoreSlot;
            boolean redeemChanged = composer.h(user) | composer.h(context) | composer.h(coroutineScope)
                    | composer.f(scrollState);
            Object redeemSlot = composer.L();
            if (redeemChanged || redeemSlot == empty) {
                redeemSlot = new f3(user, context, coroutineScope, scrollState, showRedeemDialog);
                composer.h0(redeemSlot);
            }
            xg1 onRedeemClick = (xg1) redeemSlot;
            // 221184 is 0x36000, which presets the modifier field (0x6000) and the onLoginClick
            // field (0x30000) of UserDetails, so UserDetails asks the composer about neither.
            UserDetails(user, planUiState, scrollState, onPlanSelected, ch2.a, onLoginClick, onPurchaseClick,
                    onRestoreClick, onRedeemClick, composer, 221184);
            if ((Boolean) showLoginDialog.getValue()) {
                composer.W(1964121158);
                Object loginDismissSlot = composer.L();
                if (loginDismissSlot == empty) {
                    loginDismissSlot = new ad1(showLoginDialog, 5);
                    composer.h0(loginDismissSlot);
                }
                // dirty & 0xe forwards payViewModel's field, and 0x30 presets the field of the
                // dismiss callback, which is stored once.
                fc2.e(payViewModel, (xg1) loginDismissSlot, composer, dirty & 0xe | 0x30);
            } else {
                composer.W(1956108619);
            }
            composer.p(false);
            if ((Boolean) showRedeemDialog.getValue()) {
                composer.W(1964287535);
                Object redeemDismissSlot = composer.L();
                if (redeemDismissSlot == empty) {
                    redeemDismissSlot = new ad1(showRedeemDialog, 6);
                    composer.h0(redeemDismissSlot);
                }
                xg1 onRedeemDismiss = (xg1) redeemDismissSlot;
                Object redeemDoneSlot = composer.L();
                if (redeemDoneSlot == empty) {
                    redeemDoneSlot = new ad1(showRedeemDialog, 3);
                    composer.h0(redeemDoneSlot);
                }
                // 0x1b0 presets both callback fields (0x30 and 0x180), so ValueInputField skips
                // its composer checks for them. Its callback2 test also comes out false, since
                // 0x180 under 0x380 is not 256.
                ValueInputField(payViewModel, onRedeemDismiss, (xg1) redeemDoneSlot, composer, dirty & 0xe | 0x1b0);
            } else {
                composer.W(1956108619);
            }
            composer.p(false);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new x5(payViewModel, i, 1);
        }
    }

    /**
     * Lays out two nested columns: the outer one scrolls with scrollState, and the inner one is
     * limited by hq3.l(base, 0, 640, 1). It shows ev4.o for a non-null user, or xn4.d with
     * onLoginClick otherwise, then fixed sections. Last comes either one button or the plan list,
     * the purchase button and the restore and redeem actions.
     */
    public static final void UserDetails(User user, PlanUiState planUiState, hh3 scrollState, zg1 onPlanSelected,
            fh2 modifier, xg1 onLoginClick, xg1 onPurchaseClick, xg1 onRestoreClick, xg1 onRedeemClick, mi1 composer,
            int i) {
        composer.Y(241488325);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.h(user) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.h(planUiState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.f(scrollState) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.h(onPlanSelected) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.h(onLoginClick) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.h(onPurchaseClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composer.h(onRestoreClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            dirty |= composer.h(onRedeemClick) ? 67108864 : 33554432;
        }
        if (composer.O(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // T() and q() bracket the default-argument step. When bit 0 of i is set and
            // composer.y() is false, R() is called; this method has no defaults to apply in the
            // other case.
            composer.T();
            if ((i & 1) != 0 && !composer.y()) {
                composer.R();
            }
            composer.q();
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Plan currentPlan = planUiState.currentPlan;
            // isTrial is 1 only when a current plan exists and PlanKt.isTrial accepts it; it picks
            // between the two label resources of the purchase button.
            int isTrial = currentPlan != null && PlanKt.isTrial(currentPlan) ? 1 : 0;
            fh2 scrollModifier = hv1.D(gm0.A(modifier.f(hq3.c), 12.0F, 0.0F, 2), scrollState, true);
            pz centerHorizontally = oa0.q;
            l30 top = gm0.d;
            cc0 outerPolicy = ac0.a(top, centerHorizontally, composer, 48);
            long outerKey = composer.T;
            int outerHash = (int) (outerKey ^ outerKey >>> 32);
            oy2 outerLocals = composer.l();
            fh2 outerModifier = hv1.A(composer, scrollModifier);
            rf0.Q.getClass();
            qg0 constructor = qf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            yh setMeasurePolicy = qf0.e;
            zf2.q(setMeasurePolicy, composer, outerPolicy);
            yh setLocals = qf0.d;
            zf2.q(setLocals, composer, outerLocals);
            Integer outerHashKey = outerHash;
            yh setKeyHash = qf0.f;
            zf2.q(setKeyHash, composer, outerHashKey);
            nc applyKeyHash = qf0.g;
            zf2.p(applyKeyHash, composer);
            yh setModifier = qf0.c;
            zf2.q(setModifier, composer, outerModifier);
            ((cq3) composer.j(gq3.a)).getClass();
            ch2 base = ch2.a;
            fh2 contentWidth = hq3.l(base, 0.0F, 640.0F, 1);
            cc0 innerPolicy = ac0.a(top, oa0.p, composer, 0);
            long innerKey = composer.T;
            int innerHash = (int) (innerKey ^ innerKey >>> 32);
            oy2 innerLocals = composer.l();
            fh2 innerModifier = hv1.A(composer, contentWidth);
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            zf2.q(setMeasurePolicy, composer, innerPolicy);
            zf2.q(setLocals, composer, innerLocals);
            xk0.v(innerHash, composer, setKeyHash, composer, applyKeyHash);
            zf2.q(setModifier, composer, innerModifier);
            bo2.a(composer, hq3.c(modifier, 16.0F));
            if (user != null) {
                composer.W(-1686900556);
                ev4.o(user, composer, dirty & 0xe);
                composer.p(false);
            } else {
                composer.W(-1686833565);
                // Shifting right 15 moves onLoginClick's field (0x30000) down to 0x6, the first
                // field of xn4.d.
                xn4.d(onLoginClick, composer, dirty >> 15 & 0xe, 0);
                composer.p(false);
            }
            bo2.a(composer, hq3.c(base, 16.0F));
            om4.j(0, composer);
            bo2.a(composer, hq3.c(base, 16.0F));
            up0.E(0, composer);
            bo2.a(composer, hq3.c(base, 16.0F));
            // The single-button path needs a non-null user for which isVip() is true and
            // UserKt.isTrialVip is false. A null user, a non-VIP or a trial VIP gets the plan
            // path.
            if (user != null && (user.isVip() && !UserKt.isTrialVip(user))) {
                composer.W(-1686455427);
                o30 buttonColors = o30.a(p30.a(composer), ((lb0) composer.j(nb0.a)).a, 0L, 14);
                g91 fillMaxWidth = hq3.a;
                boolean contextChanged = composer.h(context);
                Object clickSlot = composer.L();
                if (contextChanged || clickSlot == xf0.a) {
                    clickSlot = new q0(context, 21);
                    composer.h0(clickSlot);
                }
                g10.c((xg1) clickSlot, fillMaxWidth, false, null, buttonColors, null, null, g10.j, composer, 805306416, 492);
                composer.p(false);
            } else {
                composer.W(-1685872131);
                List planItems = planUiState.planItems;
                // Shifting left 3 moves onPlanSelected's field (0xc00) to 0x6000, inside the
                // 0xe000 field of the fifth argument, where onPlanSelected is passed.
                ht4.l(planUiState.plans, planUiState.selectedPlan, planItems, planUiState.currentPlan, onPlanSelected,
                        composer, dirty << 3 & 0xe000);
                bo2.a(composer, hq3.c(base, 16.0F));
                up0.D(0, composer);
                bo2.a(composer, hq3.c(base, 16.0F));
                int labelKey;
                int labelRes;
                if (isTrial != 0) {
                    labelKey = 1054012341;
                    labelRes = 2131689914;
                } else {
                    labelKey = 1054013685;
                    labelRes = 2131689596;
                }
                // Shifting right 6 moves onPurchaseClick's field (0x180000) to 0x6000, the fifth
                // argument's field, matching where onPurchaseClick is passed.
                up0.C(ow0.L(composer, labelKey, labelRes, composer, false), planUiState.plans, planUiState.purchasing,
                        planUiState.selectedPlan, onPurchaseClick, composer, dirty >> 6 & 0xe000, 0);
                bo2.a(composer, hq3.c(base, 16.0F));
                // After the shift by 18, onRestoreClick's field (0xc00000) lands at 0x30 and
                // onRedeemClick's (0x6000000) at 0x180; the 6 sets the lowest field outright.
                int actionFlags = dirty >> 18;
                up0.s(onRestoreClick, onRedeemClick, composer, actionFlags & 0x380 | (actionFlags & 0x70 | 6));
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ij1(user, planUiState, scrollState, onPlanSelected, modifier, onLoginClick,
                    onPurchaseClick, onRestoreClick, onRedeemClick, i);
        }
    }

    /**
     * Emits a 25 by 25 element from the given modifier, with an rg built from onClick and
     * messageType attached through hv1.r. Only shape's field honours bits the caller set; onClick
     * and messageType are always checked.
     */
    public static final void CircleBackground(fh2 shape, xg1 onClick, boolean messageType, mi1 composer, int i) {
        composer.Y(2111672474);
        int dirty = ((i & 6) == 0 ? (composer.f(shape) ? 4 : 2) | i : i) | (composer.h(onClick) ? 32 : 16)
                | (composer.g(messageType) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            qk3 selectionColors = qj3.a;
            bo2.a(composer, hv1.r(hq3.h(shape, 25.0F, 25.0F), new rg(onClick, messageType)));
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new cf4(shape, onClick, messageType, i);
        }
    }

    /**
     * i2 marks omitted arguments: bit 1 makes isLTR false and bit 2 makes isFull false, so an i2
     * of 3 draws with both false. A border of width 2 is built only when isLTR is true, and isFull
     * goes to the content lambda k34.
     */
    public static final void ProgressIndicator(boolean isLTR, boolean isFull, mi1 composer, int i, int i2) {
        composer.Y(-1129863652);
        int ltrDefault = i2 & 1;
        int dirty;
        if (ltrDefault != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = (composer.g(isLTR) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        int fullDefault = i2 & 2;
        int dirtyAll;
        if (fullDefault != 0) {
            dirtyAll = dirty | 0x30;
        } else {
            dirtyAll = dirty | (composer.g(isFull) ? 32 : 16);
        }
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            if (ltrDefault != 0) {
                isLTR = false;
            }
            if (fullDefault != 0) {
                isFull = false;
            }
            wt3 colorScheme = nb0.a;
            long containerColor = ((lb0) composer.j(colorScheme)).F;
            lc3 mainShape = mc3.a(8.0F);
            v00 border;
            if (isLTR) {
                composer.W(827763900);
                border = sa0.e(2.0F, ((lb0) composer.j(colorScheme)).c);
                composer.p(false);
            } else {
                composer.W(-109024543);
                composer.p(false);
                border = null;
            }
            uw3.a(null, mainShape, containerColor, 0L, 0.0F, 0.0F, border,
                    gm0.G(-1645381215, new k34((byte) 0, 0, isFull), composer), composer, 12582912, 57);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // The restart lambda receives the resolved isLTR and isFull only when the body ran; a
            // skipped pass keeps the arguments as given.
            endRestartGroup.d = new l34(i, i2, isLTR, isFull);
        }
    }

    /**
     * Emits a column whose modifier chain passes the first argument to id.q, then invokes options
     * with the composer and 6 as the column's content. Whatever its name says, disabled is the
     * value handed to id.q. It is the only argument checked for changes, and options is never
     * compared.
     */
    public static final void TitledCard(xg1 disabled, nh1 options, mi1 composer, int i) {
        composer.Y(-256515757);
        int dirty = (composer.h(disabled) ? 4 : 2) | i;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            pz centerHorizontally = oa0.q;
            long surfaceColor = xa0.f;
            lc3 cardShape = mc3.a(12.0F);
            fh2 cardModifier = gm0.y(id.q(hv1.p(z81.v(ch2.a, surfaceColor, cardShape), mc3.a(12.0F)), false, null,
                    disabled, 15), 8.0F);
            cc0 columnPolicy = ac0.a(gm0.d, centerHorizontally, composer, 48);
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            oy2 localMap = composer.l();
            fh2 materialized = hv1.A(composer, cardModifier);
            rf0.Q.getClass();
            qg0 constructor = qf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            zf2.q(qf0.e, composer, columnPolicy);
            zf2.q(qf0.d, composer, localMap);
            Integer num = compositeKeyHash;
            zf2.q(qf0.f, composer, num);
            zf2.p(qf0.g, composer);
            zf2.q(qf0.c, composer, materialized);
            // options runs inside the column node opened above and before p(true) closes it, so
            // anything it emits becomes the column's children.
            options.invoke(composer, 6);
            composer.p(true);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new n42(i, 9, disabled, options);
        }
    }

    /**
     * Shows three TitledCard entries in a row, spaced by 20, built from the current ThemeMode and
     * the system night flag. Each card gets an m34 over onSelect with index 0, 1 or 2, so the
     * cards differ only in that index and in their content lambdas.
     */
    public static final void ThemeSelector(int i, mi1 composer) {
        composer.Y(456097789);
        if (composer.O(i & 1, i != 0)) {
            AccessSettingManager settings = AccessSettingManager.INSTANCE;
            ThemeMode currentMode = (ThemeMode) lm2.f((kt3) AccessSettingManager.themeModeState.getValue(), composer).getValue();
            boolean isSystemNight = (Boolean) lm2.f(AccessSettingManager.getSystemNightFlow(), composer).getValue();
            // Keying on ordinal compares the mode as an int, and onSelect is rebuilt only when
            // that int changes.
            boolean modeChanged = composer.d(currentMode.ordinal());
            Object selectSlot = composer.L();
            rp2 empty = xf0.a;
            if (modeChanged || selectSlot == empty) {
                selectSlot = new tg2(24, currentMode);
                composer.h0(selectSlot);
            }
            zg1 onSelect = (zg1) selectSlot;
            fh2 rowModifier = gm0.A(hq3.a, 0.0F, 16.0F, 1);
            tc3 rowPolicy = sc3.a(gm0.f, oa0.m, composer, 6);
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            oy2 localMap = composer.l();
            fh2 materialized = hv1.A(composer, rowModifier);
            rf0.Q.getClass();
            qg0 constructor = qf0.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            zf2.q(qf0.e, composer, rowPolicy);
            zf2.q(qf0.d, composer, localMap);
            Integer num = compositeKeyHash;
            zf2.q(qf0.f, composer, num);
            zf2.p(qf0.g, composer);
            zf2.q(qf0.c, composer, materialized);
            boolean firstChanged = composer.f(onSelect);
            Object firstSlot = composer.L();
            if (firstChanged || firstSlot == empty) {
                firstSlot = new m34(onSelect, 0);
                composer.h0(firstSlot);
            }
            // 48 presets the options field (0x30) of TitledCard, so only the click wrapper is
            // checked there.
            TitledCard((xg1) firstSlot, gm0.G(465337968, new i34(currentMode, isSystemNight, 1), composer), composer, 48);
            ch2 base = ch2.a;
            bo2.a(composer, hq3.k(base, 20.0F));
            boolean secondChanged = composer.f(onSelect);
            Object secondSlot = composer.L();
            if (secondChanged || secondSlot == empty) {
                secondSlot = new m34(onSelect, 1);
                composer.h0(secondSlot);
            }
            TitledCard((xg1) secondSlot, gm0.G(767180633, new j34(currentMode, 1), composer), composer, 48);
            bo2.a(composer, hq3.k(base, 20.0F));
            boolean thirdChanged = composer.f(onSelect);
            Object thirdSlot = composer.L();
            if (thirdChanged || thirdSlot == empty) {
                thirdSlot = new m34(onSelect, 2);
                composer.h0(thirdSlot);
            }
            TitledCard((xg1) thirdSlot, gm0.G(1714347576, new i34(currentMode, isSystemNight, 2), composer), composer, 48);
            composer.p(true);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new gh3(i, 9);
        }
    }

    /**
     * Remembers an ll1 built from anchor and tipId and passes it to fg.a, together with a new b23
     * and the shape lambda as content. Bit 8 of i chooses whether tipId is checked with composer.h
     * (bit set) or with composer.f.
     */
    public static final void TooltipWrapper(mq2 tipId, ga anchor, ee0 shape, mi1 composer, int i) {
        composer.Y(-1090171650);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? composer.f(tipId) : composer.h(tipId)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.f(anchor) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.h(shape) ? 256 : 128;
        }
        int changedFlag = 1;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // The provider is rebuilt when anchor's field is 32, when tipId's field is 4, or when
            // bit 8 is set and composer.f(tipId) reports it.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.f(tipId)) ? 0 : changedFlag);
            Object providerSlot = composer.L();
            if (invalid != 0 || providerSlot == xf0.a) {
                providerSlot = new ll1(anchor, tipId);
                composer.h0(providerSlot);
            }
            // Shifting shape's field (0x180) left 3 puts it at 0xc00, in the 0x1c00 field of
            // fg.a's fourth argument. 0x180 presets the third argument, the b23 created fresh on
            // each pass.
            fg.a((ll1) providerSlot, null, new b23(false, hi3.Inherit, false, 0), shape, composer,
                    dirty << 3 & 0x1c00 | 0x180, 2);
        } else {
            composer.R();
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new mg(i, 0, tipId, anchor, shape);
        }
    }

    /**
     * Chooses a horizontal alignment from the handle side, the screen direction and checked. It
     * remembers an og over identifier, isStartHandle and that choice, and hands everything to
     * TooltipWrapper through a kj1 content lambda. size is replaced by a fixed constant whenever
     * default arguments are applied.
     */
    public static final void DirectionalIconBox(mq2 identifier, boolean isStartHandle, aa3 screenDirection,
            boolean checked, long size, float extent, ax3 visible, mi1 composer, int i) {
        composer.Y(-466280168);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (((i & 8) == 0 ? composer.f(identifier) : composer.h(identifier)) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.g(isStartHandle) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.d(screenDirection.ordinal()) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.g(checked) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            // size is never compared: its field is always set to 0x2000, and the 0xe000 field is
            // cleared again after the default step.
            dirty |= 0x2000;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composer.f(visible) ? 1048576 : 524288;
        }
        long sizeValue;
        // 533650 is 0x82492, the mask 0x82493 with bit 0 cleared. It covers identifier,
        // isStartHandle, screenDirection, checked, size and visible, so only those fields decide
        // whether the body runs.
        if (composer.O(dirty & 1, (0x82493 & dirty) != 533650)) {
            composer.T();
            int dirtyAfterDefaults;
            if ((i & 1) != 0 && !composer.y()) {
                composer.R();
                dirtyAfterDefaults = dirty & ~0xe000;
            } else {
                dirtyAfterDefaults = dirty & ~0xe000;
                size = 9205357640488583168L;
            }
            composer.q();
            aa3 rtl = aa3.Rtl;
            aa3 ltr = aa3.Ltr;
            boolean isPositiveDirection;
            // A start handle gets the positive direction for Ltr when unchecked or Rtl when
            // checked, and an end handle gets the opposite. So Ltr and unchecked gives true for a
            // start handle and false for an end handle, selecting g10.b or g10.a below.
            if (isStartHandle) {
                qk3 selectionColors = qj3.a;
                isPositiveDirection = screenDirection == ltr && !checked || screenDirection == rtl && checked;
            } else {
                qk3 selectionColors = qj3.a;
                if (screenDirection == ltr && !checked || screenDirection == rtl && checked) {
                    isPositiveDirection = false;
                } else {
                    isPositiveDirection = true;
                }
            }
            oz horizontalAlignment = isPositiveDirection ? g10.b : g10.a;
            int identifierFlags = dirtyAfterDefaults & 0xe;
            // The og is rebuilt when identifier's field is 4 (or bit 8 is set and composer.h
            // reports it), when isStartHandle's field is 32, or when composer.g reports the
            // computed direction.
            boolean invalid = (identifierFlags == 4 || (dirtyAfterDefaults & 8) != 0 && composer.h(identifier))
                    | (dirtyAfterDefaults & 0x70) == 32 | composer.g(isPositiveDirection);
            Object semanticsSlot = composer.L();
            if (invalid || semanticsSlot == xf0.a) {
                semanticsSlot = new og(identifier, isStartHandle, isPositiveDirection);
                composer.h0(semanticsSlot);
            }
            fh2 clickable = fk3.a(visible, false, (zg1) semanticsSlot);
            nd4 viewConfiguration = (nd4) composer.j(rg0.t);
            sizeValue = size;
            // identifierFlags forwards identifier's field as TooltipWrapper's first field, and
            // 0x180 presets the field of the content lambda.
            TooltipWrapper(identifier, horizontalAlignment,
                    gm0.G(1365123137, new kj1(viewConfiguration, sizeValue, isPositiveDirection, clickable, identifier), composer),
                    composer, identifierFlags | 0x180);
        } else {
            composer.R();
            sizeValue = size;
        }
        t73 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new pg(identifier, isStartHandle, screenDirection, checked, sizeValue, extent, visible, i);
        }
    }

    // Adds an integer offset to a float offset, both packed as two 32-bit halves
    public static final long addPackedOffsets(long position, long offset) {
        // The offset halves are read as ints, so a low half of 0xFFFFFFFF counts as -1. Position
        // (1.5f, 2.25f) plus offset (3, -1) gives (4.5f, 1.25f), packed back as float bits in the
        // same layout.
        float left = Float.intBitsToFloat((int) (position >> 32)) + (int) (offset >> 32);
        float top = Float.intBitsToFloat((int) (position & 4294967295L)) + (int) (offset & 4294967295L);
        return (((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(top)) & 4294967295L);
    }

    /**
     * When apparentSize is at least realSize, Rtl returns 0 and Ltr returns realSize -
     * apparentSize, which is zero or negative. Otherwise, with realSize 100 and apparentSize 30,
     * Ltr maps offset 50 to 20 and offset 10 to 10, while Rtl maps 50 to 50 and 80 to 50. With
     * apparentSize 60 and offset 50, Ltr returns 0 and Rtl returns 40.
     */
    public static final int clampOffset(int realOffset, int apparentSize, int realSize, boolean isRtl) {
        if (apparentSize >= realSize) {
            if (isRtl) {
                return 0;
            }
            return realSize - apparentSize;
        }
        if (!isRtl ? apparentSize <= realOffset : realSize - apparentSize > realOffset) {
            if (!isRtl) {
                return realOffset - apparentSize;
            }
        } else {
            if (isRtl ? apparentSize > realOffset : realSize - apparentSize <= realOffset) {
                if (!isRtl) {
                    return 0;
                }
                return realSize - apparentSize;
            }
            if (isRtl) {
                return realOffset - apparentSize;
            }
        }
        return realOffset;
    }

    // Finds the nearest ancestor d20 node and lets it handle the node's bounds
    public static final Object visitNearestTarget(rs0 node, xg1 block, bk0 continuation) {
        // Nothing is visited and j94.a is returned when ((eh2) node).a.n is false; the qs1.b call
        // inside repeats that check.
        if (((eh2) node).a.n) {
            eh2 modifierNode = (eh2) node;
            if (!modifierNode.a.n) {
                qs1.b("visitAncestors called on an unattached node");
            }
            // The search starts at the node's e link and walks e links outward. It then moves to
            // each parent from layoutNode.u() and restarts at that node's F.f. A node's own scan
            // runs only when the d field of layoutNode.F.g has bit 0x80000.
            eh2 current = modifierNode.a.e;
            e02 layoutNode = oc0.V(node);
            while (true) {
                eh2 found = null;
                search: {
                    if (layoutNode != null) {
                        if ((((eh2) layoutNode.F.g).d & 0x80000) != 0) {
                            for (; current != null; current = current.e) {
                                // A node with bit 0x80000 in c is examined, and a d20 ends the
                                // search. An ss0 is opened through its p and f chain: a single
                                // matching child is followed directly, and several are pushed onto
                                // a kk2 over a 16-slot array that oc0.j pops from.
                                if ((current.c & 0x80000) != 0) {
                                    found = current;
                                    kk2 stack = null;
                                    while (found != null) {
                                        if (found instanceof d20) {
                                            break search;
                                        }
                                        if ((found.c & 0x80000) != 0 && found instanceof ss0) {
                                            eh2 child = ((ss0) found).p;
                                            int count = 0;
                                            for (; child != null; child = child.f) {
                                                if ((child.c & 0x80000) != 0) {
                                                    if (++count == 1) {
                                                        found = child;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new kk2(new eh2[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.b(found);
                                                            found = null;
                                                        }
                                                        stack.b(child);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = oc0.j(stack);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.u();
                        if (layoutNode != null) {
                            eu nodes = layoutNode.F;
                            if (nodes != null) {
                                current = (by3) nodes.f;
                                continue;
                            }
                        }
                        current = null;
                        continue;
                    }
                }
                // Only the first d20 found is used; found stays null, and the loop ends, when the
                // walk passes the root without a match.
                d20 target = (d20) found;
                if (target == null) {
                    break;
                }
                ao2 bounds = oc0.U(node);
                // The d20 receives node's bounds from oc0.U and an lc wrapping block with those
                // bounds. A COROUTINE_SUSPENDED result is returned unchanged, and any other result
                // ends in j94.a.
                Object result = target.Y(bounds, new lc(block, 2, bounds), continuation);
                if (result == kl0.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
        }
        return j94.a;
    }

    /**
     * Draws into a square bitmap kept in hd2.w, with its canvas in hd2.x and a shared v50 in
     * hd2.y, all reused across calls. A cached bitmap at least kernelSize wide and high is reused.
     * Otherwise a new one replaces it.
     */
    public static final re obtainBlurCanvas(g40 drawContext, float radius) {
        // The int cast binds before the multiply, so ceil is taken before doubling: radius 3.2
        // gives 4 * 2 = 8, not ceil(6.4) = 7.
        int kernelSize = (int) (float) Math.ceil(radius) * 2;
        re bitmap = hd2.w;
        xb canvas = hd2.x;
        v50 canvasScope = hd2.y;
        reuse: {
            if (bitmap != null && canvas != null) {
                Bitmap cached = bitmap.a;
                if (kernelSize <= cached.getWidth() && kernelSize <= cached.getHeight()) {
                    break reuse;
                }
            }
            bitmap = ep0.f(kernelSize, kernelSize, 1);
            hd2.w = bitmap;
            canvas = hv1.d(bitmap);
            hd2.x = canvas;
        }
        if (canvasScope == null) {
            canvasScope = new v50();
            hd2.y = canvasScope;
        }
        u50 drawScope = canvasScope.a;
        oz1 layoutDirection = drawContext.a.getLayoutDirection();
        Bitmap target = bitmap.a;
        float width = target.getWidth();
        float height = target.getHeight();
        // size comes from the bitmap's actual dimensions, which can exceed kernelSize when a
        // larger cached bitmap was reused.
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        // The draw scope's four fields are saved here and restored after drawing, so the shared
        // v50 is left as it was found.
        ot0 previousDensity = drawScope.a;
        oz1 previousLayoutDirection = drawScope.b;
        t50 previousCanvas = drawScope.c;
        long previousSize = drawScope.d;
        drawScope.a = drawContext;
        drawScope.b = layoutDirection;
        drawScope.c = canvas;
        drawScope.d = size;
        // Drawing happens between canvas.k() and canvas.i(): first a fill of the whole size with
        // xa0.b, then two draws in one color bounded by radius in both directions.
        canvas.k();
        ow0.x(canvasScope, xa0.b, 0L, canvasScope.b.Q(), 0.0F, 58);
        ow0.x(canvasScope, om4.d(4278190080L), 0L,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, 0.0F, 120);
        ow0.r(canvasScope, om4.d(4278190080L), radius,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 120);
        canvas.i();
        drawScope.a = previousDensity;
        drawScope.b = previousLayoutDirection;
        drawScope.c = previousCanvas;
        drawScope.d = previousSize;
        return bitmap;
    }

    /**
     * Matches the id2.d pattern at the start of the string and lowercases the type with Locale.US,
     * so the result does not depend on the device locale. Parameter names and values are then
     * matched one after another with id2.e. A string the type pattern cannot match at its start
     * goes to mp0.e, and null is returned.
     */
    public static id2 parseMimeType(String mimeType) {
        mimeType.getClass();
        Matcher typeMatcher = id2.d.matcher(mimeType);
        if (typeMatcher.lookingAt()) {
            String type = typeMatcher.group(1);
            type.getClass();
            Locale locale = Locale.US;
            locale.getClass();
            String type2 = type.toLowerCase(locale);
            type2.getClass();
            String subtype = typeMatcher.group(2);
            subtype.getClass();
            subtype.toLowerCase(locale).getClass();
            ArrayList parameterNamesAndValues = new ArrayList<>();
            Matcher parameterMatcher = id2.e.matcher(mimeType);
            int position = typeMatcher.end();
            // Each parameter match must start exactly where the previous one ended; any gap throws
            // IllegalArgumentException quoting the unparsed remainder.
            while (position < mimeType.length()) {
                parameterMatcher.region(position, mimeType.length());
                if (!parameterMatcher.lookingAt()) {
                    String message = "Parameter is not formatted correctly: \"" + mimeType.substring(position) + "\" for: \""
                            + mimeType + "\"";
                    throw new IllegalArgumentException(message.toString());
                }
                String name = parameterMatcher.group(1);
                // A match without a name consumes its text but stores nothing, which keeps names
                // and values paired in the list.
                if (name == null) {
                    position = parameterMatcher.end();
                    continue;
                }
                String token = parameterMatcher.group(2);
                // A token from group 2 is used as it is unless qu3.L and qu3.F both accept it with
                // a single quote and it is longer than 2 characters. Then its first and last
                // characters are removed, so a 7-character token becomes 5. Without group 2, the
                // value comes from group 3.
                if (token == null) {
                    token = parameterMatcher.group(3);
                } else if (qu3.L(token, "'", false) && qu3.F(token, "'", false) && token.length() > 2) {
                    token = token.substring(1, token.length() - 1);
                }
                // Names and values alternate, so in the array passed to id2 entry 2k is a name and
                // entry 2k+1 is its value.
                parameterNamesAndValues.add(name);
                parameterNamesAndValues.add(token);
                position = parameterMatcher.end();
            }
            return new id2(mimeType, type2, (String[]) parameterNamesAndValues.toArray(new String[0]));
        }
        mp0.e(mimeType, "No subtype found for: \"");
        return null;
    }

    /**
     * Builds the path once and caches it in cachedArrowBackIcon; the eighth builder argument is
     * true here, where getCheckCircleIcon passes false.
     */
    public static final pq1 getArrowBackIcon() {
        pq1 it = cachedArrowBackIcon;
        if (it != null) {
            return it;
        }
        oq1 builder = new oq1("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int defaultFillType = yb4.a;
        gs3 solidColor = new gs3(xa0.b);
        og1 path = new og1(12);
        path.C(20.0f, 11.0f);
        path.y(7.83f);
        path.B(5.59f, -5.59f);
        path.A(12.0f, 4.0f);
        path.B(-8.0f, 8.0f);
        path.B(8.0f, 8.0f);
        path.B(1.41f, -1.41f);
        path.A(7.83f, 13.0f);
        path.y(20.0f);
        path.O(-2.0f);
        path.g();
        oq1.a(builder, (ArrayList) path.b, solidColor);
        pq1 icon = builder.b();
        cachedArrowBackIcon = icon;
        return icon;
    }

    /**
     * Uses the same lazy cache as getArrowBackIcon, stored in cachedCheckCircleIcon; the path is
     * made of two closed subpaths.
     */
    public static final pq1 getCheckCircleIcon() {
        pq1 it = cachedCheckCircleIcon;
        if (it != null) {
            return it;
        }
        oq1 builder = new oq1("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = yb4.a;
        gs3 solidColor = new gs3(xa0.b);
        og1 path = new og1(12);
        path.C(12.0f, 2.0f);
        path.q(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.G(4.48f, 10.0f, 10.0f, 10.0f);
        path.G(10.0f, -4.48f, 10.0f, -10.0f);
        path.F(17.52f, 2.0f, 12.0f, 2.0f);
        path.g();
        path.C(10.0f, 17.0f);
        path.B(-5.0f, -5.0f);
        path.B(1.41f, -1.41f);
        path.A(10.0f, 14.17f);
        path.B(7.59f, -7.59f);
        path.A(19.0f, 8.0f);
        path.B(-9.0f, 9.0f);
        path.g();
        oq1.a(builder, (ArrayList) path.b, solidColor);
        pq1 icon = builder.b();
        cachedCheckCircleIcon = icon;
        return icon;
    }

    /**
     * Resolves the color against the context's current theme before om4.c converts the ARGB int;
     * an unknown colorRes makes getColor throw Resources.NotFoundException.
     */
    public static long resolveColor(Context context, int colorRes) {
        return om4.c(context.getResources().getColor(colorRes, context.getTheme()));
    }

    /**
     * Appends one xm2 holding connection and dispatcher after the elements already in modifier.
     */
    public static final fh2 nestedScroll(fh2 modifier, tm2 connection, wm2 dispatcher) {
        return modifier.f(new xm2(connection, dispatcher));
    }

    /**
     * When the provider authority, package and query attributes are all present, the result is a
     * ge1. It holds a wd1 request, an optional fallback request, a fetch strategy (default 1), a
     * timeout (default 500) and a system family name, and all children are ignored. Otherwise each
     * font child becomes an fe1 inside an ee1, and null is returned when no font child exists.
     */
    public static de1 parseFontFamily(XmlResourceParser parser, Resources res) throws IOException, XmlPullParserException {
        int eventType;
        do {
            eventType = parser.next();
        } while (eventType != 2 && eventType != 1);
        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        wd1 noFallback = null;
        // require throws XmlPullParserException unless the parser is on a start tag named
        // font-family.
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = res.obtainAttributes(Xml.asAttributeSet(parser), R$styleable.FontFamily);
            String authority = array.getString(R$styleable.FontFamily_fontProviderAuthority);
            String providerPackage = array.getString(R$styleable.FontFamily_fontProviderPackage);
            String query = array.getString(R$styleable.FontFamily_fontProviderQuery);
            String fallbackQuery = array.getString(R$styleable.FontFamily_fontProviderFallbackQuery);
            int certsId = array.getResourceId(R$styleable.FontFamily_fontProviderCerts, 0);
            int strategy = array.getInteger(R$styleable.FontFamily_fontProviderFetchStrategy, 1);
            int timeoutMs = array.getInteger(R$styleable.FontFamily_fontProviderFetchTimeout, 500);
            String systemFontFamilyName = array.getString(R$styleable.FontFamily_fontProviderSystemFontFamily);
            array.recycle();
            // All three of authority, package and query are needed for the provider form; if any
            // one is missing, the font children are parsed instead, even when the others are set.
            if (authority != null && providerPackage != null && query != null) {
                // Child elements of a provider family are skipped, so any font entries listed
                // inside it are ignored.
                while (parser.next() != 3) {
                    skipElement(parser);
                }
                List certs = loadBase64Arrays(res, certsId);
                // The fallback request reuses authority, package and certificates and differs only
                // in its query; without fallbackQuery it is null.
                wd1 fallback = fallbackQuery != null ? new wd1(authority, providerPackage, fallbackQuery, certs) : noFallback;
                return new ge1(new wd1(authority, providerPackage, query, certs), fallback, strategy, timeoutMs,
                        systemFontFamilyName);
            }
            ArrayList fonts = new ArrayList<>();
            while (parser.next() != 3) {
                // Text and other events that are not start tags, found between children, are
                // passed over.
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray array2 = res.obtainAttributes(Xml.asAttributeSet(parser), R$styleable.FontFamilyFont);
                    int weightAttr = R$styleable.FontFamilyFont_fontWeight;
                    // Each attribute prefers the unprefixed version and falls back to the android:
                    // one only when the first is absent, so a resource that sets both uses the
                    // unprefixed value.
                    if (!array2.hasValue(weightAttr)) {
                        weightAttr = R$styleable.FontFamilyFont_android_fontWeight;
                    }
                    // Missing attributes give weight 400 and ttcIndex 0, and italic is true only
                    // when the style value equals exactly 1.
                    int weight = array2.getInt(weightAttr, 400);
                    int styleAttr = R$styleable.FontFamilyFont_fontStyle;
                    if (!array2.hasValue(styleAttr)) {
                        styleAttr = R$styleable.FontFamilyFont_android_fontStyle;
                    }
                    boolean italic = 1 == array2.getInt(styleAttr, 0);
                    int ttcIndexAttr = R$styleable.FontFamilyFont_ttcIndex;
                    if (!array2.hasValue(ttcIndexAttr)) {
                        ttcIndexAttr = R$styleable.FontFamilyFont_android_ttcIndex;
                    }
                    int variationSettingsAttr = R$styleable.FontFamilyFont_fontVariationSettings;
                    if (!array2.hasValue(variationSettingsAttr)) {
                        variationSettingsAttr = R$styleable.FontFamilyFont_android_fontVariationSettings;
                    }
                    String variationSettings = array2.getString(variationSettingsAttr);
                    int ttcIndex = array2.getInt(ttcIndexAttr, 0);
                    int fontAttr = R$styleable.FontFamilyFont_font;
                    if (!array2.hasValue(fontAttr)) {
                        fontAttr = R$styleable.FontFamilyFont_android_font;
                    }
                    int resourceId = array2.getResourceId(fontAttr, 0);
                    // The resource id and the string form are read from the same attribute, and
                    // both are stored in the fe1.
                    String fileName = array2.getString(fontAttr);
                    array2.recycle();
                    while (parser.next() != 3) {
                        skipElement(parser);
                    }
                    fonts.add(new fe1(weight, ttcIndex, resourceId, fileName, variationSettings, italic));
                    continue;
                }
                // Children other than font are skipped whole, nested content included.
                skipElement(parser);
            }
            // A family with no font children yields null rather than an ee1 holding an empty
            // array.
            if (fonts.isEmpty()) {
                return null;
            }
            return new ee1((fe1[]) fonts.toArray(new fe1[0]));
        }
        skipElement(parser);
        return null;
    }
}
