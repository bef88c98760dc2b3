/*
 * Holds static helpers of several kinds. There are composable-style functions that build a
 * stateful text panel and a settings switch row; they keep objects between passes through the
 * composer's remembered slots and skip work based on change bit flags. There are zip helpers that
 * write content URIs, files and whole directory trees as stored entries; they retry under numbered
 * names when the archive reports a duplicate entry, and addFileToZipEntry and addPathToZip call
 * each other to walk folders. siftUp and heapPollMin share an int heap in a GrowableIntList whose
 * root holds the largest value, and parsePathData splits path strings into PathSegment arrays
 * using copyFloatArray. The rest are small range, text-position, TLS-name, view-tree and
 * error-reporting utilities.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.viewmodel.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.zip.ZipException;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

/**
 * Serves only as a holder of static members; being abstract, it cannot be instantiated directly.
 */
public abstract class Clamp {
    /**
     * Static and non-final, so any code can replace it and every reader sees the same shared
     * value.
     */
    public static FontSet fontFamily;

    /**
     * Builds the panel's state and action, keeping both across passes, and hands them to
     * renderTextPanel with Dimens.INSTANCE as the modifier and a fixed flag word.
     */
    public static final void showStatefulPanel(CoroutineContextLike $parent$composable, final ContentShape shape, ParcelWriter $composer, int $changed) {
        $composer.startRestartGroup(1949207773);
        // ORing 6 fills the first parameter's change field, so the skip test depends only on bits
        // 0 and 4 of $changed: the body is skipped only when bit 4 is set and bit 0 is clear.
        int dirty = $changed | 6;
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // A slot that reads as Sentinels.EMPTY has never been filled, so the state is created
            // and stored only then, and later passes reuse the same holder.
            Object stateValue = $composer.rememberedValue();
            EmptyMarker empty = Sentinels.EMPTY;
            if (stateValue == empty) {
                stateValue = StateFactory.createState(null);
                $composer.updateRememberedValue(stateValue);
            }
            MutableValue stateHolder = (MutableValue) stateValue;
            UiState state = (UiState) stateHolder.getValue();
            Object actionValue = $composer.rememberedValue();
            if (actionValue == empty) {
                // The callback wraps the same stateHolder whose value is read just above, so the
                // action and the displayed state go through one holder.
                actionValue = new ToggleCallback(stateHolder, 22);
                $composer.updateRememberedValue(actionValue);
            }
            Mapper onAction = (Mapper) actionValue;
            Dimens modifier = Dimens.INSTANCE;
            // The flag 3462 is 0xD86, which fills the change fields of the first, third and fourth
            // parameters, so renderTextPanel asks the composer only whether the state argument
            // changed.
            renderTextPanel(modifier, state, onAction, shape, $composer, 3462);
            // The parameter is overwritten here, so after an executed pass the restart lambda
            // captures Dimens.INSTANCE, while after a skipped pass it keeps the caller's value.
            $parent$composable = modifier;
        } else {
            $composer.skipToGroupEnd();
        }
        // A null restart scope means there is nothing to re-run; otherwise the stored block
        // re-invokes this function with the captured modifier, shape and flags.
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new PanelRestartLambda($parent$composable, shape, $changed, 0);
        }
    }

    /**
     * Draws the text panel through a PanelController kept across passes, wiring its modifier
     * chain, click and touch handlers, overlay and dispose callback, then showing the content with
     * ShowBlock.
     */
    public static final void renderTextPanel(CoroutineContextLike updatedState, UiState connectionViewModel, Mapper initialValue, ContentShape dismissLabel, ParcelWriter $composer, int viewModel) {
        $composer.startRestartGroup(-917932944);
        int dirty;
        // Each parameter owns a 3-bit field of the flag word; when the caller left a field at
        // zero, the composer is asked and the field gets the higher code (4, 32, 256, 2048) if the
        // value changed or the lower one (2, 16, 128, 1024) if not.
        if ((viewModel & 6) == 0) {
            dirty = ($composer.changed(updatedState) ? 4 : 2) | viewModel;
        } else {
            dirty = viewModel;
        }
        if ((viewModel & 0x30) == 0) {
            dirty |= $composer.changed(connectionViewModel) ? 32 : 16;
        }
        if ((viewModel & 0x180) == 0) {
            dirty |= $composer.changedInstance(initialValue) ? 256 : 128;
        }
        if ((viewModel & 0xc00) == 0) {
            dirty |= $composer.changedInstance(dismissLabel) ? 2048 : 1024;
        }
        // The mask 0x493 picks bit 0 plus the low bit of each field; the body is skipped only when
        // the result is 0x492 (1170), that is, every parameter reported unchanged and bit 0 is
        // clear.
        if ($composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object factoryValue = $composer.rememberedValue();
            EmptyMarker empty = Sentinels.EMPTY;
            if (factoryValue == empty) {
                factoryValue = new ActionFactory(25);
                $composer.updateRememberedValue(factoryValue);
            }
            Producer factory = (Producer) factoryValue;
            // An empty inputs array means the saved holder is never re-keyed by arguments; the
            // remembered factory supplies its first value.
            StateHolder holder = (StateHolder) StateFactory.rememberSaved(inputs, StateHolder.FACTORY, factory, $composer, 384);
            Object controllerValue = $composer.rememberedValue();
            if (controllerValue == empty) {
                // The controller is built once around the holder; the fields assigned below are
                // refreshed on every executed pass, so the single instance sees current values.
                controllerValue = new PanelController(holder);
                $composer.updateRememberedValue(controllerValue);
            }
            PanelController controller = (PanelController) controllerValue;
            ThemeHolder theme = (ThemeHolder) $composer.consume(Locals.THEME);
            Object scopeValue = $composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = DelayUtil.createScope($composer);
                $composer.updateRememberedValue(scopeValue);
            }
            TaskScope scope = (TaskScope) scopeValue;
            // The dispatcher is read from the local on every pass rather than remembered, so a new
            // provided value replaces the old one.
            controller.dispatcher = (Dispatcher) $composer.consume(Locals.DISPATCHER);
            // The non-short-circuit | evaluates both changed() calls on every pass, keeping the
            // sequence of composer calls the same whatever the first result.
            boolean inputsChanged = $composer.changed(scope) | $composer.changed(theme);
            Object scopedActionValue = $composer.rememberedValue();
            if (inputsChanged || scopedActionValue == empty) {
                scopedActionValue = new SaveOptions(scope, 8, theme);
                $composer.updateRememberedValue(scopedActionValue);
            }
            controller.scopedAction = (Mapper) scopedActionValue;
            LocalConfig configuration = (LocalConfig) $composer.consume(Locals.CONFIG);
            // The callback is rebuilt on every pass instead of being remembered, so it always
            // carries the current initialValue.
            controller.callback = new SaveOptions(controller, 9, initialValue);
            controller.setState(connectionViewModel);
            // The replace group brackets only the static text creation and the scope assignment,
            // giving them their own key within the restart group.
            $composer.startReplaceGroup(-82280708);
            controller.staticText = TextFactory.create(TextKind.StaticText, null, $composer, 54);
            controller.scope = scope;
            $composer.endReplaceGroup(false);
            // refresh runs after setState, the static text and the scope are in place, so it works
            // from this pass's values.
            controller.refresh();
            ClickHandler action = new ClickHandler(controller, 2);
            RetainedBlock inputBlock = new RetainedBlock(controller, 2, action);
            CoroutineContextLike overlay = Dimens.INSTANCE;
            // The modifier chain is built from the inside out: the input block on the base
            // modifier, then IdleState, the controller's layout parameter and a listener, and
            // finally a clip with true.
            CoroutineContextLike clip = ShapeProvider.clipTo(
                    MathUtils.withListener(
                            ModifierParams.apply(
                                    IdleState.attach(ModifierExt.withInput(overlay, AppActions.unit, inputBlock),
                                            new ControllerLambda(controller, 4)),
                                    controller.layoutParam),
                            new ControllerLambda(controller, 5)),
                    true, null);
            ControllerLambda clickHandler = new ControllerLambda(controller, 6);
            // The click handler is keyed by a fixed integer on the clipped chain, and a
            // CounterBlock handler is layered on top.
            CoroutineContextLike touchHandler = MathUtils.withHandler(
                    ModifierExt.withInput(clip, 8675309, new KeyedBlock(3, clickHandler)),
                    new CounterBlock(4, controller));
            // The extra overlay modifier is added only when a layout result exists, the controller
            // is active, a current state exists whose start and end differ by FlowUtils.sameValue,
            // and FeatureCheck.isEnabled returns true.
            if (controller.layoutResult() != null && controller.isActive()) {
                UiState current = controller.currentState();
                if ((current != null && !FlowUtils.sameValue(current.start, current.end)) && FeatureCheck.isEnabled()) {
                    overlay = LayoutHelper.withModifier(overlay, new ConditionalModifier(7, controller));
                }
            }
            ScopeLauncher.show(
                    updatedState.then(EmojiTextHelper.describe(touchHandler.then(overlay), new CompositeLambda(23, controller))),
                    ContentBlocks.composable(-1799563674, new ShowBlock(controller, holder, dismissLabel), $composer),
                    $composer, 48);
            // The dispose callback is rebuilt only when the controller instance changes, and is
            // then registered for the controller through DelayUtil.rememberCallback.
            boolean controllerChanged = $composer.changedInstance(controller);
            Object disposeValue = $composer.rememberedValue();
            if (controllerChanged || disposeValue == empty) {
                disposeValue = new ControllerLambda(controller, 0);
                $composer.updateRememberedValue(disposeValue);
            }
            DelayUtil.rememberCallback(controller, (Mapper) disposeValue, $composer);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the caller's original flag word viewModel, not the
            // computed dirty value.
            restartScope.block = new RenderPanelUpdate(updatedState, connectionViewModel, initialValue, dismissLabel, viewModel);
        }
    }

    /**
     * Draws one switch row whose checked state comes from a collected settings flow; here
     * viewModel is the change flag word, not a model.
     */
    public static final void showLabelIfEnabled(int viewModel, ParcelWriter $composer) {
        $composer.startRestartGroup(-1090646687);
        // The body runs when bit 0 is set or the flag word is nonzero; a zero word lets the
        // composer decide whether to skip.
        if ($composer.shouldExecute(viewModel & 1, viewModel != 0)) {
            // The flow is collected into state and read on every pass, so the switch follows each
            // value it emits.
            boolean enabled = (Boolean) StateFactory.collect((ValueFlow) AccessSettingManager.notificationAccessDelegate.getValue(), $composer).getValue();
            String label = StringResources.get(2131689910, $composer);
            Object toggleValue = $composer.rememberedValue();
            if (toggleValue == Sentinels.EMPTY) {
                // The toggle callback is created once and reused, so switchRow receives the same
                // instance on later passes.
                toggleValue = new IntCallback(29);
                $composer.updateRememberedValue(toggleValue);
            }
            LayoutHelper.switchRow(label, null, enabled, false, (Mapper) toggleValue, $composer, 24576, 10);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ActionLambda(viewModel, 5);
        }
    }

    /**
     * Inserts into an int heap whose parents are never smaller than their children; for example,
     * adding 8 to [9,7,3] appends it at index 3, moves 7 down from index 1, stops under 9 and
     * gives [9,8,3,7].
     */
    public static final void siftUp(GrowableIntList heap, int value) {
        // A value equal to the current root or the last element is not inserted again; duplicates
        // held elsewhere in the array are not detected.
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }
        int k = heap.size;
        heap.add(value);
        int parent;
        for (; k > 0; k = parent) {
            // For k greater than 0 this is (k-1)/2; for k = 4 it gives (5>>>1)-1 = 1.
            parent = (k + 1 >>> 1) - 1;
            int e = heap.get(parent);
            // The climb stops at the first parent at least as large, so equal values stay below
            // their earlier copy.
            if (value <= e) {
                break;
            }
            heap.set(k, e);
        }
        // Each displaced parent was already copied down, so the new value is written once, into
        // the final hole.
        heap.set(k, value);
    }

    public static void addContentUriToZip(Context context, String uri, ResultCallback zipWriter) {
        ArchiveOutputStream zipStream = (ArchiveOutputStream) zipWriter.out;
        if (uri.startsWith("content://")) {
            Uri contentUri = Uri.parse(uri);
            FileUriUtils.checkUri(context, contentUri);
            String name = FileUriUtils.getFileName(context, contentUri);
            // When the provider gives no display name, "Unknown" is used as the entry name.
            if (name == null) {
                name = "Unknown";
            }
            // The name is split at its last dot: "photo.JPG" gives "photo" and ".JPG", while
            // "notes" gives "notes" and an empty extension.
            String baseName = name.substring(0, name.lastIndexOf(".") == -1 ? name.length() : name.lastIndexOf("."));
            String extension = name.substring(name.lastIndexOf(".") == -1 ? name.length() : name.lastIndexOf("."));
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(contentUri);
                // The pair carries the size in first and the CRC-32 in second, matching the
                // setters used below; a null pair leaves nothing added.
                Pair pair = KFileUtils.getFileSizeAndCrc32(inputStream);
                if (pair == null) {
                    AppLog.log("gh2", "getFileSizeAndCrc32 is null.");
                    return;
                }
                // Retry with a numbered name while the archive reports a duplicate entry
                boolean retry = true;
                int attempt = 1;
                // At most 49 names are tried; an IOException or a ZipException without "duplicate
                // entry" in its message ends the loop after the first attempt.
                while (retry && attempt < 50) {
                    try {
                        ZipArchiveEntry zipEntry = new ZipArchiveEntry(name);
                        File logFile = AppLog.logFile;
                        zipEntry.setCrc((Long) pair.second);
                        zipEntry.setSize((Long) pair.first);
                        // Method 0 is STORED, which needs the size and CRC before any data is
                        // written; that is why they were measured in a separate pass.
                        zipEntry.setMethod(0);
                        zipWriter.putArchiveEntry2(zipEntry);
                    } catch (ZipException e) {
                        if (e.getMessage() != null && e.getMessage().contains("duplicate entry")) {
                            // The retry name gains a leading slash, a counter and a lower-cased
                            // extension: "photo.JPG" on its first duplicate becomes
                            // "/photo(1).jpg".
                            name = "/" + baseName + "(" + attempt + ")" + extension.toLowerCase();
                            // Logs the replacement name under the "gh2" tag before the next
                            // attempt.
                            Log.e("gh2",
                                    "\u91cd\u590d\u540d\u5b57\uff0c\u5c1d\u8bd5\u65b0\u540d\u5b57\uff1a"
                                    + name);
                            attempt++;
                            continue;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    retry = false;
                }
                // The size/CRC pass consumed the stream, so it is opened again for the content
                inputStream.close();
                // The second stream supplies the bytes; the finally block closes it, and it also
                // closes the first stream on the early return.
                inputStream = context.getContentResolver().openInputStream(contentUri);
                try {
                    // Data is copied in 64 KiB chunks until read returns -1.
                    byte[] buffer = new byte[65536];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        zipStream.write(buffer, 0, read);
                    }
                    // Closing the entry ends it so the archive can accept the next one.
                    zipStream.closeArchiveEntry();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds the entry name for a file or folder and hands off to addFileToZipEntry; a path that
     * does not exist adds nothing.
     */
    public static void addPathToZip(String entryPath, String filePath, ResultCallback zipWriter, int bufferSize) {
        File sourceFile = new File(filePath);
        if (sourceFile.exists()) {
            // Only the extension part is lower-cased; the base name keeps its case.
            String entryName = KFileUtils.nameWithoutExtension(sourceFile) + KFileUtils.extension(sourceFile).toLowerCase();
            // A non-empty entryPath is prefixed directly, so a directory prefix already ending in
            // '/' gives "dir/name.ext".
            if (!TextUtils.isEmpty(entryPath)) {
                entryName = entryPath + KFileUtils.nameWithoutExtension(sourceFile) + KFileUtils.extension(sourceFile).toLowerCase();
            }
            addFileToZipEntry(entryPath, filePath, zipWriter, bufferSize, entryName);
        }
    }

    /**
     * Writes a file as a stored entry named entryPath, or a folder as a directory entry followed
     * by its children through addPathToZip, which calls back here for each child.
     */
    public static void addFileToZipEntry(String prefix, String path, ResultCallback zipWriter, int bufferSize, String entryPath) {
        ArchiveOutputStream zipStream = (ArchiveOutputStream) zipWriter.out;
        File targetFile = new File(path);
        if (!targetFile.exists()) {
            return;
        }
        if (targetFile.isFile()) {
            File logFile = AppLog.logFile;
            targetFile.getName();
            try {
                // Opening and closing the file first tests whether it can be read; if opening
                // fails, the failure is logged and the file is skipped before any entry is
                // started.
                new FileInputStream(targetFile).close();
            } catch (Exception e) {
                File errorLogFile = AppLog.logFile;
                AppLog.log("gh2",
                        "open file " + targetFile.getAbsoluteFile() + " witch exception, skip."
                        + Log.getStackTraceString(e));
                return;
            }
            // The CRC is computed ahead of the entry because stored entries need it before their
            // data.
            long crc = KFileUtils.crc32(targetFile);
            // Retry with a numbered name while the archive reports a duplicate entry
            boolean retry = true;
            int attempt = 1;
            while (retry && attempt < 50) {
                try {
                    // The entry is created from the file, so its metadata comes from the file, and
                    // only ZipArchiveEntry instances get the CRC and the stored method set.
                    ArchiveEntry zipEntry = zipStream.createArchiveEntry(targetFile, entryPath);
                    if (zipEntry instanceof ZipArchiveEntry) {
                        File entryLogFile = AppLog.logFile;
                        ((ZipArchiveEntry) zipEntry).setCrc(crc);
                        ((ZipArchiveEntry) zipEntry).setMethod(0);
                    }
                    zipWriter.putArchiveEntry2(zipEntry);
                } catch (ZipException e) {
                    if (e.getMessage() != null && e.getMessage().contains("duplicate entry")) {
                        // The retry name is prefix + "/" + base + "(n)" + lower-cased extension,
                        // so for prefix "docs/" it becomes "docs//a(1).txt".
                        entryPath = prefix + "/" + KFileUtils.nameWithoutExtension(targetFile) + "(" + attempt + ")"
                                + KFileUtils.extension(targetFile).toLowerCase();
                        Log.e("gh2",
                                "\u91cd\u590d\u540d\u5b57\uff0c\u5c1d\u8bd5\u65b0\u540d\u5b57\uff1a".concat(entryPath));
                        attempt++;
                        continue;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                retry = false;
            }
            // The try-with-resources statement closes the stream even when a write fails.
            try (InputStream fileStream = new FileInputStream(targetFile)) {
                // The buffer size is taken from the caller, so a bufferSize of zero or less fails
                // at this point.
                byte[] entryBuffer = new byte[bufferSize];
                while (true) {
                    int entryBytes = fileStream.read(entryBuffer);
                    if (entryBytes == -1) {
                        break;
                    }
                    zipStream.write(entryBuffer, 0, entryBytes);
                }
                zipStream.closeArchiveEntry();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (targetFile.isDirectory()) {
            // The folder name, joined with any prefix, becomes the directory entry name.
            String folderEntryPath = targetFile.getName();
            if (!TextUtils.isEmpty(prefix)) {
                folderEntryPath = PathStrings.join(prefix, folderEntryPath);
            }
            // The trailing slash marks the entry as a directory in the zip and serves as the
            // prefix for the children's names.
            if (folderEntryPath.charAt(folderEntryPath.length() - 1) != '/') {
                folderEntryPath = folderEntryPath.concat("/");
            }
            try {
                File logFile = AppLog.logFile;
                ArchiveEntry folderEntry = zipStream.createArchiveEntry(targetFile, folderEntryPath);
                zipWriter.putArchiveEntry2(folderEntry);
                // A directory entry carries no data, so it is closed straight away; any
                // IOException is reported and stops the whole folder.
                zipStream.closeArchiveEntry();
            } catch (IOException e) {
                Failures.report(e);
                return;
            }
            // listFiles returns null when the folder cannot be listed; in that case only the
            // directory entry remains.
            File[] children = targetFile.listFiles();
            if (children == null) {
                Log.e("gh2", "file " + targetFile.getAbsoluteFile() + " listFiles get null");
                return;
            }
            int childCount = children.length;
            for (int i = 0; i < childCount; i++) {
                // Each child is added under the folder's path, which recurses into nested folders.
                addPathToZip(folderEntryPath, children[i].getAbsolutePath(), zipWriter, bufferSize);
            }
        }
    }

    /**
     * Calls the Callable once and returns its result as a TaskScheduler; a null result or any
     * throwable from the call is rethrown through ErrorWrapper.wrap.
     */
    public static TaskScheduler callScheduler(Callable scheduler) {
        try {
            Object result = scheduler.call();
            NullChecks.requireNonNull(result, "Scheduler Callable result can't be null");
            return (TaskScheduler) result;
        } catch (Throwable e) {
            throw ErrorWrapper.wrap(e);
        }
    }

    /**
     * Returns true only when both arrays are non-null, have the same length, and each pair of
     * segments has the same type and the same number of params; two null arrays give false.
     */
    public static boolean sameSegmentTypes(PathSegment[] oldData, PathSegment[] newData) {
        if (oldData != null) {
            if (newData != null) {
                int oldLen = oldData.length;
                int newLen = newData.length;
                if (oldLen == newLen) {
                    int i = 0;
                    while (i < oldLen) {
                        PathSegment pathSegment = oldData[i];
                        PathSegment pathSegment2 = newData[i];
                        if ((pathSegment.type != pathSegment2.type) || (pathSegment.params.length != pathSegment2.params.length)) {
                            return false;
                        }
                        i++;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rounds up and then converts; 2.1f gives 3 and -2.9f gives -2.
     */
    public static final int ceilToInt(float $this$ceilToInt) {
        return Math.round((float) Math.ceil($this$ceilToInt));
    }

    /**
     * Clamps into the closed range, where equal bounds are allowed; for example,
     * coerceInDouble(15, 0, 10) returns 10 and coerceInDouble(-1, 0, 10) returns 0.
     */
    public static double coerceInDouble(double $this$coerceIn, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if ($this$coerceIn < minimumValue) {
            return minimumValue;
        }
        if ($this$coerceIn > maximumValue) {
            return maximumValue;
        }
        return $this$coerceIn;
    }

    /**
     * Same clamp as the double version; a minimum above the maximum throws before the value is
     * compared.
     */
    public static float coerceInFloat(float $this$coerceIn, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if ($this$coerceIn < minimumValue) {
            return minimumValue;
        }
        if ($this$coerceIn > maximumValue) {
            return maximumValue;
        }
        return $this$coerceIn;
    }

    /**
     * Same clamp for int; coerceInInt(5, 5, 5) returns 5.
     */
    public static int coerceInInt(int $this$coerceIn, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if ($this$coerceIn < minimumValue) {
            return minimumValue;
        }
        if ($this$coerceIn > maximumValue) {
            return maximumValue;
        }
        return $this$coerceIn;
    }

    /**
     * Same clamp for long, with the same empty-range exception.
     */
    public static long coerceInLong(long $this$coerceIn, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if ($this$coerceIn < minimumValue) {
            return minimumValue;
        }
        if ($this$coerceIn > maximumValue) {
            return maximumValue;
        }
        return $this$coerceIn;
    }

    /**
     * Returns a new array of newLength that either truncates or zero-pads: [1,2,3] with 5 gives
     * [1,2,3,0,0], and with 2 gives [1,2].
     */
    public static float[] copyFloatArray(float[] original, int newLength) {
        if (newLength >= 0) {
            int size = original.length;
            if (size < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int copyLength = Math.min(newLength, size);
            float[] result = new float[newLength];
            System.arraycopy(original, 0, result, 0, copyLength);
            return result;
        }
        // For a negative length the helper is called and null is returned if it does not throw.
        ThrowHelper.negativeArraySize();
        return null;
    }

    /**
     * Splits path data into one PathSegment per command letter with its numbers; "M1 1Z" gives M
     * with [1,1] and Z with no numbers, and a number that fails to parse makes it return null.
     */
    public static PathSegment[] parsePathData(final String pathData) {
        ArrayList<PathSegment> segments = new ArrayList<>();
        int start = 0;
        int end;
        for (end = 1; end < pathData.length(); end++) {
            // Advance to the next command letter, skipping exponent markers
            for (; end < pathData.length(); end++) {
                char current = pathData.charAt(end);
                // The products are at most zero exactly for 'A'..'Z' (65..90) and 'a'..'z'
                // (97..122); 'e' and 'E' are excluded so exponents such as 1e-3 do not split a
                // segment.
                if (((current - 90) * (current - 65) <= 0 || (current - 122) * (current - 97) <= 0) && current != 'e'
                        && current != 'E') {
                    break;
                }
            }
            // The segment runs from the previous command letter up to the next one; text that is
            // empty after trimming adds nothing.
            String segString = pathData.substring(start, end).trim();
            if (!segString.isEmpty()) {
                float[] segPoints;
                if (segString.charAt(0) != 'z' && segString.charAt(0) != 'Z') {
                    try {
                        // A segment cannot hold more numbers than characters, so its length bounds
                        // the count, and the result is trimmed afterwards.
                        float[] results = new float[segString.length()];
                        int length = segString.length();
                        int count = 0;
                        int startPosition = 1;
                        while (startPosition < length) {
                            boolean isExponential = false;
                            boolean seenDot = false;
                            boolean endFlag = false;
                            boolean endWithNegOrDot = false;
                            int endPosition;
                            for (endPosition = startPosition; endPosition < segString.length(); endPosition++) {
                                char ch = segString.charAt(endPosition);
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        switch (ch) {
                                            case ',':
                                                isExponential = false;
                                                endFlag = true;
                                                break;
                                            case '-':
                                                // A minus sign starts a new number unless it opens
                                                // the current one or follows an exponent marker, so
                                                // in "10-5" it ends "10".
                                                if (endPosition != startPosition && !isExponential) {
                                                    isExponential = false;
                                                    endFlag = true;
                                                    endWithNegOrDot = true;
                                                    break;
                                                }
                                                isExponential = false;
                                                break;
                                            case '.':
                                                // A second dot starts a new number: "M10-5.5.5"
                                                // yields 10, -5.5 and .5 (that is, 0.5).
                                                if (!seenDot) {
                                                    isExponential = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                isExponential = false;
                                                endFlag = true;
                                                endWithNegOrDot = true;
                                                break;
                                            default:
                                                isExponential = false;
                                                break;
                                        }
                                    } else {
                                        isExponential = true;
                                    }
                                } else {
                                    isExponential = false;
                                    endFlag = true;
                                }
                                if (endFlag) {
                                    break;
                                }
                            }
                            if (startPosition < endPosition) {
                                results[count] = Float.parseFloat(segString.substring(startPosition, endPosition));
                                count++;
                            }
                            // When a minus sign or dot ended the number, it belongs to the next
                            // one, so scanning restarts on it instead of past it.
                            if (endWithNegOrDot) {
                                startPosition = endPosition;
                            } else {
                                startPosition = endPosition + 1;
                            }
                        }
                        // Only the numbers actually found are kept.
                        segPoints = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        Failures.fail(StringConcat.concat("error in parsing \"", segString, "\""), e);
                        return null;
                    }
                } else {
                    // A close command takes no numbers.
                    segPoints = new float[0];
                }
                char segType = segString.charAt(0);
                segments.add(new PathSegment(segType, segPoints));
            }
            start = end;
        }
        // A command letter in the last position is skipped by the loop's increment, so it is added
        // here with no numbers; an empty string yields an empty array.
        if (end - start == 1 && start < pathData.length()) {
            char segType = pathData.charAt(start);
            float[] segPoints = new float[0];
            segments.add(new PathSegment(segType, segPoints));
        }
        return segments.toArray(new PathSegment[0]);
    }

    /**
     * Returns a new array of the same length holding a new PathSegment built from each source
     * element.
     */
    public static PathSegment[] copyPathData(PathSegment[] source) {
        PathSegment[] copyOfPathData = new PathSegment[source.length];
        for (int i = 0; i < source.length; i++) {
            copyOfPathData[i] = new PathSegment(source[i]);
        }
        return copyOfPathData;
    }

    /**
     * Returns the index of the first '\n' at or after startPosition, or the length if there is
     * none; in "ab\ncd" from 0 it returns 2.
     */
    public static final int indexOfLineEnd(CharSequence str, int startPosition) {
        int length = str.length();
        for (int i = startPosition; i < length; i++) {
            if (str.charAt(i) == '\n') {
                return i;
            }
        }
        return str.length();
    }

    /**
     * Returns the index just past the nearest '\n' before startPosition, or 0; in "ab\ncd" from 4
     * it returns 3.
     */
    public static final int indexOfLineStart(CharSequence str, int startPosition) {
        for (int i = startPosition; i > 0; i--) {
            if (str.charAt(i - 1) == '\n') {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps a protocol name to TlsProtocol; any other name is passed to ArgumentErrors.raise, and
     * null is returned if that call comes back.
     */
    public static TlsProtocol tlsVersionFromString(String version) {
        // The hash picks the case and equals confirms the match, so another string with the same
        // hash still falls through.
        switch (version.hashCode()) {
            case -503070503:
                if (version.equals("TLSv1.1")) {
                    return TlsProtocol.TLS_1_1;
                }
                break;
            case -503070502:
                if (version.equals("TLSv1.2")) {
                    return TlsProtocol.TLS_1_2;
                }
                break;
            case -503070501:
                if (version.equals("TLSv1.3")) {
                    return TlsProtocol.TLS_1_3;
                }
                break;
            case 79201641:
                if (version.equals("SSLv3")) {
                    return TlsProtocol.SSL_3_0;
                }
                break;
            case 79923350:
                if (version.equals("TLSv1")) {
                    return TlsProtocol.TLS_1_0;
                }
                break;
            default:
                break;
        }
        ArgumentErrors.raise("Unexpected TLS version: ".concat(version));
        return null;
    }

    public static String createTransferFileName() {
        // Locale.US keeps the digits and separators of the timestamp fixed whatever the device
        // locale; the time comes from the current clock in the default time zone.
        return StringConcat.concat("FastFileTransfer_", new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date()),
                ".zip");
    }

    /**
     * Walks from the view up through its ancestors and returns the first StoreOwner found in the
     * view-model-store-owner tag, or null.
     */
    public static final StoreOwner findViewModelStoreOwner(View view) {
        View currentView = view;
        while (currentView != null) {
            Object tag = currentView.getTag(R.id.view_tree_view_model_store_owner);
            StoreOwner owner;
            // A tag of any other type is treated as absent, and the walk continues.
            if (tag instanceof StoreOwner) {
                owner = (StoreOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // The walk ends when the parent is not a View.
            ViewParent parent = ViewTree.parentOf(currentView);
            if (parent instanceof View) {
                currentView = (View) parent;
            } else {
                currentView = null;
            }
        }
        return null;
    }

    /**
     * Normalizes the throwable, prints it and passes it to the current thread's uncaught exception
     * handler.
     */
    public static void reportUndeliverableError(Throwable throwable) {
        // Null becomes a NullPointerException, the five listed types pass through unchanged, and
        // any other throwable is wrapped in UndeliverableError with the original as its cause.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(throwable instanceof MissingHandlerError) && !(throwable instanceof IllegalStateException)
                && !(throwable instanceof NullPointerException) && !(throwable instanceof IllegalArgumentException)
                && !(throwable instanceof CancelledSignal)) {
            throwable = new UndeliverableError("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | "
                    + throwable, throwable);
        }
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }

    /**
     * Keeps first and last and takes the new step's sign from the source's direction: a source
     * from 10 down to 1 with step -1, given 3, gives (10, 1, -3).
     */
    public static SteppedRange withStep(StepSpec $this$step, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int start = $this$step.first;
        int end = $this$step.last;
        int signedStep = $this$step.step <= 0 ? -step : step;
        return new SteppedRange(start, end, signedStep);
    }

    /**
     * Removes and returns the root, the largest value, and keeps removing while the new root
     * equals it; the heap must not be empty when called.
     */
    public static final int heapPollMin(GrowableIntList heap) {
        int top = heap.get(0);
        // Each pass moves the last element to the root, drops the last slot and sifts down; for
        // [9,7,3,5] it gives [7,5,3] and returns 9.
        while (heap.size != 0 && heap.get(0) == top) {
            int last = heap.size;
            if (last == 0) {
                ThrowHelper.error("IntList is empty.");
                return 0;
            }
            int[] elements = heap.elements;
            last--;
            heap.set(0, elements[last]);
            heap.removeAt(heap.size - 1);
            int size = heap.size;
            // Indices below half have at least a left child at 2k+1; the right child at 2k+2
            // exists only when it is below size.
            int half = size >>> 1;
            int k = 0;
            while (k < half) {
                int current = heap.get(k);
                int right = (k + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                if (right < size) {
                    int rightValue = heap.get(right);
                    // The larger child is swapped up only if it exceeds the current value; on a
                    // tie between children the left one is chosen.
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap.set(k, rightValue);
                            heap.set(right, current);
                            k = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= current) {
                    break;
                }
                heap.set(k, leftValue);
                heap.set(left, current);
                k = left;
            }
        }
        return top;
    }

    public static StepSpec intRangeUntil(int $this$until, int to) {
        // At Integer.MIN_VALUE, to - 1 would overflow, so the empty range is returned; otherwise
        // intRangeUntil(0, 3) gives (0, 2, 1).
        if (to <= Integer.MIN_VALUE) {
            return StepSpec.EMPTY;
        }
        int element = to - 1;
        int step = 1;
        return new StepSpec($this$until, element, step);
    }
}
