/*
 * Coroutine body that updates the view model's receivedFiles list for one file, and changes it
 * only while the cache-enabled state is true. Mode 1 finds the entry whose path equals the file's
 * absolute path and replaces it, by id, with a copy from ReceivedFile.copyWith. Mode 0 builds a
 * ReceivedFile from the cache record for that path. It then either replaces the entry with the
 * same id or combines the new entry with the current list, new entry first. create rebuilds an
 * instance with the same mode, file and view model, and invoke chains create and invokeSuspend.
 * Each update writes a new list through updateState.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class RecentFileSaver extends SuspendLambda implements Function2 {

    /**
     * Set to 1 by the constructor taking the view model first and to 0 by the one taking the file
     * first; it picks the branch in create and invokeSuspend.
     */
    public final int mode;

    public final File file;

    public final FileReceiveViewModel viewModel;

    public RecentFileSaver(FileReceiveViewModel viewModel, File file, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file;
        FileReceiveViewModel receiveViewModel;
        switch (this.mode) {
            case 0:
                file = this.file;
                receiveViewModel = this.viewModel;
                return new RecentFileSaver(file, receiveViewModel, continuation);
            default:
                receiveViewModel = this.viewModel;
                file = this.file;
                return new RecentFileSaver(receiveViewModel, file, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecentFileSaver saver;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                saver = (RecentFileSaver) create((CoroutineScope) obj, (Continuation) obj2);
                saver.invokeSuspend(unit);
                return unit;
            default:
                saver = (RecentFileSaver) create((CoroutineScope) obj, (Continuation) obj2);
                saver.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File file;
        FileReceiveViewModel receiveViewModel;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                file = this.file;
                receiveViewModel = this.viewModel;
                // Rethrows if the resumed result carries a failure, before any state is read.
                ResultChecks.throwOnFailure(obj);
                // With the cache disabled nothing changes and the body just returns unit.
                if ((Boolean) CacheManager.enabledState().getValue()) {
                    CacheRecord c = CacheRecord.fromPath(file.getAbsolutePath());
                    // A path with no cache record leaves the list unchanged.
                    if (c != null) {
                        // The name, path, modification time and length are read from the record's
                        // file at this moment, and the last flag is false. requireNonNull throws
                        // NullPointerException if the name or path is null.
                        ReceivedFile receivedFile = new ReceivedFile(c.id, Objects.requireNonNull(c.getFile().getName()), Objects.requireNonNull(c.getFile().getAbsolutePath()), c.type, c.getFile().lastModified(), c.getFile().length(), false);
                        MutableFlag mutableFlag = receiveViewModel.receivedFiles;
                        Object obj3;
                        Iterator iterator = ((Iterable) mutableFlag.getValue()).iterator();
                        // Scans for the first entry with the same id; obj3 stays null when none
                        // matches, for example on an empty list.
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            if (!hasNext) {
                                obj3 = null;
                                break;
                            }
                            Object next = iterator.next();
                            long j = ((ReceivedFile) next).id;
                            if (j == receivedFile.id) {
                                obj3 = next;
                                break;
                            }
                        }
                        if (obj3 != null) {
                            // Replace the entry with the same id by the fresh record
                            Iterable<ReceivedFile> iterable = (Iterable) mutableFlag.getValue();
                            // Every entry carrying the matching id, not only the first, is swapped
                            // for the new record, and all positions are kept.
                            ArrayList arrayList = new ArrayList(ChannelFactory.sizeOrDefault(iterable));
                            for (ReceivedFile receivedFile3 : iterable) {
                                if (receivedFile3.id == receivedFile.id) {
                                    arrayList.add(receivedFile);
                                } else {
                                    arrayList.add(receivedFile3);
                                }
                            }
                            mutableFlag.updateState(null, arrayList);
                        } else {
                            // No entry has this id, so the new entry is placed ahead of the
                            // existing ones.
                            ArrayList list2 = CollectionUtils.plus((Collection) ChannelFactory.listOf(receivedFile), (Iterable) mutableFlag.getValue());
                            mutableFlag.updateState(null, list2);
                        }
                    }
                }
                break;
            default:
                file = this.file;
                receiveViewModel = this.viewModel;
                MutableFlag mutableFlag2 = receiveViewModel.receivedFiles;
                ResultChecks.throwOnFailure(obj);
                if ((Boolean) CacheManager.enabledState().getValue()) {
                    Object obj2;
                    Iterator iterator2 = ((Iterable) mutableFlag2.getValue()).iterator();
                    // Exact string comparison between each stored path and the file's absolute
                    // path; the first match wins.
                    while (true) {
                        boolean hasNext2 = iterator2.hasNext();
                        if (!hasNext2) {
                            obj2 = null;
                            break;
                        }
                        obj2 = iterator2.next();
                        if (((ReceivedFile) obj2).path.equals(file.getAbsolutePath())) {
                            break;
                        }
                    }
                    ReceivedFile found = (ReceivedFile) obj2;
                    // No entry for this path leaves the list unchanged.
                    if (found == null) {
                        break;
                    }
                    // The copy keeps the found entry's type and passes false; the last argument
                    // goes to copyWith as given.
                    ReceivedFile updated = ReceivedFile.copyWith(found, found.type, false, 95);
                    Iterable<ReceivedFile> list = (Iterable) mutableFlag2.getValue();
                    ArrayList list2 = new ArrayList(ChannelFactory.sizeOrDefault(list));
                    for (ReceivedFile receivedFile5 : list) {
                        // Replacement is by id, so every entry sharing the found entry's id is
                        // replaced, even if its path differs.
                        if (receivedFile5.id == found.id) {
                            list2.add(updated);
                        } else {
                            list2.add(receivedFile5);
                        }
                    }
                    mutableFlag2.updateState(null, list2);
                }
                break;
        }
        return unit;
    }

    /**
     * Mode 0 constructor; its parameter order is the reverse of the mode 1 constructor, which is
     * how create tells the two apart.
     */
    public RecentFileSaver(File file, FileReceiveViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.file = file;
        this.viewModel = viewModel;
    }
}
