/*
 * Implements one ValueMapper whose behavior is picked by an integer kind fixed at construction,
 * together with a single captured receiver object. map switches on kind, casts receiver and value
 * to the types that case expects, and either returns a computed value or performs a side effect
 * and returns UnitValue.INSTANCE. Cases cover string forms for collections, maps and text edit
 * commands, an SQLite upsert, activity results, a border drawing pipeline with a cached bitmap,
 * and drag-to-scroll accounting. Kinds 26 and 28 forward to another SwitchFunction held as
 * receiver, so instances can be chained. A kind and receiver that do not match fail with
 * ClassCastException inside map.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.models.AlbumDTO;
import app.eleven.com.fastfiletransfer.ui.AlbumPickerActivity;
import app.eleven.com.fastfiletransfer.ui.ComposeActivity;
import app.eleven.com.fastfiletransfer.ui.DirectoryPickerActivity;
import app.eleven.com.fastfiletransfer.ui.LoginInWithAppleActivity;
import app.eleven.com.fastfiletransfer.ui.LoginWebViewActivity;

import io.github.pritavio.pay.services.ActiveStatus;

import java.io.IOException;
import java.util.Map;

public final class SwitchFunction implements ValueMapper {

    /**
     * Selects the case in map; 0 through 28 have their own cases and any other value, including
     * negatives, falls to the default, which invalidates a target.
     */
    public final int kind;

    /**
     * The object each case casts and acts on; its required type depends on kind, for example an
     * AccessSetting that may be null for 2 or a DragTracker for 19.
     */
    public final Object receiver;

    /**
     * Builds a kind 15 formatter that marks the given edit as the current one when describing
     * commands; only current is stored.
     */
    public SwitchFunction(TextEdit current, EditBuffer buffer) {
        kind = 15;
        this.receiver = current;
    }

    @Override
    public final Object map(Object value) {
        // Locals declared up front for several cases: matched records bitmap config reuse in case
        // 8, consumed is the zero returned by 19 and 23 when scrolling that way is refused, the
        // two targets hold page shifts, and fallback answers case 24 when no condition is held.
        int kind = this.kind;
        int matched = 0;
        float consumed = 0.0F;
        ViewerModel viewerTarget = null;
        PageCandidate pageTarget = null;
        boolean fallback = true;
        UnitValue unit = UnitValue.INSTANCE;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                // Formats one element for a collection's string form, printing a placeholder
                // instead of the collection itself so a collection that contains itself does not
                // recurse.
                return value == (CollectionBase) receiver ? "(this Collection)" : String.valueOf(value);
            case 1: {
                MapBase map = (MapBase) receiver;
                Map.Entry entry = (Map.Entry) value;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // Key and value are each compared with the map by identity; an entry whose value
                // is the map prints as "k=(this Map)".
                StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object entryValue = entry.getValue();
                return keyPart.append(entryValue != map ? String.valueOf(entryValue) : "(this Map)").toString();
            }
            case 2: {
                AccessSetting setting = (AccessSetting) receiver;
                DbConnection connection = (DbConnection) value;
                long rowId;
                // A null setting writes nothing and yields -1.
                if (setting != null) {
                    // nullif turns an id of 0 into NULL so SQLite assigns a fresh rowid; a nonzero
                    // id replaces any row that already has that id.
                    DbStatement insert = connection.prepare("INSERT OR REPLACE INTO `access_setting` (`id`,`name`,`isDefault`,`dataJson`) VALUES (nullif(?, 0),?,?,?)");
                    try {
                        insert.bindLong(1, setting.id);
                        insert.bindText(2, setting.name);
                        insert.bindLong(3, (long) (setting.isDefault ? 1 : 0));
                        insert.bindText(4, setting.dataJson);
                        insert.step();
                    } catch (Throwable error) {
                        // On failure the statement is closed with the error attached and the error
                        // is rethrown; on success it is closed with null just below.
                        try {
                            throw error;
                        } finally {
                            CloseUtil.closeFinally(insert, error);
                        }
                    }
                    CloseUtil.closeFinally(insert, null);
                    // last_insert_rowid is read only when the insert changed a row; otherwise the
                    // result is -1. Inserting id 0 into an empty table, for example, returns rowid
                    // 1.
                    if (ConnectionUtil.changedRows(connection) != 0) {
                        DbStatement query = connection.prepare("SELECT last_insert_rowid()");
                        try {
                            query.step();
                            rowId = query.getLong(0);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseUtil.closeFinally(query, error);
                            }
                        }
                        CloseUtil.closeFinally(query, null);
                    } else {
                        rowId = -1L;
                    }
                } else {
                    rowId = -1L;
                }
                return rowId;
            }
            case 3: {
                ComposeScope scope = (ComposeScope) receiver;
                MeasureReceiver measure = (MeasureReceiver) value;
                // Calls the scope's block with the measure receiver and a value read from a
                // composition local through the scope.
                scope.block.invoke(measure, MathUtils.readLocal(scope, AndroidCompositionLocals_androidKt.b));
                return unit;
            }
            case 4: {
                Activity activity = (AlbumPickerActivity) receiver;
                AlbumDTO album = (AlbumDTO) value;
                int requestCode = AlbumPickerActivity.defaultRequestCode;
                Intent intent = new Intent();
                intent.putExtra("album_id", album.getAlbumId());
                intent.putExtra("album_display_name", album.getDisplayName());
                intent.putExtra("album_path", album.getPath());
                // Returns RESULT_OK (-1) with the album id, display name and path extras, then
                // finishes so the caller receives them.
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
            }
            case 5: {
                PositionSource source = (PositionSource) receiver;
                ParcelWriter semantics = (ParcelWriter) value;
                // Publishes cursor handle info under HANDLE_INFO: the position read from the
                // source, middle placement and a true flag.
                SemanticsKey key = SemanticsKeys.HANDLE_INFO;
                long position = source.read();
                Placement placement = Placement.Middle;
                Kind handleKind = Kind.Cursor;
                semantics.set(key, new Payload(handleKind, position, placement, true));
                return unit;
            }
            case 6: {
                PagedValueCollector collector = (PagedValueCollector) receiver;
                Event event = (Event) value;
                // The event is not inspected; the collector is wrapped in an ActionWrapper of kind
                // 5. Cases 7, 20 and 21 do the same with kinds 6, 9 and 11.
                return new ActionWrapper(5, collector);
            }
            case 7: {
                LoadingStateHolder holder = (LoadingStateHolder) receiver;
                Event event = (Event) value;
                return new ActionWrapper(6, holder);
            }
            case 8: {
                // Builds the border drawing; path outlines are rendered once into a cached bitmap.
                BorderDrawer drawer = (BorderDrawer) receiver;
                DrawCacheScope scope = (DrawCacheScope) value;
                // Results from scope.onDraw are returned directly; which drawer is built depends
                // on the outline type and on whether the stroke fills the shape.
                float width = drawer.width;
                Pipeline result;
                // The border is drawn only when the density-scaled width is non-negative and the
                // smaller side of the area is positive; otherwise a DrawCallback of kind 16 is
                // used.
                if (scope.density() * width >= 0.0F && SizeUtil.minDimension(scope.owner.getSize()) > 0.0F) {
                    float strokeWidth;
                    // A width equal to zero gives a one-pixel hairline; any other width is scaled
                    // by density and rounded up, so 1.5 at density 2 gives 3.
                    if (DpUtil.isEqual(drawer.width, 0.0F)) {
                        strokeWidth = 1.0F;
                    } else {
                        float currentWidth = drawer.width;
                        strokeWidth = (float) Math.ceil(scope.density() * currentWidth);
                    }
                    // The stroke is capped at half the smaller side, rounded up. Example: width 1
                    // at density 2 on a 100 by 40 area gives strokeWidth 2, cap ceil(20) = 20,
                    // inset 2 and halfInset 1.
                    float inset = Math.min(strokeWidth, (float) Math.ceil(SizeUtil.minDimension(scope.owner.getSize()) / 2.0F));
                    float halfInset = inset / 2.0F;
                    // Packs two floats into one long with x in the high 32 bits and y in the low
                    // 32; here (1, 1) in the example.
                    long topLeft = (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL;
                    float insetWidth = Float.intBitsToFloat((int) (scope.owner.getSize() >> 32)) - inset;
                    float insetHeight = Float.intBitsToFloat((int) (scope.owner.getSize() & 0xffffffffL)) - inset;
                    // The size shrunk by one inset per axis, packed the same way: 98 by 38 in the
                    // example. A rectangle starting at halfInset with a stroke inset wide then
                    // reaches exactly from 0 to the area's edges.
                    long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleInset = inset * 2.0F;
                    boolean fillArea;
                    // When two insets exceed the smaller side the stroke would cover the whole
                    // shape, so it is filled instead; in the example 4 is not above 40, so
                    // fillArea is false.
                    if (doubleInset > SizeUtil.minDimension(scope.owner.getSize())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    // The outline is built for the current size and layout direction, and its type
                    // chooses among path, rectangle and generic drawers below.
                    ShapeOutline outline = drawer.shape.createOutline(scope.owner.getSize(), scope.owner.getLayoutDirection(), scope);
                    if (outline instanceof RoundedOutline) {
                        DrawStyleSource brush = drawer.brush;
                        RoundedOutline rounded = (RoundedOutline) outline;
                        PathHolder outlinePath = rounded.path;
                        if (fillArea) {
                            // A filled path border skips the bitmap cache and draws the outline
                            // path directly.
                            result = scope.onDraw(new RoundedBorderDrawer(rounded, 7, brush));
                        } else {
                            BorderBrush tint;
                            int imageConfig;
                            // When the helper reports that the brush holds a value, a tint from
                            // its color at full alpha is made and image config 1 is requested;
                            // otherwise config 0 and no tint.
                            if (KotlinHelpers.holdsValue(brush)) {
                                long color = ColorUtil.withAlpha(1.0F, brush.color);
                                tint = new BorderBrush(color, 5);
                                imageConfig = 1;
                            } else {
                                imageConfig = 0;
                                tint = null;
                            }
                            Bounds bounds = outlinePath.getBounds();
                            float boundsTop = bounds.top;
                            float boundsLeft = bounds.left;
                            // The cache and its path are created on first use and reused by later
                            // draws; the path is reset each time so earlier contours do not
                            // remain.
                            if (drawer.cache == null) {
                                drawer.cache = new BorderCache();
                            }
                            BorderCache cache = drawer.cache;
                            PathHolder path = cache.path;
                            if (path == null) {
                                path = PathFactory.create();
                                cache.path = path;
                            }
                            path.reset();
                            float left = bounds.left;
                            float bottom = bounds.bottom;
                            float right = bounds.right;
                            float top = bounds.top;
                            // NaN bounds are reported through PathFactory.fail before the
                            // rectangle is set.
                            if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                PathFactory.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            if (path.rect == null) {
                                path.rect = new RectF();
                            }
                            RectF rect = path.rect;
                            rect.set(left, top, right, bottom);
                            Path androidPath = path.path;
                            RectF addedRect = path.rect;
                            // The path becomes the outline's bounding rectangle combined with the
                            // outline path using operation 0.
                            androidPath.addRect(addedRect, Path.Direction.CCW);
                            path.op(path, outlinePath, 0);
                            ValueRef imageRef = new ValueRef();
                            // The bitmap size is the bounds' width and height, each rounded up to
                            // whole pixels; bounds 100.5 wide give 101.
                            long imageSize = (long) (int) (float) Math.ceil(bounds.right - boundsLeft) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - boundsTop) & 0xffffffffL;
                            BorderCache imageCache = drawer.cache;
                            BitmapImage image = imageCache.image;
                            CanvasHolder canvas = imageCache.canvas;
                            ImageCacheEntry currentConfig;
                            if (image != null) {
                                int config = image.config();
                                currentConfig = new ImageCacheEntry(config);
                            } else {
                                currentConfig = null;
                            }
                            // An existing image with config 0 matches any request; another
                            // existing image matches only when its config equals imageConfig. With
                            // no image, matched stays 0.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ImageCacheEntry existingConfig;
                                if (image != null) {
                                    int config = image.config();
                                    existingConfig = new ImageCacheEntry(config);
                                } else {
                                    existingConfig = null;
                                }
                                if (KotlinHelpers.holdsValue(existingConfig) && imageConfig == existingConfig.value) {
                                    matched = 1;
                                }
                            } else {
                                matched = 1;
                            }
                            reuse: {
                                // The cached bitmap and canvas are reused only when both exist,
                                // the area fits inside the bitmap on both axes and the config
                                // matched; otherwise a new image and canvas are made and stored in
                                // the cache.
                                if (image != null && canvas != null) {
                                    float scopeWidth = Float.intBitsToFloat((int) (scope.owner.getSize() >> 32));
                                    Bitmap bitmap = image.bitmap;
                                    if (!(scopeWidth > bitmap.getWidth()) && (!(Float.intBitsToFloat((int) (scope.owner.getSize()
                                            & 0xffffffffL)) > bitmap.getHeight()) && matched != 0)) {
                                        break reuse;
                                    }
                                }
                                image = UiToolkit.createImage((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), imageConfig);
                                imageCache.image = image;
                                canvas = LayoutHelper.createCanvas(image);
                                imageCache.canvas = canvas;
                            }
                            DrawScope2 drawScope = imageCache.drawScope;
                            if (drawScope == null) {
                                drawScope = new DrawScope2();
                                imageCache.drawScope = drawScope;
                            }
                            PendingWork drawContext = drawScope.context;
                            DrawParams params = drawScope.params;
                            long drawSize = SizeConversions.toSize(imageSize);
                            LayoutDir layoutDirection = scope.owner.getLayoutDirection();
                            // The draw scope's density, layout direction, canvas and size are
                            // saved, pointed at the cached canvas for drawing, and restored
                            // afterwards so the shared scope is left as it was.
                            DensityInfo previousDensity = params.density;
                            LayoutDir previousDirection = params.layoutDirection;
                            CanvasBase previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = scope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = drawSize;
                            canvas.save();
                            // Clears the bitmap first so pixels from an earlier draw do not show
                            // through.
                            DrawHelpers.drawRectDefault(drawScope, ColorUtil.CLEAR, 0L, drawSize, 0.0F, 58);
                            float offsetX = -boundsLeft;
                            float offsetY = -boundsTop;
                            ((Pipeline) drawContext.transform).translate(offsetX, offsetY);
                            try {
                                // Strokes the outline path with width doubleInset, after the
                                // translation by the negated bounds origin has moved the path to
                                // the bitmap's origin.
                                DrawHelpers.drawPathDefault(drawScope, rounded.path, brush, 0.0F, new StrokeStyle(doubleInset, 0.0F, 0, 0, 30), 52);
                                // The scale grows each axis by one pixel, so 100 wide gives 101 /
                                // 100 = 1.01, applied around the center before filling the
                                // combined path.
                                float scaleX = (Float.intBitsToFloat((int) (drawContext.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawContext.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawContext.getSize() & 0xffffffffL));
                                long pivot = drawScope.center();
                                long savedSize = drawContext.getSize();
                                drawContext.getCanvas().save();
                                try {
                                    ((Pipeline) drawContext.transform).scale(scaleX, scaleY, pivot);
                                    DrawHelpers.drawPathDefault(drawScope, path, brush, 0.0F, null, 28);
                                } finally {
                                    // Canvas state and size are restored in finally blocks, and
                                    // the translation is undone in the outer one, even when
                                    // drawing throws.
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(savedSize);
                                }
                            } finally {
                                ((Pipeline) drawContext.transform).translate(-offsetX, -offsetY);
                            }
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // prepareToDraw is the platform hint to upload the bitmap before it is
                            // drawn; the image then reaches the modifier through a ValueRef along
                            // with bounds, size and tint.
                            image.bitmap.prepareToDraw();
                            imageRef.value = image;
                            result = scope.onDraw(new BorderModifierDraw(bounds, imageRef, imageSize, tint));
                        }
                    } else if (outline instanceof RectOutline) {
                        DrawStyleSource brush = drawer.brush;
                        RoundRectShape roundRect = ((RectOutline) outline).roundRect;
                        // A rounded rect that the helper reports as simple is drawn directly from
                        // its top-left radius; any other rect is turned into a path.
                        if (ResultBox.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(inset, 0.0F, 0, 0, 30);
                            result = scope.onDraw(new SimpleRoundRectDrawer(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke));
                        } else {
                            if (drawer.cache == null) {
                                drawer.cache = new BorderCache();
                            }
                            BorderCache cache = drawer.cache;
                            PathHolder path = cache.path;
                            if (path == null) {
                                path = PathFactory.create();
                                cache.path = path;
                            }
                            path.reset();
                            RectOutlineSupport.addRoundRect(path, roundRect);
                            // For a stroked border an inner rounded rect, inset by inset on every
                            // side with radii reduced by CornerUtil.inset, is combined with the
                            // outer path. An outer rect 0, 0, 100, 40 with inset 2 gives the inner
                            // rect 2, 2, 98, 38.
                            if (!fillArea) {
                                PathHolder innerPath = PathFactory.create();
                                float innerRight = roundRect.right - roundRect.left - inset;
                                float innerBottom = roundRect.bottom - roundRect.top - inset;
                                long topLeftRadius = CornerUtil.inset(inset, roundRect.topLeftRadius);
                                long topRightRadius = CornerUtil.inset(inset, roundRect.topRightRadius);
                                long bottomLeftRadius = CornerUtil.inset(inset, roundRect.bottomLeftRadius);
                                long bottomRightRadius = CornerUtil.inset(inset, roundRect.bottomRightRadius);
                                RectOutlineSupport.addRoundRect(innerPath, new RoundRectShape(inset, inset, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                path.op(path, innerPath, 0);
                            }
                            result = scope.onDraw(new RoundedBorderDrawer(path, 6, brush));
                        }
                    } else if (outline instanceof GenericOutline) {
                        DrawStyleSource brush = drawer.brush;
                        // Generic outlines fill the whole area from the origin when fillArea is
                        // set; otherwise they stroke a rect at topLeft of size insetSize with a
                        // stroke inset wide.
                        long offset = fillArea ? 0L : topLeft;
                        long size = fillArea ? scope.owner.getSize() : insetSize;
                        DrawStyleBase style = fillArea ? EmptyFillStyle.INSTANCE : new StrokeStyle(inset, 0.0F, 0, 0, 30);
                        result = scope.onDraw(new GenericBorderDrawer(brush, offset, size, style));
                    } else {
                        // Any other outline type is reported through Logger2.fail and the result
                        // is null.
                        Logger2.fail();
                        result = null;
                    }
                } else {
                    result = scope.onDraw(new DrawCallback(16));
                }
                return result;
            }
            case 9: {
                ComposeActivity composeActivity = (ComposeActivity) receiver;
                ActiveStatus status = (ActiveStatus) value;
                int state = ComposeActivity.defaultState;
                // A toast is shown only for OTHER_LOGIN; every status returns unit.
                if (status == ActiveStatus.OTHER_LOGIN) {
                    Toast.makeText(composeActivity, "其他设备使用了激活码，请重新输入激活码", 0).show();
                }
                return unit;
            }
            case 10: {
                ConnectionViewModel viewModel = (ConnectionViewModel) receiver;
                // True launches a ConnectionCoroutine for the view model in its scope; false
                // launches a SuspendBlock in the same scope.
                if ((Boolean) value) {
                    CoroutineUtils.launch(GroupUtil.scopeOf(viewModel), null, new ConnectionCoroutine(viewModel, null, 1), 3);
                } else {
                    CoroutineUtils.launch(GroupUtil.scopeOf(viewModel), null, new SuspendBlock(2, null, 1), 3);
                }
                return unit;
            }
            case 11: {
                BaseService baseService = (BaseService) receiver;
                float floatValue = (Float) value;
                ScrollPosition position = baseService.state.position;
                // Adds the float to the current scroll position's value.
                position.setValue(position.current.getFloatValue() + floatValue);
                return unit;
            }
            case 12: {
                Activity activity = (DirectoryPickerActivity) receiver;
                String path = (String) value;
                int requestCode = DirectoryPickerActivity.defaultRequestCode;
                // Returns RESULT_OK with the activity's own intent carrying the chosen path as an
                // extra, then finishes.
                activity.setResult(-1, activity.getIntent().putExtra("extra_path", path));
                activity.finish();
                return unit;
            }
            case 13: {
                ErrorHolder errorHolder = (ErrorHolder) receiver;
                IOException error = (IOException) value;
                // Only the flag is set; the exception itself is not kept.
                errorHolder.hasError = true;
                return unit;
            }
            case 14: {
                ActionHandle handle = (ActionHandle) receiver;
                TextLayoutInfo layout = (TextLayoutInfo) value;
                // Runs the handle; the layout value is not used.
                handle.run();
                return unit;
            }
            case 15: {
                TextEdit current = (TextEdit) receiver;
                TextEdit command = (TextEdit) value;
                // The command that is the current edit, compared by identity, is marked with " >
                // "; others get three spaces so the lines align.
                String prefix = current == command ? " > " : "   ";
                StringBuilder builder;
                int cursorPosition;
                String description;
                // Commit and composing-text commands are described by their text length and new
                // cursor position, closed by finishWith with ')'; the other known types use their
                // own toString or a fixed name.
                if (command instanceof CommitTextEdit) {
                    builder = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextEdit commit = (CommitTextEdit) command;
                    builder.append(commit.text.content.length());
                    builder.append(", newCursorPosition=");
                    cursorPosition = commit.newCursorPosition;
                    description = KotlinHelpers.finishWith(builder, cursorPosition, ')');
                } else if (!(command instanceof SetComposingTextEdit)) {
                    if (command instanceof SetComposingRegionEdit) {
                        description = ((SetComposingRegionEdit) command).toString();
                    } else if (command instanceof DeleteSurroundingEdit) {
                        description = ((DeleteSurroundingEdit) command).toString();
                    } else if (command instanceof DeleteSurroundingCodePointsEdit) {
                        description = ((DeleteSurroundingCodePointsEdit) command).toString();
                    } else if (command instanceof SetSelectionEdit) {
                        description = ((SetSelectionEdit) command).toString();
                    } else if (command instanceof FinishComposingEdit) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof DeleteAllEdit) {
                        description = "DeleteAllCommand()";
                    } else {
                        // Unknown commands report their simple class name, or a placeholder when
                        // that name is null, as for anonymous classes.
                        String className = KClassFactory.forClass(command.getClass()).simpleName();
                        description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
                    }
                } else {
                    builder = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextEdit composing = (SetComposingTextEdit) command;
                    builder.append(composing.text.content.length());
                    builder.append(", newCursorPosition=");
                    cursorPosition = composing.newCursorPosition;
                    description = KotlinHelpers.finishWith(builder, cursorPosition, ')');
                }
                return prefix.concat(description);
            }
            case 16: {
                FlowCollectorBlock flowCollectorBlock = (FlowCollectorBlock) receiver;
                ResultSnapshot resultSnapshot = (ResultSnapshot) value;
                ResultKey key = resultSnapshot.key;
                int start = resultSnapshot.start;
                int end = resultSnapshot.end;
                Object payload = resultSnapshot.payload;
                // Resolves a copy of the snapshot with its first field cleared and returns the
                // resolved value.
                return flowCollectorBlock.resolve(new ResultSnapshot(null, key, start, end, payload)).value;
            }
            case 17: {
                ((Integer) value).getClass();
                // value is cast to Integer, so a null or non-Integer value throws, and the
                // receiver is returned unchanged.
                return receiver;
            }
            case 18:
                return ((ScrollProvider) receiver).lookup((Integer) value);
            case 19: {
                DragTracker dragTracker = (DragTracker) receiver;
                // The incoming value is negated; a negative delta goes on only if the tracker can
                // scroll backward, a positive one only if it can scroll forward, and a refused
                // direction returns 0.
                float delta = -(Float) value;
                if ((!(delta < 0.0F) || dragTracker.canScrollBackward()) && (!(delta > 0.0F) || dragTracker.canScrollForward())) {
                    // Entering with a pending amount already beyond half a step is only logged.
                    if (!(Math.abs(dragTracker.pendingScroll) <= 0.5F)) {
                        DebugLog.warn("entered drag with non-zero pending scroll");
                    }
                    // Deltas accumulate in pendingScroll; only when its magnitude exceeds half a
                    // step is it rounded to whole steps and a page shift tried.
                    if (Math.abs(dragTracker.pendingScroll += delta) > 0.5F) {
                        float pending = dragTracker.pendingScroll;
                        int steps = MathUtils.roundToInt(pending);
                        PageCandidate candidate = ((PageCandidate) dragTracker.pageState.getValue()).shift(steps, !dragTracker.reverse);
                        if (candidate != null) {
                            PageCandidate pinned = dragTracker.pinned;
                            // When a pinned page exists it must shift by the same steps; if it
                            // cannot, no target is chosen and the prefetch is cancelled below.
                            if (pinned != null) {
                                PageCandidate shiftedPinned = pinned.shift(steps, true);
                                if (shiftedPinned != null) {
                                    dragTracker.pinned = shiftedPinned;
                                    pageTarget = candidate;
                                }
                            } else {
                                pageTarget = candidate;
                            }
                        } else {
                            pageTarget = candidate;
                        }
                        if (pageTarget != null) {
                            // After applying the page, notifyScroll receives the amount removed
                            // from pendingScroll, computed as pending minus what remains.
                            dragTracker.applyPage(pageTarget, dragTracker.reverse, true);
                            dragTracker.remeasureSignal.setValue(unit);
                            dragTracker.notifyScroll(pending - dragTracker.pendingScroll, pageTarget);
                        } else {
                            // Without a target the prefetch job is cancelled and the scroll is
                            // reported against the current page.
                            CancellableTask job = dragTracker.prefetchJob;
                            if (job != null) {
                                job.cancel();
                            }
                            dragTracker.notifyScroll(pending - dragTracker.pendingScroll, dragTracker.currentPage());
                        }
                    }
                    // A pending amount still beyond half a step is subtracted from delta and
                    // cleared, so it is not reported as consumed. Example: value -0.3 with
                    // pendingScroll 0 gives delta 0.3 and pending 0.3, no shift, and -0.3 is
                    // returned.
                    if (!(Math.abs(dragTracker.pendingScroll) <= 0.5F)) {
                        delta -= dragTracker.pendingScroll;
                        dragTracker.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 20: {
                NotificationBar bar = (NotificationBar) receiver;
                Event event = (Event) value;
                return new ActionWrapper(9, bar);
            }
            case 21: {
                ScrollCallback callback = (ScrollCallback) receiver;
                Event event = (Event) value;
                return new ActionWrapper(11, callback);
            }
            case 22: {
                ListHolder listHolder = (ListHolder) receiver;
                return listHolder.itemFor((Integer) value, listHolder.items);
            }
            case 23: {
                ViewerState viewerState = (ViewerState) receiver;
                float delta = -(Float) value;
                if ((!(delta < 0.0F) || viewerState.canScrollBackward()) && (!(delta > 0.0F) || viewerState.canScrollForward())) {
                    if (!(Math.abs(viewerState.pendingScroll) <= 0.5F)) {
                        DebugLog.warn("entered drag with non-zero pending scroll");
                    }
                    // Unlike case 19 this also marks the state as scrolled and rounds with
                    // Math.round; otherwise the accounting is the same.
                    viewerState.scrolled = true;
                    if (Math.abs(viewerState.pendingScroll += delta) > 0.5F) {
                        float pending = viewerState.pendingScroll;
                        int steps = Math.round(pending);
                        ViewerModel candidate = ((ViewerModel) viewerState.modelState.getValue()).shift(steps, !viewerState.reverse);
                        if (candidate != null) {
                            ViewerModel pinned = viewerState.pinned;
                            if (pinned != null) {
                                ViewerModel shiftedPinned = pinned.shift(steps, true);
                                if (shiftedPinned != null) {
                                    viewerState.pinned = shiftedPinned;
                                    viewerTarget = candidate;
                                }
                            } else {
                                viewerTarget = candidate;
                            }
                        } else {
                            viewerTarget = candidate;
                        }
                        if (viewerTarget != null) {
                            viewerState.applyModel(viewerTarget, viewerState.reverse, true);
                            viewerState.remeasureSignal.setValue(unit);
                            viewerState.notifyScroll(pending - viewerState.pendingScroll, viewerTarget);
                        } else {
                            CancellableTask job = viewerState.prefetchJob;
                            if (job != null) {
                                job.cancel();
                            }
                            viewerState.notifyScroll(pending - viewerState.pendingScroll, viewerState.currentModel());
                        }
                    }
                    if (!(Math.abs(viewerState.pendingScroll) <= 0.5F)) {
                        delta -= viewerState.pendingScroll;
                        viewerState.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 24: {
                ItemCondition condition = (ItemCondition) receiver;
                // A null condition accepts every value by returning true.
                return condition != null ? condition.test(value) : fallback;
            }
            case 25: {
                Activity activity = (LoginInWithAppleActivity) receiver;
                String idToken = (String) value;
                int requestCode = LoginInWithAppleActivity.defaultRequestCode;
                Intent intent = new Intent();
                // Returns RESULT_OK with the id token extra, then finishes.
                intent.putExtra("id_token", idToken);
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
            }
            case 26: {
                SwitchFunction block = (SwitchFunction) receiver;
                String token = (String) value;
                int requestCode = LoginInWithAppleActivity.defaultRequestCode;
                // Forwards the token to another SwitchFunction held as receiver and discards its
                // result.
                block.map(token);
                return unit;
            }
            case 27: {
                Activity activity = (LoginWebViewActivity) receiver;
                String code = (String) value;
                int requestCode = LoginWebViewActivity.defaultRequestCode;
                Intent intent = new Intent();
                // Returns RESULT_OK with the code extra, then finishes.
                intent.putExtra("code", code);
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
            }
            case 28: {
                SwitchFunction block = (SwitchFunction) receiver;
                String code = (String) value;
                int requestCode = LoginWebViewActivity.defaultRequestCode;
                // Forwards the code to another SwitchFunction held as receiver and discards its
                // result.
                block.map(code);
                return unit;
            }
            default: {
                // Reached for every kind without its own case; invalidates the target and ignores
                // the draw event.
                InvalidationTarget target = (InvalidationTarget) receiver;
                DrawEvent event = (DrawEvent) value;
                target.invalidate();
                return unit;
            }
        }
    }

    /**
     * Builds a kind 2 upsert of the given setting; only the setting is stored.
     */
    public SwitchFunction(AccessSettingDao dao, AccessSetting setting) {
        kind = 2;
        this.receiver = setting;
    }

    /**
     * General constructor; the caller must pair kind with a receiver of the type that case casts
     * to.
     */
    public SwitchFunction(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
