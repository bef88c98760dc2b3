/*
 * Maps one argument to a result using one of 30 behaviours picked by classId. These include reads
 * and deletions on the access_setting table through a SessionOpener, composable list and grid item
 * registration, layout and position arithmetic, a device-style choice, and recording a chat text
 * message. Many branches only null-check their argument and return Unit. Any throwable, including
 * checked ones, is rethrown unchanged through rethrow.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.preference.Album;

import java.util.ArrayList;

public final class MixedActionFunction implements Mapper {
    /**
     * Selects the branch in map; values outside 0 to 28 take the default branch.
     */
    public final int classId;

    public MixedActionFunction(int i) {
        this.classId = i;
    }

    /**
     * The module argument is not stored; only classId 21 is set.
     */
    public MixedActionFunction(Module module) {
        this.classId = 21;
    }

    @Override
    public final Object map(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.classId) {
                case 0: {
                    SessionOpener connection = (SessionOpener) obj;
                    connection.getClass();
                    // Reads the first row whose isDefault is 1, or returns null when there is
                    // none; any later rows are ignored.
                    SqlCursor statement = connection.prepare("SELECT * FROM access_setting WHERE isDefault = 1");
                    AccessSettingEntity entity = null;
                    try {
                        // Column indexes are resolved by name once, before stepping, so row reads
                        // do not depend on column order.
                        int idIndex = StringResources.columnIndex(statement, "id");
                        int nameIndex = StringResources.columnIndex(statement, "name");
                        int isDefaultIndex = StringResources.columnIndex(statement, "isDefault");
                        int dataJsonIndex = StringResources.columnIndex(statement, "dataJson");
                        if (statement.step()) {
                            // isDefault is stored as an integer, and any nonzero value maps to
                            // true.
                            entity = new AccessSettingEntity(statement.getLong(idIndex), statement.getString(nameIndex), ((int) statement.getLong(isDefaultIndex)) != 0, statement.getString(dataJsonIndex));
                        }
                    } finally {
                        // The statement is closed even when reading a row throws.
                        statement.close();
                    }
                    return entity;
                }
                case 1: {
                    SessionOpener connection = (SessionOpener) obj;
                    connection.getClass();
                    // Removes the rows with isDefault = 0, keeping the default ones, and returns
                    // Unit.
                    SqlCursor statement = connection.prepare("DELETE FROM access_setting WHERE isDefault = 0");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 2: {
                    SessionOpener connection = (SessionOpener) obj;
                    connection.getClass();
                    // Returns all rows as AccessSettingEntity objects in cursor order; an empty
                    // table yields an empty list.
                    SqlCursor statement = connection.prepare("SELECT * FROM access_setting");
                    ArrayList arrayList;
                    try {
                        int idIndex = StringResources.columnIndex(statement, "id");
                        int nameIndex = StringResources.columnIndex(statement, "name");
                        int isDefaultIndex = StringResources.columnIndex(statement, "isDefault");
                        int dataJsonIndex = StringResources.columnIndex(statement, "dataJson");
                        arrayList = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String name = statement.getString(nameIndex);
                            boolean isDefault = ((int) statement.getLong(isDefaultIndex)) != 0;
                            String dataJson = statement.getString(dataJsonIndex);
                            arrayList.add(new AccessSettingEntity(id, name, isDefault, dataJson));
                        }
                    } finally {
                        statement.close();
                    }
                    return arrayList;
                }
                case 3: {
                    ListenerRegistry receiver = (ListenerRegistry) obj;
                    CoroutineContextLike element = StaticHolder.instance;
                    return unit;
                }
                case 4:
                    ((Album) obj).getClass();
                    return unit;
                case 5:
                    ((Album) obj).getClass();
                    return unit;
                case 6:
                    ((AlbumDTO) obj).getClass();
                    return unit;
                case 7:
                    ((AlbumDTO) obj).getClass();
                    return unit;
                case 8:
                    ((AlbumDTO) obj).getClass();
                    return unit;
                case 9:
                    ((String) obj).getClass();
                    return unit;
                case 10:
                    // Returns true when the candidate is not an ExpectedType; a null argument also
                    // yields true, because instanceof is false for null.
                    return !(((Candidate) obj) instanceof ExpectedType);
                case 11: {
                    ListenerRegistry receiver = (ListenerRegistry) obj;
                    StaticValue element = StaticValueHolder.instance;
                    return unit;
                }
                case 12:
                    // Returns the argument cast to ValueFactory, throwing ClassCastException for
                    // any other non-null type.
                    return (ValueFactory) obj;
                case 13: {
                    // Writes the width into widthKey and resets offsetKey to 0; for example, a
                    // size of 0x0000006400000032 gives width 100.
                    LayoutScope constrain = (LayoutScope) obj;
                    // The upper 32 bits of the packed size hold the width.
                    constrain.set(CoroutineActive.widthKey, (int) (constrain.get().size() >> 32));
                    constrain.set(CoroutineActive.offsetKey, 0.0f);
                    return unit;
                }
                case 14: {
                    TextLayout receiver = (TextLayout) obj;
                    int value = ScreenConstants.value;
                    return unit;
                }
                case 15: {
                    Long value = (Long) obj;
                    value.longValue();
                    // Returns the boxed value unchanged after unboxing it, which throws on null.
                    return value;
                }
                case 16:
                    ((DrawTask) obj).draw();
                    return unit;
                case 17: {
                    Brushing brushing = (Brushing) obj;
                    LocalKey localContext = AndroidCompositionLocals_androidKt.b;
                    LocalValues locals = (LocalValues) brushing;
                    locals.getClass();
                    DeviceStyle style;
                    // Picks TvDeviceStyle when the Context from the composition local reports the
                    // leanback feature, and the default style otherwise.
                    if (!((Context) ValueHolder.read(locals, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        DeviceStyleFactory.INSTANCE.getClass();
                        style = DefaultDeviceStyle.DEFAULT;
                    } else {
                        style = TvDeviceStyle.INSTANCE;
                    }
                    return style;
                }
                case 18:
                    Pending.assign((ListenerRegistry) obj, 0);
                    return unit;
                case 19: {
                    ItemScopeImpl scope = (ItemScopeImpl) obj;
                    scope.getClass();
                    ContentLambda contentLambda = new ContentLambda(5);
                    // Adds one item with a fixed content block built from ContentLambda(5); case
                    // 20 instead adds an item with shared empty content.
                    ComposeUtils.addItem(scope, new ComposableBlock(778690062, contentLambda, true));
                    return unit;
                }
                case 20: {
                    ItemScopeImpl scope = (ItemScopeImpl) obj;
                    scope.getClass();
                    ComposeUtils.addItem(scope, CoroutineActive.emptyContent);
                    return unit;
                }
                case 21: {
                    String text = (String) obj;
                    text.getClass();
                    // Blank text is dropped. Otherwise a TEXT message from ME, stamped with the
                    // current wall-clock time, is passed to Analytics.record.
                    if (!StringUtils.isBlank(text)) {
                        ChatMessage message = new ChatMessage();
                        message.sender = MessageSender.ME;
                        message.content = text;
                        message.type = MessageType.TEXT;
                        message.time = System.currentTimeMillis();
                        Analytics.record(message, true);
                    }
                    return unit;
                }
                case 22: {
                    NodeHandle handle = (NodeHandle) obj;
                    handle.getClass();
                    NodeState state = (NodeState) handle;
                    // Marks the node inactive and invalidates it; the branch returns false.
                    state.active = false;
                    NodeUpdates.invalidate(state);
                    return Boolean.FALSE;
                }
                case 23: {
                    GridScope grid = (GridScope) obj;
                    grid.getClass();
                    // Adds a "group" item whose span comes from a case-24 mapper, then further
                    // items with GridContent.itemContent.
                    ComposeUtils.addGridItem(grid, "group", new MixedActionFunction(24), GridContent.groupContent);
                    ComposeUtils.addGridItems(grid, 4, null, GridContent.itemContent, 14);
                    return unit;
                }
                case 24: {
                    ((SpanScope) obj).getClass();
                    // Packs SpanScope.maxSpan so the group item gets the maximum span.
                    long span = SpanMath.packSpan(SpanScope.maxSpan);
                    return new SpanValue(span);
                }
                case 25:
                    ((Integer) obj).getClass();
                    return unit;
                case 26:
                    ((String) obj).getClass();
                    return unit;
                case 27:
                    ((String) obj).getClass();
                    return unit;
                case 28: {
                    ContextElementBase contextElementBase = (ContextElementBase) obj;
                    // Returns the element when it is an Element2, and null otherwise.
                    if (contextElementBase instanceof Element2) {
                        return (Element2) contextElementBase;
                    }
                    return null;
                }
                // For example, 0x0000000A0000000B becomes 0x0000000A00000000; the sign extension
                // from the int cast is shifted out, so negative upper halves keep their bits.
                default: {
                    // Keeps the upper 32 bits of the packed value and clears the lower ones.
                    long packed = (long) (int) (((PositionValue) obj).packedValue >> 32) << 32;
                    return new PositionValue(packed);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from a branch, checked or not, leaves map without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
