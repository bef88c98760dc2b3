package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A one-argument action chosen by kind. Kind 27 is the received-files view model's hook on the
 * server (LocalHttpServerManager.appFolderHolder): each announced, growing or delivered file is
 * put into the view model's list, updated in place when the list already holds its path.
 */
public final class SingleArgAction implements ReceivedCallback {
    public final int kind;
    public final Object target;

    public SingleArgAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceived(File file, long expectSize) {
        // The announced size becomes the expected size, and the file's current length becomes the
        // received size.
        update(file, expectSize, file.length());
    }

    @Override
    public void onProgress(File file, long progress, long total) {
        // total is taken as the expected size and progress as the received size.
        update(file, total, progress);
    }

    @Override
    public void deliver(File file) {
        // The expected size stays as announced; a negative value keeps the listed one.
        update(file, -1L, file.length());
    }

    /**
     * Publishes a fresh list with the entry of file set to the given sizes. A file not listed yet
     * is added first (the list is newest first) when the server has a record for it; without a
     * record (received-file records switched off) the list stays as it is.
     */
    private void update(File file, long expectSize, long size) {
        FileReceiveViewModel viewModel = (FileReceiveViewModel) this.target;
        String path = file.getAbsolutePath();
        // A copy is changed and published. The list the view model holds is never changed in
        // place.
        ArrayList<ReceivedFile> list = new ArrayList<>((List<ReceivedFile>) viewModel.files.getValue());
        for (int index = 0; index < list.size(); index++) {
            ReceivedFile old = list.get(index);
            if (path.equals(old.path)) {
                // id, name, path and selection are kept. Only the sizes and the time change.
                list.set(index, new ReceivedFile(old.id, old.name, old.path, expectSize < 0 ? old.expectSize : expectSize,
                        file.lastModified(), size, old.selected));
                viewModel.files.setValue(list);
                return;
            }
        }
        // Reached only for a file not listed yet.
        CacheRecord record = CacheRecord.findByPath(path);
        if (record == null) {
            return;
        }
        list.add(0, new ReceivedFile(record.id, file.getName(), path, expectSize < 0 ? record.expectSize : expectSize,
                file.lastModified(), size, false));
        viewModel.files.setValue(list);
    }
}
