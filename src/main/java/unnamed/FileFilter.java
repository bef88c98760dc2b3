package unnamed;

import app.eleven.com.fastfiletransfer.models.FileDTO;
import app.eleven.com.fastfiletransfer.server.models.SortBy;
import app.eleven.com.fastfiletransfer.server.models.SortOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The list options of a request (showHiddenFiles, sortBy, sortOrder), applied to a list of files:
 * dot-names are dropped unless hidden files are shown, then the list is sorted.
 */
public final class FileFilter {
    public boolean showHiddenFiles;
    public SortBy sortBy = SortBy.FILE_NAME;
    public SortOrder sortOrder = SortOrder.ASC;

    public void bind(HttpSession session) {
        // Any value but exactly "true", a missing parameter included, keeps dot-names out.
        this.showHiddenFiles = "true".equals(session.params.get("showHiddenFiles"));
        this.sortBy = SortBy.find(session.params.get("sortBy"));
        this.sortOrder = SortOrder.find(session.params.get("sortOrder"));
    }

    public ArrayList filter(List<FileDTO> files) {
        ArrayList<FileDTO> result = new ArrayList<>();
        for (FileDTO file : files) {
            String name = file.getName();
            // A file with no name is never treated as hidden and always stays in the list.
            if (showHiddenFiles || name == null || !name.startsWith(".")) {
                result.add(file);
            }
        }
        Comparator<FileDTO> comparator;
        if (sortBy == SortBy.SIZE) {
            comparator = Comparator.comparingLong(FileDTO::getSize);
        } else if (sortBy == SortBy.LAST_MODIFIED) {
            comparator = Comparator.comparingLong(FileDTO::getUpdateTimestamp);
        } else {
            // String.valueOf turns a null name into "null", so it sorts as that word instead of
            // throwing.
            comparator = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getName()), String.valueOf(b.getName()));
        }
        if (sortOrder == SortOrder.DESC) {
            // Reversing the comparator, not the list, keeps equal entries in their original order,
            // since List.sort is stable.
            comparator = Collections.reverseOrder(comparator);
        }
        result.sort(comparator);
        return result;
    }
}
